/*
 * Declares the Repository's settings, each read and set by two methods of one name, adding and
 * removing implementations with their starting Activator, deregistering all POAs of a server id,
 * and finding endpoints for an implementation name and POA path.
 */
package org.syrimex.imrutility.imr;

/**
 * Generated from IDL interface "Repository"
 */
public interface RepositoryOperations
    extends org.syrimex.imrutility.imr.RegistryOperations, org.syrimex.imrutility.imr.IMRClientOperations
{
    boolean checkAlive();

    void checkAlive(boolean value);

    boolean allowAuto();

    void allowAuto(boolean value);

    int activeTimeout();

    void activeTimeout(int value);

    void addImpl(ImplInfo iInfo, Activator startupLocation)
        throws AlreadyRegistered;

    void removeImpl(ServerName name, Activator startupLocation)
        throws ImplActive, NotFound;

    void deregisterAll(long id)
        throws NotFound;

    EndpointProfile[] locate(String impl, String[] poas);

    EndpointProfile[] imrLocateRequest(String impl, String[] poas);
}

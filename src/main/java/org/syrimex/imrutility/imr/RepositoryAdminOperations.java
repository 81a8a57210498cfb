/*
 * Adds listing operations to the Repository: servers by ServerName, all implementations,
 * activators, and the POAs of one server id.
 */
package org.syrimex.imrutility.imr;

/**
 * Generated from IDL interface "RepositoryAdmin"
 */
public interface RepositoryAdminOperations
    extends org.syrimex.imrutility.imr.RepositoryOperations
{
    ServerInfo[] listServers(ServerName name)
        throws NotFound;

    ImplInfo[] listAllImpls();

    ServerInfo[] listActivators();

    POAInfo[] listPOAs(long id)
        throws NotFound;
}

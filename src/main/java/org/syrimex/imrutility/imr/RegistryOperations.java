/*
 * Declares what servers use with the Registry: reading and setting the aliveness policy,
 * registering and deregistering POAs by server id, and obtaining ids through nextID.
 */
package org.syrimex.imrutility.imr;

/**
 * Generated from IDL interface "Registry"
 */
public interface RegistryOperations
    extends org.syrimex.imrutility.imr.ServerOperations
{
    AlivenessPolicy aliveness();

    void aliveness(AlivenessPolicy value);

    void registerPOA(org.omg.CORBA.LongHolder id, String[] poas, Registration reg, EndpointProfileSeqHolder imrEndpoints)
        throws ImplActive, NotFound, AlreadyRegistered;

    void deregisterPOA(long id, String[] poas)
        throws NotFound;

    long nextID();
}

/*
 * Tie form of the Registry skeleton. It inherits request dispatch from RegistryPOA and forwards
 * each operation unchanged to a held RegistryOperations object, so the implementation does not
 * have to extend Servant. An optional POA replaces the default POA.
 */
package org.syrimex.imrutility.imr;

import org.omg.PortableServer.POA;

public class RegistryPOATie
    extends RegistryPOA
{
    /**
     * Receives every forwarded call. It can be swapped at run time through
     * _delegate(RegistryOperations), and later requests then go to the new object.
     */
    private RegistryOperations _delegate;
    private POA _poa;
    /**
     * Leaves _poa null, so _default_POA falls back to the inherited default.
     */
    public RegistryPOATie(RegistryOperations delegate)
    {
        _delegate = delegate;
    }
    public RegistryPOATie(RegistryOperations delegate, POA poa)
    {
        _delegate = delegate;
        _poa = poa;
    }
    public Registry _this()
    {
        return RegistryHelper.narrow(_this_object());
    }
    public Registry _this(org.omg.CORBA.ORB orb)
    {
        return RegistryHelper.narrow(_this_object(orb));
    }
    public RegistryOperations _delegate()
    {
        return _delegate;
    }
    public void _delegate(RegistryOperations delegate)
    {
        _delegate = delegate;
    }
    /**
     * Returns the POA given to the two-argument constructor, or the inherited default when none
     * was given.
     */
    public POA _default_POA()
    {
        if (_poa != null)
        {
            return _poa;
        }
        return super._default_POA();
    }
    public int heartbeat()
    {
        return _delegate.heartbeat();
    }

    public AlivenessPolicy aliveness()
    {
        return _delegate.aliveness();
    }

    public void shutdown(boolean _wait)
    {
        _delegate.shutdown(_wait);
    }

    public long id()
    {
        return _delegate.id();
    }

    public void aliveness(AlivenessPolicy newVal)
    {
        _delegate.aliveness(newVal);
    }

    public void deregisterPOA(long sessionID, String[] poaName) throws NotFound
    {
        _delegate.deregisterPOA(sessionID, poaName);
    }

    public void ping(long sessionID)
    {
        _delegate.ping(sessionID);
    }

    public void id(long newVal)
    {
        _delegate.id(newVal);
    }

    /**
     * The holders pass straight through, so values the delegate sets in them are what RegistryPOA
     * writes into the reply.
     */
    public void registerPOA(org.omg.CORBA.LongHolder sessionID, String[] poaName, Registration registration, org.syrimex.imrutility.imr.EndpointProfileSeqHolder imrEndpoints) throws ImplActive, NotFound, AlreadyRegistered
    {
        _delegate.registerPOA(sessionID, poaName, registration, imrEndpoints);
    }

    public void heartbeat(int newVal)
    {
        _delegate.heartbeat(newVal);
    }

    public long nextID()
    {
        return _delegate.nextID();
    }

}

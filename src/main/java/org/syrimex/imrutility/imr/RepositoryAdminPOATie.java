/*
 * Tie form of the RepositoryAdmin skeleton. Request dispatch is inherited from RepositoryAdminPOA,
 * and each operation, including those shared with Registry, is forwarded unchanged to a held
 * RepositoryAdminOperations object, so the implementation does not extend Servant. An optional POA
 * given at construction replaces the inherited default POA.
 */
package org.syrimex.imrutility.imr;

import org.omg.PortableServer.POA;

public class RepositoryAdminPOATie
    extends RepositoryAdminPOA
{
    /**
     * Receives every forwarded call. Replacing it through _delegate(RepositoryAdminOperations)
     * sends later requests to the new object, and no call checks it for null.
     */
    private RepositoryAdminOperations _delegate;
    private POA _poa;
    public RepositoryAdminPOATie(RepositoryAdminOperations delegate)
    {
        _delegate = delegate;
    }
    /**
     * Stores the POA that _default_POA returns instead of the inherited default.
     */
    public RepositoryAdminPOATie(RepositoryAdminOperations delegate, POA poa)
    {
        _delegate = delegate;
        _poa = poa;
    }
    public RepositoryAdmin _this()
    {
        return RepositoryAdminHelper.narrow(_this_object());
    }
    public RepositoryAdmin _this(org.omg.CORBA.ORB orb)
    {
        return RepositoryAdminHelper.narrow(_this_object(orb));
    }
    public RepositoryAdminOperations _delegate()
    {
        return _delegate;
    }
    public void _delegate(RepositoryAdminOperations delegate)
    {
        _delegate = delegate;
    }
    /**
     * A null _poa, as left by the one-argument constructor, selects the inherited default POA.
     */
    public POA _default_POA()
    {
        if (_poa != null)
        {
            return _poa;
        }
        return super._default_POA();
    }
    public void checkAlive(boolean newVal)
    {
        _delegate.checkAlive(newVal);
    }

    /**
     * The arrays and the returned endpoint sequence pass through untouched; RepositoryAdminPOA
     * does all the reading and writing.
     */
    public org.syrimex.imrutility.imr.EndpointProfile[] imrLocateRequest(String serverType, String[] targetPOA)
    {
        return _delegate.imrLocateRequest(serverType, targetPOA);
    }

    public org.syrimex.imrutility.imr.ServerInfo[] listServers(ServerName servername) throws NotFound
    {
        return _delegate.listServers(servername);
    }

    /**
     * Declared exceptions from the delegate are rethrown unchanged, and RepositoryAdminPOA turns
     * them into exception replies.
     */
    public void removeImpl(ServerName name, Activator locator) throws ImplActive, NotFound
    {
        _delegate.removeImpl(name, locator);
    }

    public AlivenessPolicy aliveness()
    {
        return _delegate.aliveness();
    }

    public void registerIMR(Repository repo)
    {
        _delegate.registerIMR(repo);
    }

    public void id(long newVal)
    {
        _delegate.id(newVal);
    }

    public org.syrimex.imrutility.imr.ImplInfo[] listAllImpls()
    {
        return _delegate.listAllImpls();
    }

    public long nextID()
    {
        return _delegate.nextID();
    }

    public void aliveness(AlivenessPolicy newVal)
    {
        _delegate.aliveness(newVal);
    }

    public boolean allowAuto()
    {
        return _delegate.allowAuto();
    }

    public void addImpl(ImplInfo entry, Activator locator) throws AlreadyRegistered
    {
        _delegate.addImpl(entry, locator);
    }

    public int heartbeat()
    {
        return _delegate.heartbeat();
    }

    public void deregisterPOA(long sessionID, String[] poaName) throws NotFound
    {
        _delegate.deregisterPOA(sessionID, poaName);
    }

    public void activeTimeout(int newVal)
    {
        _delegate.activeTimeout(newVal);
    }

    public void allowAuto(boolean newVal)
    {
        _delegate.allowAuto(newVal);
    }

    public org.syrimex.imrutility.imr.ServerInfo[] listActivators()
    {
        return _delegate.listActivators();
    }

    public org.syrimex.imrutility.imr.EndpointProfile[] locate(String serverType, String[] targetPOA)
    {
        return _delegate.locate(serverType, targetPOA);
    }

    public long id()
    {
        return _delegate.id();
    }

    /**
     * The holders are passed as-is, so values the delegate stores in them are what the skeleton
     * writes back to the caller.
     */
    public void registerPOA(org.omg.CORBA.LongHolder sessionID, String[] poaName, Registration registration, org.syrimex.imrutility.imr.EndpointProfileSeqHolder imrEndpoints) throws ImplActive, NotFound, AlreadyRegistered
    {
        _delegate.registerPOA(sessionID, poaName, registration, imrEndpoints);
    }

    public org.syrimex.imrutility.imr.POAInfo[] listPOAs(long sessionID) throws NotFound
    {
        return _delegate.listPOAs(sessionID);
    }

    public int activeTimeout()
    {
        return _delegate.activeTimeout();
    }

    public void deregisterAll(long sessionID) throws NotFound
    {
        _delegate.deregisterAll(sessionID);
    }

    public void shutdown(boolean _wait)
    {
        _delegate.shutdown(_wait);
    }

    public boolean checkAlive()
    {
        return _delegate.checkAlive();
    }

    public void ping(long sessionID)
    {
        _delegate.ping(sessionID);
    }

    /**
     * Last of the forwarded setters; like the others, it hands the new value straight to the
     * delegate.
     */
    public void heartbeat(int newVal)
    {
        _delegate.heartbeat(newVal);
    }

}

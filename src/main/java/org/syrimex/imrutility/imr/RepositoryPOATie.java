/*
 * Tie-style servant: any RepositoryOperations object is passed in, and each operation method here
 * forwards to it unchanged, declared exceptions included, which RepositoryPOA._invoke then writes
 * into replies. The delegate can be replaced at runtime, and an optional POA overrides the
 * servant's default POA.
 */
package org.syrimex.imrutility.imr;

/**
 * Generated from IDL definition of interface "Repository"
 */

public class RepositoryPOATie
    extends RepositoryPOA
{
    /**
     * Target of every forwarded call; either constructor or _delegate(RepositoryOperations) sets
     * it. It is read on each call, so a replacement applies from the next request on.
     */
    private RepositoryOperations _delegate;

    /**
     * Stays null with the one-argument constructor, in which case _default_POA falls back to the
     * inherited one.
     */
    private org.omg.PortableServer.POA _poa;
    public RepositoryPOATie( RepositoryOperations delegate )
    {
        _delegate = delegate;
    }

    public RepositoryPOATie( RepositoryOperations delegate, org.omg.PortableServer.POA poa )
    {
        _delegate = delegate;
        _poa = poa;
    }

    /**
     * Same body as the inherited _this: it narrows the servant's activated reference to a
     * Repository.
     */
    public Repository _this()
    {
        return RepositoryHelper.narrow( _this_object() );
    }

    public Repository _this( org.omg.CORBA.ORB orb )
    {
        return RepositoryHelper.narrow( _this_object( orb ) );
    }

    public RepositoryOperations _delegate()
    {
        return _delegate;
    }

    public void _delegate( RepositoryOperations delegate )
    {
        _delegate = delegate;
    }

    public org.omg.PortableServer.POA _default_POA()
    {
        if(_poa != null)
        {
            return _poa;
        }
        else
        {
            return super._default_POA();
        }
    }

    public void checkAlive( boolean a )
    {
	    _delegate.checkAlive(a);
    }

    public EndpointProfile[] imrLocateRequest( String impl, String[] poas )
    {
	    return _delegate.imrLocateRequest(impl, poas);
    }

    public void removeImpl( ServerName name, Activator startupLocation )
        throws ImplActive, NotFound
    {
	    // ImplActive and NotFound from the delegate pass through untouched, so the skeleton can
	    // turn them into exception replies.
	    _delegate.removeImpl (name, startupLocation);
    }

    public AlivenessPolicy aliveness()
    {
	    return _delegate.aliveness();
    }

    public void registerIMR( Repository rep )
    {
	    _delegate.registerIMR (rep);
    }

    public void id( long a )
    {
	    _delegate.id (a);
    }

    public long nextID()
    {
	    return _delegate.nextID();
    }

    public void aliveness( AlivenessPolicy a )
    {
	    _delegate.aliveness(a);
    }

    public boolean allowAuto()
    {
	    return _delegate.allowAuto();
    }

    public void addImpl( ImplInfo iInfo, Activator startupLocation )
        throws AlreadyRegistered
    {
	    _delegate.addImpl (iInfo, startupLocation);
    }

    public int heartbeat()
    {
	    return _delegate.heartbeat();
    }

    public void deregisterPOA( long id, String[] poas )
        throws NotFound
    {
	    _delegate.deregisterPOA (id, poas);
    }

    public void activeTimeout( int a )
    {
	    _delegate.activeTimeout (a);
    }

    public void allowAuto( boolean a )
    {
	    _delegate.allowAuto (a);
    }

    public long id()
    {
	    return _delegate.id();
    }

    public EndpointProfile[] locate( String impl, String[] poas )
    {
	    return _delegate.locate (impl,poas);
    }

    public void registerPOA( org.omg.CORBA.LongHolder id, String[] poas, Registration reg, EndpointProfileSeqHolder imrEndpoints )
        throws ImplActive, NotFound, AlreadyRegistered
    {
	    // The holders are passed on as is, so the delegate's writes to id.value and
	    // imrEndpoints.value reach the reply that _invoke writes.
	    _delegate.registerPOA (id, poas, reg, imrEndpoints);
    }

    public int activeTimeout()
    {
	    return _delegate.activeTimeout();
    }

    public void deregisterAll( long id )
        throws NotFound
    {
	    _delegate.deregisterAll (id);
    }

    public void shutdown( boolean _wait )
    {
	    _delegate.shutdown(_wait);
    }

    public void ping( long from )
    {
	    _delegate.ping (from);
    }

    public boolean checkAlive()
    {
	    return _delegate.checkAlive();
    }

    public void heartbeat( int a )
    {
	    _delegate.heartbeat (a);
    }

}

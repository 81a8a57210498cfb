/*
 * Tie-style servant that inherits the request dispatch of ActivatorPOA. It forwards every
 * Activator operation unchanged to a separate ActivatorOperations object, so the implementation
 * need not extend the skeleton.
 */
package org.syrimex.imrutility.imr;

import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;

public class ActivatorPOATie extends ActivatorPOA {
    /**
     * Target of every forwarded call; it is set at construction and can be replaced through
     * _delegate(ActivatorOperations).
     */
    private ActivatorOperations _delegate;
    private POA _poa;
    public ActivatorPOATie(ActivatorOperations delegate) {
        _delegate = delegate;
    }
    public ActivatorPOATie(ActivatorOperations delegate, POA poa) {
        _delegate = delegate;
        _poa = poa;
    }
    public Activator _this() {
        return ActivatorHelper.narrow(_this_object());
    }
    public Activator _this(ORB orb) {
        return ActivatorHelper.narrow(_this_object(orb));
    }
    public ActivatorOperations _delegate() {
        return _delegate;
    }
    /**
     * Replacing the delegate redirects all later calls on this servant; calls already forwarded
     * keep running on the old object.
     */
    public void _delegate(ActivatorOperations delegate) {
        _delegate = delegate;
    }
    /**
     * Uses the POA given to the constructor when present, otherwise the inherited default, which
     * for a Servant is the root POA of its ORB.
     */
    public POA _default_POA() {
        if (_poa != null) {
            return _poa;
        }
        return super._default_POA();
    }
    public int heartbeat() {
        return _delegate.heartbeat();
    }
    public CommandInfo[] listPOACommands(ServerName name) {
        return _delegate.listPOACommands(name);
    }
    public void startServer(ServerName name, boolean flag) throws StartupFailed, UnknownServer {
        _delegate.startServer(name, flag);
    }
    public void addCommand(CommandInfo info) throws AlreadyRegistered {
        _delegate.addCommand(info);
    }
    public CommandInfo[] listCommands() {
        return _delegate.listCommands();
    }
    public void shutdown(boolean _wait) {
        _delegate.shutdown(_wait);
    }
    public long id() {
        return _delegate.id();
    }
    public void ping(long from) {
        _delegate.ping(from);
    }
    public void removeCommand(ServerName name) throws NotFound {
        _delegate.removeCommand(name);
    }
    public void id(long l) {
        _delegate.id(l);
    }
    public void heartbeat(int i) {
        _delegate.heartbeat(i);
    }
    public void serverStarted(ServerName name) throws UnknownServer {
        _delegate.serverStarted(name);
    }
} // class ActivatorPOATie

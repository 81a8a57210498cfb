/*
 * Describes one server for listServers and listActivators: its id, its state and the Server object
 * through which it is reached.
 */
package org.syrimex.imrutility.imr;

/**
 * Generated from IDL struct "ServerInfo"
 */
public final class ServerInfo implements org.omg.CORBA.portable.IDLEntity
{

    public long id;
    public ServerState state;
    public Server srv;

    public ServerInfo()
    {
    }

    public ServerInfo(long id, ServerState state, Server srv)
    {
        this.id = id;
        this.state = state;
        this.srv = srv;
    }
}

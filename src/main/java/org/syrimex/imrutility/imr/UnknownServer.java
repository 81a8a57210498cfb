/*
 * IDL user exception reporting an unregistered server, carrying its ServerName in a public field,
 * with its message built from the repository id.
 */
package org.syrimex.imrutility.imr;

/**
 * Generated from IDL exception "UnknownServer"
 */
public final class UnknownServer
    extends org.omg.CORBA.UserException
{
    public ServerName name;

    public UnknownServer()
    {
        super(UnknownServerHelper.id());
    }

    public UnknownServer(java.lang.String reason, ServerName name)
    {
        // The message is the id with reason appended, while the name argument is stored in the
        // field; the no-argument form leaves name null.
        super(UnknownServerHelper.id() + "" + reason);
        this.name = name;
    }

    public UnknownServer(ServerName name)
    {
        super(UnknownServerHelper.id());
        this.name = name;
    }
}

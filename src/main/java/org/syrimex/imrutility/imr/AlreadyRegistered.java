/*
 * Defines the user exception raised for a duplicate registration. It carries the ServerName
 * involved, and its message begins with the repository id.
 */
package org.syrimex.imrutility.imr;

public final class AlreadyRegistered
    extends org.omg.CORBA.UserException
{
    public ServerName name;

    public AlreadyRegistered()
    {
        super(AlreadyRegisteredHelper.id());
    }

    public AlreadyRegistered(java.lang.String reason, ServerName name)
    {
        // The reason is appended with nothing in between, so a reason of "dup" gives the message
        // "IDL:imr/AlreadyRegistered:1.0dup".
        super(AlreadyRegisteredHelper.id() + "" + reason);
        this.name = name;
    }

    public AlreadyRegistered(ServerName name)
    {
        super(AlreadyRegisteredHelper.id());
        this.name = name;
    }
}

/*
 * User exception that carries one server id; each constructor builds its message from
 * ServerAlreadyRegisteredHelper.id(), which can be followed by a reason.
 */
package org.syrimex.imrutility.imr;

/**
 * Generated from IDL definition of exception "ServerAlreadyRegistered"
 */

public final class ServerAlreadyRegistered
    extends org.omg.CORBA.UserException
{
    public long id;

    public ServerAlreadyRegistered()
    {
        super( ServerAlreadyRegisteredHelper.id() );
    }

    public ServerAlreadyRegistered( String reason, long id )
    {
        // With reason "busy", the message is the repository id directly followed by "busy", with
        // no separator.
        super( ServerAlreadyRegisteredHelper.id()  + "" + reason);
        this.id = id;

    }
    public ServerAlreadyRegistered( long id )
    {
        super( ServerAlreadyRegisteredHelper.id() );
        this.id = id;

    }
}

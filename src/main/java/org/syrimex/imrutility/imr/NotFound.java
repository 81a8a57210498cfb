/*
 * Thrown by operations such as removeCommand, deregisterPOA and listPOAs; a reason is appended
 * straight after the repository id.
 */
package org.syrimex.imrutility.imr;

/**
 * Generated from IDL exception "NotFound"
 */
public final class NotFound
    extends org.omg.CORBA.UserException
{
    public NotFound()
    {
        super(NotFoundHelper.id());
    }

    public NotFound(java.lang.String reason)
    {
        super(NotFoundHelper.id() + "" + reason);
    }
}

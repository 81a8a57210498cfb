/*
 * Thrown by registerPOA and removeImpl; a reason is appended straight after the repository id,
 * with no separator.
 */
package org.syrimex.imrutility.imr;

/**
 * Generated from IDL exception "ImplActive"
 */
public final class ImplActive
    extends org.omg.CORBA.UserException
{
    public ImplActive()
    {
        super(ImplActiveHelper.id());
    }

    public ImplActive(java.lang.String reason)
    {
        super(ImplActiveHelper.id() + "" + reason);
    }
}

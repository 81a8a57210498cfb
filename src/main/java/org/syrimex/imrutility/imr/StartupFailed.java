/*
 * IDL user exception for a failed server start, carrying a reason string in a public field, with
 * its message built from the repository id.
 */
package org.syrimex.imrutility.imr;

/**
 * Generated from IDL exception "StartupFailed"
 */
public final class StartupFailed
    extends org.omg.CORBA.UserException
{
    public java.lang.String reason;

    public StartupFailed()
    {
        super(StartupFailedHelper.id());
    }

    public StartupFailed(java.lang.String _reason, java.lang.String reason)
    {
        // The message is the id with the first argument appended, so ("no binary", r) gives
        // "IDL:imr/StartupFailed:1.0no binary", while only the second argument becomes the reason
        // field.
        super(StartupFailedHelper.id() + "" + _reason);
        this.reason = reason;
    }

    public StartupFailed(java.lang.String reason)
    {
        super(StartupFailedHelper.id());
        this.reason = reason;
    }
}

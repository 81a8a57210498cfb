/*
 * Plain data holder pairing a ServerName with a command string; CommandInfoHelper.read fills it
 * field by field.
 */
package org.syrimex.imrutility.imr;

public final class CommandInfo
    implements org.omg.CORBA.portable.IDLEntity
{
    public ServerName name;

    public java.lang.String cmd;

    public CommandInfo()
    {
    }

    public CommandInfo(ServerName name, java.lang.String cmd)
    {
        this.name = name;
        this.cmd = cmd;
    }
}

/*
 * Holds either an implementation name (discriminator true) or a list of POA paths (false). Each
 * setter switches the branch, and the getter of the other branch throws BAD_OPERATION; a new
 * instance starts on the paths branch with null paths.
 */
package org.syrimex.imrutility.imr;

/**
 * Generated from IDL union "ServerName"
 */
public final class ServerName implements org.omg.CORBA.portable.IDLEntity
{
    private boolean _d; //discriminator
    private String impl;
    private String[][] poas;

    public ServerName ()
    {
    }

    public boolean discriminator ()
    {
        return _d;
    }

    public String impl ()
    {
        if (!_d)
        {
            throw new org.omg.CORBA.BAD_OPERATION();
        }

        return impl;
    }

    public void impl (String _x)
    {
        _d = true;
        impl = _x;
    }

    public String[][] poas ()
    {
        if (_d)
        {
            throw new org.omg.CORBA.BAD_OPERATION();
        }

        return poas;
    }

    public void poas (String[][] _x)
    {
        _d = false;
        poas = _x;
    }
}

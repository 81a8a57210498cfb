/*
 * Holds a union keyed by a boolean: false means a RegistrationInfo is present and readable through
 * reg(), and true means no member is set.
 */
package org.syrimex.imrutility.imr;

public final class Registration implements org.omg.CORBA.portable.IDLEntity
{        private boolean _d; //discriminator
    private RegistrationInfo reg;

    public boolean discriminator ()
    {
        return _d;
    }

    public RegistrationInfo reg ()
    {
        if (_d)
        {
            // Reading reg while the discriminator is true throws BAD_OPERATION.
            throw new org.omg.CORBA.BAD_OPERATION();
        }

        return reg;
    }

    public void reg (RegistrationInfo _x)
    {
        _d = false;
        reg = _x;
    }


    public void __default ()
    {
        _d = true;
    }

    public void __default (boolean _discriminator)
    {
        _d = _discriminator;
    }
}

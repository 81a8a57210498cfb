/*
 * Represents the four activation modes as shared constants, each pairing an int code with one
 * instance. value() gives the code and from_int turns a code back into its instance, so a mode can
 * be kept as a plain int.
 */
package org.syrimex.imrutility.imr;

/**
 * Generated from IDL enum "ActivationMode"
 */
public final class ActivationMode implements org.omg.CORBA.portable.IDLEntity
{
    private int value = -1;

    public static final int _NORMAL = 0;
    public static final ActivationMode NORMAL = new ActivationMode(_NORMAL);
    public static final int _MANUAL = 1;
    public static final ActivationMode MANUAL = new ActivationMode(_MANUAL);
    public static final int _PER_CLIENT = 2;
    public static final ActivationMode PER_CLIENT = new ActivationMode(_PER_CLIENT);
    public static final int _AUTO_START = 3;
    public static final ActivationMode AUTO_START = new ActivationMode(_AUTO_START);

    public int value()
    {
        return value;
    }

    /**
     * Returns the shared instance, so callers may compare results with ==; e.g. from_int(2) yields
     * PER_CLIENT, while 4 or -1 throws BAD_PARAM.
     */
    public static ActivationMode from_int(int value)
    {
        switch (value)
        {
            case _NORMAL: return NORMAL;
            case _MANUAL: return MANUAL;
            case _PER_CLIENT: return PER_CLIENT;
            case _AUTO_START: return AUTO_START;
            default: throw new org.omg.CORBA.BAD_PARAM();
        }
    }

    protected ActivationMode(int i)
    {
        value = i;
    }
}

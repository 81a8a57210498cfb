/*
 * Represents the four aliveness policies as shared constants, each pairing an int code with one
 * instance; RegistryOperations reads and sets one through aliveness().
 */
package org.syrimex.imrutility.imr;

/**
 * Generated from IDL enum "AlivenessPolicy"
 */
public final class AlivenessPolicy implements org.omg.CORBA.portable.IDLEntity
{
    private int value = -1;

    public static final int _PING = 0;
    public static final AlivenessPolicy PING = new AlivenessPolicy(_PING);
    public static final int _ON_LOOKUP = 1;
    public static final AlivenessPolicy ON_LOOKUP = new AlivenessPolicy(_ON_LOOKUP);
    public static final int _ON_EXPIRY = 2;
    public static final AlivenessPolicy ON_EXPIRY = new AlivenessPolicy(_ON_EXPIRY);
    public static final int _NONE = 3;
    public static final AlivenessPolicy NONE = new AlivenessPolicy(_NONE);

    public int value()
    {
        return value;
    }

    /**
     * Maps a code back to its shared instance, e.g. 1 to ON_LOOKUP; codes other than 0 to 3 throw
     * BAD_PARAM, so the result is never null.
     */
    public static AlivenessPolicy from_int(int value)
    {
        switch (value)
        {
            case _PING: return PING;
            case _ON_LOOKUP: return ON_LOOKUP;
            case _ON_EXPIRY: return ON_EXPIRY;
            case _NONE: return NONE;
            default: throw new org.omg.CORBA.BAD_PARAM();
        }
    }

    protected AlivenessPolicy(int i)
    {
        value = i;
    }
}

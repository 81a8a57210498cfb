/*
 * Java form of a three-valued IDL enum, where each state is a shared constant holding its int
 * ordinal and from_int maps an ordinal back to that constant.
 */
package org.syrimex.imrutility.imr;

/**
 * Generated from IDL enum "ServerState"
 */
public final class ServerState implements org.omg.CORBA.portable.IDLEntity
{
    /**
     * Starts at -1, but the constructor always overwrites it with the ordinal it is given.
     */
    private int value = -1;

    public static final int _ACTIVE = 0;
    public static final ServerState ACTIVE = new ServerState(_ACTIVE);
    public static final int _INACTIVE = 1;
    public static final ServerState INACTIVE = new ServerState(_INACTIVE);
    public static final int _UNKNOWN = 2;
    public static final ServerState UNKNOWN = new ServerState(_UNKNOWN);

    public int value()
    {
        return value;
    }

    public static ServerState from_int(int value)
    {
        switch (value)
        {
            case _ACTIVE: return ACTIVE;
            case _INACTIVE: return INACTIVE;
            case _UNKNOWN: return UNKNOWN;
            // Any other int, such as 3 read from a stream, raises BAD_PARAM instead of producing a
            // state.
            default: throw new org.omg.CORBA.BAD_PARAM();
        }
    }

    protected ServerState(int i)
    {
        value = i;
    }
}

/*
 * Represents the four load balancing policies as shared constants pairing an int code with one
 * instance. LBPolicyRegistry.lookup switches on value() to pick a selector, and ImplRecord keeps
 * the code as an int, which from_int turns back into an instance.
 */
package org.syrimex.imrutility.imr;

/**
 * Generated from IDL enum "LoadBalancingPolicy"
 */
public final class LoadBalancingPolicy implements org.omg.CORBA.portable.IDLEntity
{
    private int value = -1;

    public static final int _RANDOM = 0;
    public static final LoadBalancingPolicy RANDOM = new LoadBalancingPolicy(_RANDOM);
    public static final int _ROUND_ROBIN = 1;
    public static final LoadBalancingPolicy ROUND_ROBIN = new LoadBalancingPolicy(_ROUND_ROBIN);
    public static final int _FIFO = 2;
    public static final LoadBalancingPolicy FIFO = new LoadBalancingPolicy(_FIFO);
    public static final int _LIFO = 3;
    public static final LoadBalancingPolicy LIFO = new LoadBalancingPolicy(_LIFO);

    public int value()
    {
        return value;
    }

    /**
     * Codes 0 to 3 map to their constants, e.g. from_int(3) returns LIFO; any other code throws
     * BAD_PARAM.
     */
    public static LoadBalancingPolicy from_int(int value)
    {
        switch (value)
        {
            case _RANDOM: return RANDOM;
            case _ROUND_ROBIN: return ROUND_ROBIN;
            case _FIFO: return FIFO;
            case _LIFO: return LIFO;
            default: throw new org.omg.CORBA.BAD_PARAM();
        }
    }

    protected LoadBalancingPolicy(int i)
    {
        value = i;
    }
}

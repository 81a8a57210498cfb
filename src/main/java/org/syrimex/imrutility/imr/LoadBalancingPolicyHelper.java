/*
 * Marshals the LoadBalancingPolicy enum: write sends the policy's integer value as a CORBA long,
 * and read turns that integer back into a policy through LoadBalancingPolicy.from_int. insert,
 * extract and type wrap this for use in an Any, with the enum TypeCode cached after the first
 * call.
 */
package org.syrimex.imrutility.imr;

import org.omg.CORBA.TypeCode;

public final class LoadBalancingPolicyHelper
{
    private static TypeCode _type = null;

    public static TypeCode type()
    {
        if (_type == null)
        {
            // Each name's position in this array is its enum ordinal in the TypeCode, so the order
            // must line up with the integers write sends.
            _type = org.omg.CORBA.ORB.init().create_enum_tc (
              id(),
              "LoadBalancingPolicy",
              new String[] {
                                                    "RANDOM",
                                                    "ROUND_ROBIN",
                                                    "FIFO",
                                                    "LIFO"
              }
            );
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any any, LoadBalancingPolicy s)
    {
        any.type(type ());
        write(any.create_output_stream(), s);
    }

    public static LoadBalancingPolicy extract(org.omg.CORBA.Any any)
    {
        return read(any.create_input_stream());
    }

    public static String id()
    {
        return "IDL:imr/LoadBalancingPolicy:1.0";
    }

    public static LoadBalancingPolicy read(org.omg.CORBA.portable.InputStream in)
    {
        return LoadBalancingPolicy.from_int(in.read_long());
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, LoadBalancingPolicy s)
    {
        out.write_long(s.value());
    }
}

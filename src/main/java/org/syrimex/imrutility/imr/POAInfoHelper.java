/*
 * Marshals the POAInfo struct as its name string followed by its LoadBalancingPolicy, and hands
 * the policy to LoadBalancingPolicyHelper for both the TypeCode and the stream encoding. insert
 * and extract move a POAInfo through an Any, and type caches the struct TypeCode built from the
 * two member TypeCodes.
 */
package org.syrimex.imrutility.imr;

import org.omg.CORBA.TypeCode;

public final class POAInfoHelper
{

    private static TypeCode _type = null;

    public static TypeCode type ()
    {
        if (_type == null)
        {
            _type = org.omg.CORBA.ORB.init().create_struct_tc (
              org.syrimex.imrutility.imr.POAInfoHelper.id (),
              "POAInfo",
              new org.omg.CORBA.StructMember[]
              {
                               new org.omg.CORBA.StructMember (
                               "name",
                               org.syrimex.imrutility.imr.POANameHelper.type (),
                               null),
                               new org.omg.CORBA.StructMember (
                               "lbPolicy",
                               org.syrimex.imrutility.imr.LoadBalancingPolicyHelper.type(),
                    null)
              });
        }
        return _type;
    }

    public static void insert ( org.omg.CORBA.Any any, POAInfo s )
    {
        any.type ( type ());
        write (any.create_output_stream(), s);
    }

    public static POAInfo extract ( org.omg.CORBA.Any any )
    {
        return read (any.create_input_stream());
    }

    public static String id()
    {
        return "IDL:imr/POAInfo:1.0";
    }

    public static POAInfo read ( org.omg.CORBA.portable.InputStream in )
    {
        POAInfo result = new POAInfo();
        // Fields are read in the same order write sends them, name then policy; if either side
        // swapped them, the stream would be misread.
        result.name = in.read_string();
        result.lbPolicy = LoadBalancingPolicyHelper.read(in);
        return result;
    }

    public static void write (org.omg.CORBA.portable.OutputStream out, POAInfo s)
    {
        // A null lbPolicy makes LoadBalancingPolicyHelper.write throw NullPointerException when it
        // calls value().
        out.write_string(s.name);
        LoadBalancingPolicyHelper.write(out, s.lbPolicy);
    }

}

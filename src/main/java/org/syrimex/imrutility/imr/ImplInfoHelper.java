/*
 * Marshals ImplInfo as a struct of name, multiples, lbPolicy and activation. type() caches a
 * struct TypeCode listing those members in order, and read and write stream the fields in the same
 * order. name, lbPolicy and activation go through their own helpers, while multiples is handled as
 * a boolean. insert and extract reuse read and write on an Any.
 */
package org.syrimex.imrutility.imr;

public final class ImplInfoHelper
{
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            _type = org.omg.CORBA.ORB.init().create_struct_tc(id(), "ImplInfo", new org.omg.CORBA.StructMember[]
            { new org.omg.CORBA.StructMember("name", org.syrimex.imrutility.imr.ServerNameHelper.type(), null), new org.omg.CORBA.StructMember("multiples", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(8)), null), new org.omg.CORBA.StructMember("lbPolicy", org.syrimex.imrutility.imr.LoadBalancingPolicyHelper.type(), null),
                    new org.omg.CORBA.StructMember("activation", org.syrimex.imrutility.imr.ActivationModeHelper.type(), null)});
        }
        return _type;
    }

    public static void insert(final org.omg.CORBA.Any any, final ImplInfo s)
    {
        any.type(type());
        write(any.create_output_stream(), s);
    }

    public static ImplInfo extract(final org.omg.CORBA.Any any)
    {
        return read(any.create_input_stream());
    }

    public static java.lang.String id()
    {
        return "IDL:imr/ImplInfo:1.0";
    }

    public static ImplInfo read(final org.omg.CORBA.portable.InputStream in)
    {
        // Starts from an empty ImplInfo and assigns each field as it is decoded; if a nested read
        // throws, no partial object is returned.
        final ImplInfo result = new ImplInfo();
        result.name = org.syrimex.imrutility.imr.ServerNameHelper.read(in);
        result.multiples = in.read_boolean();
        result.lbPolicy = org.syrimex.imrutility.imr.LoadBalancingPolicyHelper.read(in);
        result.activation = org.syrimex.imrutility.imr.ActivationModeHelper.read(in);
        return result;
    }

    public static void write(final org.omg.CORBA.portable.OutputStream out, final ImplInfo s)
    {
        org.syrimex.imrutility.imr.ServerNameHelper.write(out, s.name);
        // Reordering any line here or in read misaligns the stream, so the reader would decode
        // later fields from the wrong bytes.
        out.write_boolean(s.multiples);
        org.syrimex.imrutility.imr.LoadBalancingPolicyHelper.write(out, s.lbPolicy);
        org.syrimex.imrutility.imr.ActivationModeHelper.write(out, s.activation);
    }
}

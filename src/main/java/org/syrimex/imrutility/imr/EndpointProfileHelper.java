/*
 * Marshals EndpointProfile as a struct of tag, encapsulation, addressProfile and taggedComponents,
 * in that order. type() caches the struct TypeCode, taking the tag and taggedComponents member
 * types from the standard IOP helpers. read and write stream the fields in member order, with
 * addressProfile as a length-prefixed octet array. insert and extract reuse read and write through
 * an Any.
 */
package org.syrimex.imrutility.imr;

public final class EndpointProfileHelper
{
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            // addressProfile is declared as a sequence with bound 0, which makes it unbounded.
            _type = org.omg.CORBA.ORB.init().create_struct_tc(id(), "EndpointProfile", new org.omg.CORBA.StructMember[]
            { new org.omg.CORBA.StructMember("tag", org.omg.IOP.ProfileIdHelper.type(), null), new org.omg.CORBA.StructMember("encapsulation", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(4)), null), new org.omg.CORBA.StructMember("addressProfile", org.omg.CORBA.ORB.init().create_sequence_tc(0, org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(10))), null),
                    new org.omg.CORBA.StructMember("taggedComponents", org.omg.IOP.MultipleComponentProfileHelper.type(), null)});
        }
        return _type;
    }

    public static void insert(final org.omg.CORBA.Any any, final EndpointProfile s)
    {
        any.type(type());
        write(any.create_output_stream(), s);
    }

    public static EndpointProfile extract(final org.omg.CORBA.Any any)
    {
        return read(any.create_input_stream());
    }

    public static java.lang.String id()
    {
        return "IDL:imr/EndpointProfile:1.0";
    }

    public static EndpointProfile read(final org.omg.CORBA.portable.InputStream in)
    {
        final EndpointProfile result = new EndpointProfile();
        // read_ulong returns a Java int, so a tag above 2147483647 keeps its raw bits and shows up
        // as a negative number.
        result.tag = in.read_ulong();
        result.encapsulation = in.read_ushort();

        final int addressProfileLength = in.read_long();
        try
        {
            // Applies the same guard as the sequence helpers: a length above a positive
            // available() count, for example 500 against 64, throws MARSHAL. Otherwise the array
            // is sized from the value in the stream.
            final int x = in.available();
            if (x > 0 && addressProfileLength > x)
            {
                throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only " + x + " available and trying to assign " + addressProfileLength);
            }
        }
        catch (final java.io.IOException io)
        {
        }
        result.addressProfile = new byte[addressProfileLength];

        // Fills the whole array in one call; a zero length gives an empty array and reads nothing.
        in.read_octet_array(result.addressProfile, 0, addressProfileLength);

        result.taggedComponents = org.omg.IOP.MultipleComponentProfileHelper.read(in);
        return result;
    }

    public static void write(final org.omg.CORBA.portable.OutputStream out, final EndpointProfile s)
    {
        out.write_ulong(s.tag);
        out.write_ushort(s.encapsulation);

        // The length goes out as a long before the bytes so that read can size its array. A null
        // addressProfile throws NullPointerException here.
        out.write_long(s.addressProfile.length);
        out.write_octet_array(s.addressProfile, 0, s.addressProfile.length);
        org.omg.IOP.MultipleComponentProfileHelper.write(out, s.taggedComponents);
    }
}

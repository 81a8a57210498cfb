/*
 * Marshals the ImplActive exception, which has no members. type() caches an empty exception
 * TypeCode, and the wire form is just the repository id string. read checks that id and returns a
 * new ImplActive.
 */
package org.syrimex.imrutility.imr;

public final class ImplActiveHelper
{
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            _type = org.omg.CORBA.ORB.init().create_exception_tc(id(), "ImplActive", new org.omg.CORBA.StructMember[]
            {});
        }
        return _type;
    }

    public static void insert(final org.omg.CORBA.Any any, final ImplActive s)
    {
        any.type(type());
        write(any.create_output_stream(), s);
    }

    public static ImplActive extract(final org.omg.CORBA.Any any)
    {
        return read(any.create_input_stream());
    }

    public static java.lang.String id()
    {
        return "IDL:imr/ImplActive:1.0";
    }

    public static ImplActive read(final org.omg.CORBA.portable.InputStream in)
    {
        final ImplActive result = new ImplActive();
        // A different leading id, such as AlreadyRegistered's, throws MARSHAL.
        if (!in.read_string().equals(id()))
        {
            throw new org.omg.CORBA.MARSHAL("wrong id");
        }
        return result;
    }

    public static void write(final org.omg.CORBA.portable.OutputStream out, final ImplActive s)
    {
        // Only the id is written, since no fields follow it.
        out.write_string(id());
    }
}

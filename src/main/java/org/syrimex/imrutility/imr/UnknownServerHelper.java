/*
 * Marshals UnknownServer as its repository id followed by the ServerName, checks that id when
 * reading, and builds the exception TypeCode used with Any values.
 */
package org.syrimex.imrutility.imr;

/**
 * Generated from IDL exception "UnknownServer"
 */
public final class UnknownServerHelper
{
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            // The single member, "name", takes its TypeCode from ServerNameHelper; the result is
            // cached in the static field after the first call.
            _type = org.omg.CORBA.ORB.init().create_exception_tc(id(), "UnknownServer", new org.omg.CORBA.StructMember[]{new org.omg.CORBA.StructMember("name", org.syrimex.imrutility.imr.ServerNameHelper.type(), null)});
        }
        return _type;
    }

    public static void insert(final org.omg.CORBA.Any any, final UnknownServer s)
    {
        any.type(type());
        write(any.create_output_stream(), s);
    }

    public static UnknownServer extract(final org.omg.CORBA.Any any)
    {
        return read(any.create_input_stream());
    }

    public static java.lang.String id()
    {
        return "IDL:imr/UnknownServer:1.0";
    }

    public static UnknownServer read(org.omg.CORBA.portable.InputStream in)
    {
        final UnknownServer result = new UnknownServer();
        // A leading string other than this exception's own id raises MARSHAL, so a reply carrying
        // another exception is not misread as a server name.
        if (!in.read_string().equals(id()))
        {
            throw new org.omg.CORBA.MARSHAL("wrong id");
        }
        // The rest of the body is decoded by ServerNameHelper, which must consume the same layout
        // write produces.
        result.name = org.syrimex.imrutility.imr.ServerNameHelper.read(in);
        return result;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, UnknownServer s)
    {
        out.write_string(id());
        // Writes the id first and then the name, the order read depends on.
        org.syrimex.imrutility.imr.ServerNameHelper.write(out, s.name);
    }
}

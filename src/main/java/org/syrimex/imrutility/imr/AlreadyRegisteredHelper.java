/*
 * Marshals AlreadyRegistered exceptions. type() lazily builds and caches an exception TypeCode
 * with one member, name. read and write define the wire form as the repository id string followed
 * by the ServerName. insert and extract pass an Any through the same read and write, so all four
 * depend on that order.
 */
package org.syrimex.imrutility.imr;

public final class AlreadyRegisteredHelper
{
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            // The member TypeCode comes from ServerNameHelper, the same helper that read and write
            // use for the name field.
            _type = org.omg.CORBA.ORB.init().create_exception_tc(id(), "AlreadyRegistered", new org.omg.CORBA.StructMember[]{new org.omg.CORBA.StructMember("name", org.syrimex.imrutility.imr.ServerNameHelper.type(), null)});
        }
        return _type;
    }

    public static void insert(final org.omg.CORBA.Any any, final AlreadyRegistered s)
    {
        any.type(type());
        write(any.create_output_stream(), s);
    }

    public static AlreadyRegistered extract(final org.omg.CORBA.Any any)
    {
        return read(any.create_input_stream());
    }

    public static java.lang.String id()
    {
        return "IDL:imr/AlreadyRegistered:1.0";
    }

    public static AlreadyRegistered read(org.omg.CORBA.portable.InputStream in)
    {
        final AlreadyRegistered result = new AlreadyRegistered();
        // The stream must begin with this exception's own id. A stream holding another exception,
        // such as one written by ImplActiveHelper, fails here with MARSHAL before the name is
        // read.
        if (!in.read_string().equals(id()))
        {
            throw new org.omg.CORBA.MARSHAL("wrong id");
        }
        result.name = org.syrimex.imrutility.imr.ServerNameHelper.read(in);
        return result;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, AlreadyRegistered s)
    {
        out.write_string(id());
        org.syrimex.imrutility.imr.ServerNameHelper.write(out, s.name);
    }
}

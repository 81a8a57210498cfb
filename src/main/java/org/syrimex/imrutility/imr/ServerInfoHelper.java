/*
 * Converts ServerInfo values to and from CDR streams and Any values. Fields travel in a fixed
 * order, id, state, then srv, and read must keep the order write uses, or every later field is
 * misread.
 */
package org.syrimex.imrutility.imr;

public final class ServerInfoHelper
{
    private static org.omg.CORBA.TypeCode _type = null;

    /**
     * The struct TypeCode is built once from the member helpers' types and then reused.
     */
    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            _type = org.omg.CORBA.ORB.init().create_struct_tc(id(), "ServerInfo", new org.omg.CORBA.StructMember[]
            { new org.omg.CORBA.StructMember("id", org.syrimex.imrutility.imr.ServerIDHelper.type(), null), new org.omg.CORBA.StructMember("state", org.syrimex.imrutility.imr.ServerStateHelper.type(), null), new org.omg.CORBA.StructMember("srv", org.syrimex.imrutility.imr.ServerHelper.type(), null)});
        }
        return _type;
    }

    public static void insert(final org.omg.CORBA.Any any, final ServerInfo s)
    {
        any.type(type());
        write(any.create_output_stream(), s);
    }

    public static ServerInfo extract(final org.omg.CORBA.Any any)
    {
        return read(any.create_input_stream());
    }

    public static java.lang.String id()
    {
        return "IDL:imr/ServerInfo:1.0";
    }

    public static ServerInfo read(final org.omg.CORBA.portable.InputStream in)
    {
        final ServerInfo result = new ServerInfo();
        // The id travels as an unsigned 64-bit value but lands in a Java long, so ids above
        // Long.MAX_VALUE read back as negative numbers.
        result.id = in.read_ulonglong();
        result.state = org.syrimex.imrutility.imr.ServerStateHelper.read(in);
        result.srv = org.syrimex.imrutility.imr.ServerHelper.read(in);
        return result;
    }

    public static void write(final org.omg.CORBA.portable.OutputStream out, final ServerInfo s)
    {
        out.write_ulonglong(s.id);
        org.syrimex.imrutility.imr.ServerStateHelper.write(out, s.state);
        org.syrimex.imrutility.imr.ServerHelper.write(out, s.srv);
    }
}

/*
 * Marshals StartupFailed as its repository id followed by the reason string, checks that id on
 * reading, and builds the matching exception TypeCode for use with Any values.
 */
package org.syrimex.imrutility.imr;

/**
 * Generated from IDL exception "StartupFailed"
 */
public final class StartupFailedHelper
{
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            // Describes one member, "reason", whose string TypeCode has bound 0, meaning an
            // unbounded string; the result is cached after the first call.
            _type = org.omg.CORBA.ORB.init().create_exception_tc(id(), "StartupFailed", new org.omg.CORBA.StructMember[]{new org.omg.CORBA.StructMember("reason", org.omg.CORBA.ORB.init().create_string_tc(0), null)});
        }
        return _type;
    }

    public static void insert(final org.omg.CORBA.Any any, final StartupFailed s)
    {
        any.type(type());
        write(any.create_output_stream(), s);
    }

    public static StartupFailed extract(final org.omg.CORBA.Any any)
    {
        return read(any.create_input_stream());
    }

    public static java.lang.String id()
    {
        return "IDL:imr/StartupFailed:1.0";
    }

    public static StartupFailed read(org.omg.CORBA.portable.InputStream in)
    {
        // The no-argument constructor leaves reason null until it is read from the stream below.
        final StartupFailed result = new StartupFailed();
        // The stream must begin with this exception's repository id, which write puts first; any
        // other leading string raises MARSHAL instead of being read as a reason.
        if (!in.read_string().equals(id()))
        {
            throw new org.omg.CORBA.MARSHAL("wrong id");
        }
        result.reason = in.read_string();
        return result;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, StartupFailed s)
    {
        // Writes the id and then the reason, the same order read expects.
        out.write_string(id());
        out.write_string(s.reason);
    }
}

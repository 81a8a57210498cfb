/*
 * Marshals the Command alias. type() caches an alias TypeCode over an unbounded string, while read
 * and write move a plain string, so the alias adds nothing on the wire. insert tags an Any with
 * the alias type before writing the string into it, and extract reads it back from the Any's input
 * stream.
 */
package org.syrimex.imrutility.imr;

public final class CommandHelper
{
    public static void insert(final org.omg.CORBA.Any any, final java.lang.String s)
    {
        any.type(type());
        write(any.create_output_stream(), s);
    }

    public static java.lang.String extract(final org.omg.CORBA.Any any)
    {
        return read(any.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            // A bound of 0 makes the underlying string TypeCode unbounded.
            _type = org.omg.CORBA.ORB.init().create_alias_tc(id(), "Command", org.omg.CORBA.ORB.init().create_string_tc(0));
        }
        return _type;
    }

    public static java.lang.String id()
    {
        return "IDL:imr/Command:1.0";
    }

    public static java.lang.String read(final org.omg.CORBA.portable.InputStream _in)
    {
        final java.lang.String _result;
        _result = _in.read_string();
        return _result;
    }

    public static void write(final org.omg.CORBA.portable.OutputStream _out, final java.lang.String _s)
    {
        _out.write_string(_s);
    }
}

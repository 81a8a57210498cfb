/*
 * Marshals CommandInfo as a struct of name then cmd. type() caches a struct TypeCode whose members
 * appear in that order, and read and write follow the same order. insert and extract reuse read
 * and write on an Any's streams.
 */
package org.syrimex.imrutility.imr;

public final class CommandInfoHelper
{
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            _type = org.omg.CORBA.ORB.init().create_struct_tc(id(), "CommandInfo", new org.omg.CORBA.StructMember[]
            { new org.omg.CORBA.StructMember("name", org.syrimex.imrutility.imr.ServerNameHelper.type(), null), new org.omg.CORBA.StructMember("cmd", org.syrimex.imrutility.imr.CommandHelper.type(), null)});
        }
        return _type;
    }

    public static void insert(final org.omg.CORBA.Any any, final CommandInfo s)
    {
        any.type(type());
        write(any.create_output_stream(), s);
    }

    public static CommandInfo extract(final org.omg.CORBA.Any any)
    {
        return read(any.create_input_stream());
    }

    public static java.lang.String id()
    {
        return "IDL:imr/CommandInfo:1.0";
    }

    public static CommandInfo read(final org.omg.CORBA.portable.InputStream in)
    {
        final CommandInfo result = new CommandInfo();
        result.name = org.syrimex.imrutility.imr.ServerNameHelper.read(in);
        // cmd is read as a plain string, the same form CommandHelper.write produces for the
        // Command alias named in type().
        result.cmd = in.read_string();
        return result;
    }

    /**
     * The field order must match read; writing cmd before name would misalign every following
     * field for the reader.
     */
    public static void write(final org.omg.CORBA.portable.OutputStream out, final CommandInfo s)
    {
        org.syrimex.imrutility.imr.ServerNameHelper.write(out, s.name);
        out.write_string(s.cmd);
    }
}

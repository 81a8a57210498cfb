/*
 * Converts the ActivationMode enum to and from CORBA form. Write and read send its integer value
 * as an IDL long, insert and extract wrap that encoding in an Any, and type builds the enum
 * TypeCode lazily and caches it.
 */
package org.syrimex.imrutility.imr;

import org.omg.CORBA.ORB;

public final class ActivationModeHelper
{
    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert(org.omg.CORBA.Any any, ActivationMode value)
    {
        any.type(type());
        write(any.create_output_stream(), value);
    }

    public static ActivationMode extract(org.omg.CORBA.Any any)
    {
        return read(any.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            // Member names must stay in the order of the enum's integer values, because the
            // encoding carries only the index.
            _type = ORB.init().create_enum_tc(id(), "ActivationMode", new String[]{"NORMAL", "MANUAL", "PER_CLIENT", "AUTO_START"});
        }
        return _type;
    }

    public static String id()
    {
        return "IDL:imr/ActivationMode:1.0";
    }

    public static ActivationMode read(org.omg.CORBA.portable.InputStream in)
    {
        return ActivationMode.from_int(in.read_long());
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, ActivationMode value)
    {
        out.write_long(value.value());
    }

}

/*
 * Converts ServerState to and from its wire form, a 32-bit ordinal, and supplies the enum's cached
 * TypeCode and repository id for Any insertion and extraction.
 */
package org.syrimex.imrutility.imr;

import org.omg.CORBA.ORB;

public final class ServerStateHelper
{
    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert(org.omg.CORBA.Any any, ServerState value)
    {
        any.type(type());
        write(any.create_output_stream(), value);
    }

    public static ServerState extract(org.omg.CORBA.Any any)
    {
        return read(any.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            // Built once from the singleton ORB and then cached; member names are listed in
            // ordinal order so ACTIVE, INACTIVE and UNKNOWN line up with 0, 1 and 2.
            _type = ORB.init().create_enum_tc(id(), "ServerState", new String[] {"ACTIVE", "INACTIVE", "UNKNOWN"});
        }
        return _type;
    }

    public static String id()
    {
        return "IDL:imr/ServerState:1.0";
    }

    public static ServerState read(org.omg.CORBA.portable.InputStream in)
    {
        // The ordinal goes through from_int, so for example 2 yields UNKNOWN and an out-of-range
        // value raises BAD_PARAM.
        return ServerState.from_int(in.read_long());
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, ServerState value)
    {
        out.write_long(value.value());
    }

}

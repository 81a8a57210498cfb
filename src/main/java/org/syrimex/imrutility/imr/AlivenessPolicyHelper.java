/*
 * Maps the AlivenessPolicy enum onto CORBA streams and Any values. The enum is marshalled as its
 * integer value in an IDL long and rebuilt via from_int. Its TypeCode is created on first request
 * and kept in a static field.
 */
package org.syrimex.imrutility.imr;

import org.omg.CORBA.ORB;

public final class AlivenessPolicyHelper
{
    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert(org.omg.CORBA.Any any, AlivenessPolicy value)
    {
        any.type(type());
        write(any.create_output_stream(), value);
    }

    public static AlivenessPolicy extract(org.omg.CORBA.Any any)
    {
        return read(any.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            // The four names must follow the enum's integer order, because only the index travels
            // on the wire.
            _type = ORB.init().create_enum_tc(id(), "AlivenessPolicy", new String[] {"PING", "ON_LOOKUP", "ON_EXPIRY", "NONE"});
        }
        return _type;
    }

    public static String id()
    {
        return "IDL:imr/AlivenessPolicy:1.0";
    }

    public static AlivenessPolicy read(org.omg.CORBA.portable.InputStream in)
    {
        return AlivenessPolicy.from_int(in.read_long());
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, AlivenessPolicy value)
    {
        out.write_long(value.value());
    }

}

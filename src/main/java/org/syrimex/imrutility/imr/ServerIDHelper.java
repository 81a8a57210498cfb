/*
 * Marshals the ServerID alias, a Java long sent as an unsigned 64-bit value; insert and extract
 * pass through the same read and write, and type() caches an alias TypeCode built on first use.
 */
package org.syrimex.imrutility.imr;

/**
 * Generated from IDL definition of alias "ServerID"
 */

public final class ServerIDHelper
{
    public static void insert( org.omg.CORBA.Any any, long s )
    {
        any.type( type() );
        write( any.create_output_stream(), s );
    }

    public static long extract( org.omg.CORBA.Any any )
    {
        return read( any.create_input_stream() );
    }

    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type()
    {
        if ( _type == null )
        {
            _type = org.omg.CORBA.ORB.init().create_alias_tc( id(), "ServerID", org.omg.CORBA.ORB.init().get_primitive_tc( org.omg.CORBA.TCKind.from_int(24) ));
        }
        return _type;
    }

    public static String id()
    {
        return "IDL:imr/ServerID:1.0";
    }

    public static long read( final org.omg.CORBA.portable.InputStream _is )
    {
        long _result;
        // Values above Long.MAX_VALUE arrive as negative Java longs, and no range check is made.
        _result = _is.read_ulonglong();
        return _result;
    }

    public static void write( final org.omg.CORBA.portable.OutputStream _os, long _s )
    {
        _os.write_ulonglong(_s);
    }
}

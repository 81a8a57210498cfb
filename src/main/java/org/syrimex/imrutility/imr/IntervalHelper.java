/*
 * Marshals the Interval alias, held in Java as an int and sent with the stream's unsigned long
 * calls: read and write handle the stream, insert and extract route through an Any, and type
 * caches the alias TypeCode after its first call.
 */
package org.syrimex.imrutility.imr;

import org.omg.CORBA.TypeCode;

public final class IntervalHelper
{

    private static TypeCode _type = null;

    public static void insert ( org.omg.CORBA.Any any, int s )
    {
        any.type ( type ());
        write (any.create_output_stream(), s);
    }

    public static int extract ( org.omg.CORBA.Any any )
    {
        return read (any.create_input_stream());
    }

    public static TypeCode type ()
    {
        if (_type == null)
        {
            _type = org.omg.CORBA.ORB.init().create_alias_tc (
              org.syrimex.imrutility.imr.IntervalHelper.id(),
              "Interval",
              org.omg.CORBA.ORB.init().get_primitive_tc ( org.omg.CORBA.TCKind.from_int (5)));
        }
        return _type;
    }

    public static String id()
    {
        return _id;
    }

    private final static String _id = "IDL:imr/Interval:1.0";

    public static int read ( org.omg.CORBA.portable.InputStream _in )
    {
        int _result;
        // Java has no unsigned int, so a wire value above Integer.MAX_VALUE comes back negative;
        // for example 4294967295 reads as -1.
        _result = _in.read_ulong ();
        return _result;
    }

    public static void write (org.omg.CORBA.portable.OutputStream _out, int _s)
    {
        _out.write_ulong ( _s);
    }
}

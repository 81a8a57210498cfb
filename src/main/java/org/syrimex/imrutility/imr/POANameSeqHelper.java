/*
 * Converts a path of POA names, a String array, to and from CDR streams and Any values; POANameKey
 * keeps such a path outermost first. A path is written as its length and then each name through
 * POANameHelper, and read back the same way.
 */
package org.syrimex.imrutility.imr;

import org.omg.CORBA.TypeCode;

public final class POANameSeqHelper
{

    private static TypeCode _type = null;

    public static void insert ( org.omg.CORBA.Any any, String[] s )
    {
        any.type ( type ());
        write (any.create_output_stream(), s);
    }

    public static String[] extract ( org.omg.CORBA.Any any )
    {
        return read (any.create_input_stream());
    }

    /**
     * The alias TypeCode is made once and kept in _type; its element type comes from POANameHelper
     * and the bound 0 means unbounded.
     */
    public static TypeCode type ()
    {
        if (_type == null)
        {
            _type = org.omg.CORBA.ORB.init().create_alias_tc (
              org.syrimex.imrutility.imr.POANameSeqHelper.id(),
              "POANameSeq",
              org.omg.CORBA.ORB.init().create_sequence_tc ( 0, org.syrimex.imrutility.imr.POANameHelper.type()));
        }
        return _type;
    }

    public static String id()
    {
        return _id;
    }

    private final static String _id = "IDL:imr/POANameSeq:1.0";

    public static String[] read ( org.omg.CORBA.portable.InputStream _in )
    {
        String[] _result;
        int i8 = _in.read_long();
        try
        {
            int x8 = _in.available();
            // A count larger than a positive available() fails with MARSHAL before any array is
            // allocated, e.g. 5 names against 3 bytes; an IOException from available() skips the
            // test.
            if ( x8 > 0 && i8 > x8)
                throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only " + x8 + " available and trying to assign " + i8);
        }
        catch (java.io.IOException ex)
        {
            //ignore
        }
        _result = new String[i8];
        for ( int i = 0; i < _result.length; i++)
        {
            _result[i] = org.syrimex.imrutility.imr.POANameHelper.read ( _in );
        }

        return _result;
    }

    public static void write (org.omg.CORBA.portable.OutputStream _out, String[] _s)
    {
        _out.write_long(_s.length);
        for ( int i = 0; i < _s.length; i++)
        {
            org.syrimex.imrutility.imr.POANameHelper.write ( _out, _s[i]);
        }
    }

}

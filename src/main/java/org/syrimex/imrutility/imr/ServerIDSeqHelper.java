/*
 * Marshals ServerIDSeq as long[]: a 32-bit element count followed by the unsigned 64-bit elements.
 * Its alias TypeCode wraps an unbounded sequence of ServerID and is built once.
 */
package org.syrimex.imrutility.imr;

/**
 * Generated from IDL definition of alias "ServerIDSeq"
 */

public final class ServerIDSeqHelper
{
    public static void insert( org.omg.CORBA.Any any, long[] s )
    {
        any.type( type() );
        write( any.create_output_stream(), s );
    }

    public static long[] extract( org.omg.CORBA.Any any )
    {
        return read( any.create_input_stream() );
    }

    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type()
    {
        if ( _type == null )
        {
            _type = org.omg.CORBA.ORB.init().create_alias_tc( id(), "ServerIDSeq", org.omg.CORBA.ORB.init().create_sequence_tc( 0, ServerIDHelper.type() ));
        }
        return _type;
    }

    public static String id()
    {
        return "IDL:imr/ServerIDSeq:1.0";
    }

    public static long[] read( final org.omg.CORBA.portable.InputStream _is )
    {
        long[] _result;
        { int len = _is.read_long();
            try
            {
                // The count is checked only when available() reports a positive figure: len 10
                // with 4 available raises MARSHAL, 0 available skips the check, and an IOException
                // is ignored.
                int available = _is.available();
                if ((available > 0) &&
                    (len >  available))
                    throw new org.omg.CORBA.MARSHAL ("Sequence length too large. Only " +
                                                     available + " available and trying to assign "
                                                     + len );
            }
            catch (java.io.IOException e) {}
            _result = new long [len];}
        // All elements are read into the new array in one bulk call, so an empty sequence reads
        // nothing more.
        _is.read_ulonglong_array(_result, 0, _result.length);
        return _result;
    }

    public static void write( final org.omg.CORBA.portable.OutputStream _os, long[] _s )
    {
        // The count written is the array length, so write requires a non-null array.
        _os.write_long( _s.length );

        _os.write_ulonglong_array(_s,0,_s.length);
    }
}

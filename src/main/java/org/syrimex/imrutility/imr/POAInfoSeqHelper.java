/*
 * Converts POAInfo arrays, as returned by listPOAs, to and from CDR streams and Any values. A
 * sequence is a count followed by that many POAInfo values, each handled by POAInfoHelper; type()
 * describes it as an alias of an unbounded sequence.
 */
package org.syrimex.imrutility.imr;

public final class POAInfoSeqHelper
{
    public static void insert(final org.omg.CORBA.Any any, final POAInfo[] s)
    {
        any.type(type());
        write(any.create_output_stream(), s);
    }

    public static POAInfo[] extract(final org.omg.CORBA.Any any)
    {
        return read(any.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode _type = null;

    /**
     * Built on the first call and then reused; a bound of 0 in create_sequence_tc means the
     * sequence has no upper bound.
     */
    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            _type = org.omg.CORBA.ORB.init().create_alias_tc(id(), "POAInfoSeq", org.omg.CORBA.ORB.init().create_sequence_tc(0, org.syrimex.imrutility.imr.POAInfoHelper.type()));
        }
        return _type;
    }

    public static java.lang.String id()
    {
        return "IDL:imr/POAInfoSeq:1.0";
    }

    public static POAInfo[] read(final org.omg.CORBA.portable.InputStream _in)
    {
        final POAInfo[] _result;
        final int _l_result4 = _in.read_long();
        try
        {
            final int _mv_result5 = _in.available();
            // The count is rejected only when the stream reports some bytes available and the
            // count exceeds them, e.g. 100 after 40 bytes gives MARSHAL; 0 available skips the
            // test, and an IOException leaves it out.
            if (_mv_result5 > 0 && _l_result4 > _mv_result5)
            {
                throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only " + _mv_result5 + " available and trying to assign " + _l_result4);
            }
        }
        catch (final java.io.IOException io)
        {
        }
        _result = new POAInfo[_l_result4];
        for (int _i_result4 = 0; _i_result4 < _result.length; _i_result4++)
        {
            _result[_i_result4] = org.syrimex.imrutility.imr.POAInfoHelper.read(_in);
        }

        return _result;
    }

    public static void write(final org.omg.CORBA.portable.OutputStream _out, final POAInfo[] _s)
    {
        _out.write_long(_s.length);
        for (int _i_s1 = 0; _i_s1 < _s.length; _i_s1++)
        {
            org.syrimex.imrutility.imr.POAInfoHelper.write(_out, _s[_i_s1]);
        }
    }
}

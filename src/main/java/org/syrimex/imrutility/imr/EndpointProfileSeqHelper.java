/*
 * Marshals arrays of EndpointProfile as an unbounded sequence. It writes the count and then each
 * element via EndpointProfileHelper, and reads them back in the same order into a fresh array.
 * type() caches the alias TypeCode that insert uses to tag an Any.
 */
package org.syrimex.imrutility.imr;

public final class EndpointProfileSeqHelper
{
    public static void insert(final org.omg.CORBA.Any any, final EndpointProfile[] s)
    {
        any.type(type());
        write(any.create_output_stream(), s);
    }

    public static EndpointProfile[] extract(final org.omg.CORBA.Any any)
    {
        return read(any.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            _type = org.omg.CORBA.ORB.init().create_alias_tc(id(), "EndpointProfileSeq", org.omg.CORBA.ORB.init().create_sequence_tc(0, org.syrimex.imrutility.imr.EndpointProfileHelper.type()));
        }
        return _type;
    }

    public static java.lang.String id()
    {
        return "IDL:imr/EndpointProfileSeq:1.0";
    }

    public static EndpointProfile[] read(final org.omg.CORBA.portable.InputStream _in)
    {
        final EndpointProfile[] _result;
        // The count comes before the elements; a negative value fails at the array allocation
        // below.
        final int _l_result8 = _in.read_long();
        try
        {
            final int _mv_result9 = _in.available();
            // For example, a count of 12 with 8 bytes available throws MARSHAL. If available()
            // returns 0 or throws IOException, the count is used without a check.
            if (_mv_result9 > 0 && _l_result8 > _mv_result9)
            {
                throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only " + _mv_result9 + " available and trying to assign " + _l_result8);
            }
        }
        catch (final java.io.IOException io)
        {
        }
        _result = new EndpointProfile[_l_result8];
        for (int _i_result8 = 0; _i_result8 < _result.length; _i_result8++)
        {
            _result[_i_result8] = org.syrimex.imrutility.imr.EndpointProfileHelper.read(_in);
        }

        return _result;
    }

    public static void write(final org.omg.CORBA.portable.OutputStream _out, final EndpointProfile[] _s)
    {
        // Each element is written in full, including its nested length-prefixed byte array, before
        // the next one begins.
        _out.write_long(_s.length);
        for (int _i_s5 = 0; _i_s5 < _s.length; _i_s5++)
        {
            org.syrimex.imrutility.imr.EndpointProfileHelper.write(_out, _s[_i_s5]);
        }
    }
}

/*
 * Marshals arrays of CommandInfo as an unbounded sequence. write emits a count and then each
 * element through CommandInfoHelper, and read reverses this into a new array. type() caches an
 * alias TypeCode over that sequence, which insert attaches to an Any.
 */
package org.syrimex.imrutility.imr;

public final class CommandInfoSeqHelper
{
    public static void insert(final org.omg.CORBA.Any any, final CommandInfo[] s)
    {
        any.type(type());
        write(any.create_output_stream(), s);
    }

    public static CommandInfo[] extract(final org.omg.CORBA.Any any)
    {
        return read(any.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            _type = org.omg.CORBA.ORB.init().create_alias_tc(id(), "CommandInfoSeq", org.omg.CORBA.ORB.init().create_sequence_tc(0, org.syrimex.imrutility.imr.CommandInfoHelper.type()));
        }
        return _type;
    }

    public static java.lang.String id()
    {
        return "IDL:imr/CommandInfoSeq:1.0";
    }

    public static CommandInfo[] read(final org.omg.CORBA.portable.InputStream _in)
    {
        final CommandInfo[] _result;
        // The element count arrives first as a signed long. A negative count makes the array
        // allocation below throw NegativeArraySizeException.
        final int _l_result6 = _in.read_long();
        try
        {
            final int _mv_result7 = _in.available();
            // Rejects a count larger than the bytes left; for example, a count of 100 with 40
            // available throws MARSHAL. When available() reports 0 or throws IOException, the
            // check is skipped and the count is used as is.
            if (_mv_result7 > 0 && _l_result6 > _mv_result7)
            {
                throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only " + _mv_result7 + " available and trying to assign " + _l_result6);
            }
        }
        catch (final java.io.IOException io)
        {
        }
        _result = new CommandInfo[_l_result6];
        for (int _i_result6 = 0; _i_result6 < _result.length; _i_result6++)
        {
            _result[_i_result6] = org.syrimex.imrutility.imr.CommandInfoHelper.read(_in);
        }

        return _result;
    }

    public static void write(final org.omg.CORBA.portable.OutputStream _out, final CommandInfo[] _s)
    {
        // A null array throws NullPointerException here, before anything is written.
        _out.write_long(_s.length);
        for (int _i_s3 = 0; _i_s3 < _s.length; _i_s3++)
        {
            org.syrimex.imrutility.imr.CommandInfoHelper.write(_out, _s[_i_s3]);
        }
    }
}

/*
 * Carries an EndpointProfile array as an in-out argument, as registerPOA does with imrEndpoints,
 * and the array is reached through value. Reading, writing and the TypeCode all go through
 * EndpointProfileSeqHelper.
 */
package org.syrimex.imrutility.imr;

/**
 * Generated from IDL alias "EndpointProfileSeq"
 */
public final class EndpointProfileSeqHolder implements org.omg.CORBA.portable.Streamable
{
    public EndpointProfile[] value;

    public EndpointProfileSeqHolder()
    {
    }

    public EndpointProfileSeqHolder(final EndpointProfile[] initial)
    {
        value = initial;
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return EndpointProfileSeqHelper.type();
    }

    public void _read(final org.omg.CORBA.portable.InputStream _in)
    {
        value = EndpointProfileSeqHelper.read(_in);
    }

    public void _write(final org.omg.CORBA.portable.OutputStream _out)
    {
        EndpointProfileSeqHelper.write(_out, value);
    }
}

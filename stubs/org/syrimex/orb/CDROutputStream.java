// Stand-in for the vendor ORB's CDROutputStream: a CDR stream into a growing byte buffer,
// handed on to Apache Yoko's output stream (which is final, hence this wrapper).
package org.syrimex.orb;

import org.apache.yoko.orb.CORBA.OutputStream;
import org.apache.yoko.orb.OCI.Buffer;

public class CDROutputStream extends org.omg.CORBA_2_3.portable.OutputStream
{
    private final OutputStream out = new OutputStream(new Buffer());

    /** Writes the byte-order flag that starts an encapsulation. */
    public void beginEncapsulatedArray()
    {
        out._OB_writeEndian();
    }

    /** A copy of the bytes written so far. */
    public byte[] getBufferCopy()
    {
        return java.util.Arrays.copyOf(out._OB_buffer().data(), out._OB_pos());
    }

    public void close()
    {
    }

    /** Yoko marshals only its own references, so the Delegate stand-in is taken off first. */
    public void write_Object(org.omg.CORBA.Object obj)
    {
        out.write_Object(Delegate.unwrap(obj));
    }

    public void write(int b) throws java.io.IOException { out.write(b); }
    public org.omg.CORBA.ORB orb() { return out.orb(); }
    public org.omg.CORBA.portable.InputStream create_input_stream() { return out.create_input_stream(); }
    public void write_boolean(boolean v) { out.write_boolean(v); }
    public void write_char(char v) { out.write_char(v); }
    public void write_wchar(char v) { out.write_wchar(v); }
    public void write_octet(byte v) { out.write_octet(v); }
    public void write_short(short v) { out.write_short(v); }
    public void write_ushort(short v) { out.write_ushort(v); }
    public void write_long(int v) { out.write_long(v); }
    public void write_ulong(int v) { out.write_ulong(v); }
    public void write_longlong(long v) { out.write_longlong(v); }
    public void write_ulonglong(long v) { out.write_ulonglong(v); }
    public void write_float(float v) { out.write_float(v); }
    public void write_double(double v) { out.write_double(v); }
    public void write_string(String v) { out.write_string(v); }
    public void write_wstring(String v) { out.write_wstring(v); }
    public void write_boolean_array(boolean[] v, int off, int len) { out.write_boolean_array(v, off, len); }
    public void write_char_array(char[] v, int off, int len) { out.write_char_array(v, off, len); }
    public void write_wchar_array(char[] v, int off, int len) { out.write_wchar_array(v, off, len); }
    public void write_octet_array(byte[] v, int off, int len) { out.write_octet_array(v, off, len); }
    public void write_short_array(short[] v, int off, int len) { out.write_short_array(v, off, len); }
    public void write_ushort_array(short[] v, int off, int len) { out.write_ushort_array(v, off, len); }
    public void write_long_array(int[] v, int off, int len) { out.write_long_array(v, off, len); }
    public void write_ulong_array(int[] v, int off, int len) { out.write_ulong_array(v, off, len); }
    public void write_longlong_array(long[] v, int off, int len) { out.write_longlong_array(v, off, len); }
    public void write_ulonglong_array(long[] v, int off, int len) { out.write_ulonglong_array(v, off, len); }
    public void write_float_array(float[] v, int off, int len) { out.write_float_array(v, off, len); }
    public void write_double_array(double[] v, int off, int len) { out.write_double_array(v, off, len); }
    public void write_TypeCode(org.omg.CORBA.TypeCode v) { out.write_TypeCode(v); }
    public void write_any(org.omg.CORBA.Any v) { out.write_any(v); }
}

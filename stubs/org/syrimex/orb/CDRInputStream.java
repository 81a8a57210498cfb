// Stand-in for the vendor ORB's CDRInputStream: a CDR stream over a byte array, handed on to
// Apache Yoko's input stream (which is final, hence this wrapper).
package org.syrimex.orb;

import org.apache.yoko.orb.CORBA.InputStream;
import org.apache.yoko.orb.OCI.Buffer;

public class CDRInputStream extends org.omg.CORBA_2_3.portable.InputStream
{
    private final InputStream in;

    /** orb (facade or Yoko ORB) is needed only to read object references; it may be null. */
    public CDRInputStream(org.omg.CORBA.ORB orb, byte[] data)
    {
        in = new InputStream(new Buffer(data, data.length));
        if (orb != null)
        {
            in._OB_ORBInstance(ORB.yoko(orb)._OB_ORBInstance());
        }
    }

    /** Reads the byte-order flag that starts an encapsulation. */
    public void openEncapsulatedArray()
    {
        in._OB_readEndian();
    }

    public void close()
    {
    }

    /** Object references to an ImR come back with the Delegate stand-in (see Delegate.wrapImR). */
    public org.omg.CORBA.Object read_Object()
    {
        return Delegate.wrapImR(in.read_Object());
    }

    public org.omg.CORBA.Object read_Object(Class clz)
    {
        return Delegate.wrapImR(in.read_Object(clz));
    }

    public int available() throws java.io.IOException { return in.available(); }
    public int read() throws java.io.IOException { return in.read(); }
    public org.omg.CORBA.ORB orb() { return in.orb(); }
    public boolean read_boolean() { return in.read_boolean(); }
    public char read_char() { return in.read_char(); }
    public char read_wchar() { return in.read_wchar(); }
    public byte read_octet() { return in.read_octet(); }
    public short read_short() { return in.read_short(); }
    public short read_ushort() { return in.read_ushort(); }
    public int read_long() { return in.read_long(); }
    public int read_ulong() { return in.read_ulong(); }
    public long read_longlong() { return in.read_longlong(); }
    public long read_ulonglong() { return in.read_ulonglong(); }
    public float read_float() { return in.read_float(); }
    public double read_double() { return in.read_double(); }
    public String read_string() { return in.read_string(); }
    public String read_wstring() { return in.read_wstring(); }
    public void read_boolean_array(boolean[] v, int off, int len) { in.read_boolean_array(v, off, len); }
    public void read_char_array(char[] v, int off, int len) { in.read_char_array(v, off, len); }
    public void read_wchar_array(char[] v, int off, int len) { in.read_wchar_array(v, off, len); }
    public void read_octet_array(byte[] v, int off, int len) { in.read_octet_array(v, off, len); }
    public void read_short_array(short[] v, int off, int len) { in.read_short_array(v, off, len); }
    public void read_ushort_array(short[] v, int off, int len) { in.read_ushort_array(v, off, len); }
    public void read_long_array(int[] v, int off, int len) { in.read_long_array(v, off, len); }
    public void read_ulong_array(int[] v, int off, int len) { in.read_ulong_array(v, off, len); }
    public void read_longlong_array(long[] v, int off, int len) { in.read_longlong_array(v, off, len); }
    public void read_ulonglong_array(long[] v, int off, int len) { in.read_ulonglong_array(v, off, len); }
    public void read_float_array(float[] v, int off, int len) { in.read_float_array(v, off, len); }
    public void read_double_array(double[] v, int off, int len) { in.read_double_array(v, off, len); }
    public org.omg.CORBA.TypeCode read_TypeCode() { return in.read_TypeCode(); }
    public org.omg.CORBA.Any read_any() { return in.read_any(); }
}

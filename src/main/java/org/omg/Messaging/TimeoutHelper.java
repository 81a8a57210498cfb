/*
 * Converts Timeout values to and from CORBA streams and Any containers, sending each one as an
 * unsigned long long under an alias of the TimeBase TimeT type code. insert sets the Any's type,
 * writes the value to a fresh output stream and loads that stream back into the Any. The alias
 * type code is built once and cached.
 */
package org.omg.Messaging;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.TimeBase.TimeTHelper;

public final class TimeoutHelper
{


  //  Static variables
  private static TypeCode _type = null;


  //  Methods


  public static void insert (final Any any, final long s)
  {
    any.type (type ());
    OutputStream out = any.create_output_stream ();
    write (out, s);
    any.read_value (out.create_input_stream (), type ());
  }


  public static long extract (final Any any)
  {
    return read (any.create_input_stream ());
  }


  public static TypeCode type ()
  {
    if (_type == null)
    {
      _type = ORB.init ().create_alias_tc (id (), "Timeout", TimeTHelper.type ());
    }
    return _type;
  }


  public static String id ()
  {
    return "IDL:omg.org/Messaging/Timeout:1.0";
  }


  public static long read (final InputStream _in)
  {
    long _result;
    // Java has no unsigned 64-bit type, so wire values above Long.MAX_VALUE come back negative;
    // write sends the same bits out again unchanged.
    _result = _in.read_ulonglong ();
    return _result;
  }


  public static void write (final OutputStream _out, final long _s)
  {
    _out.write_ulonglong (_s);
  }


}

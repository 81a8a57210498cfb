/*
 * Converts RoutingType values, held as Java shorts, to and from CORBA streams and Any containers.
 * insert sets the Any's type, writes the short to a fresh output stream and loads that stream back
 * into the Any. extract and read take a short straight off a stream. The alias type code is built
 * on first use and kept in a static field.
 */
package org.omg.Messaging;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class RoutingTypeHelper
{


  //  Static variables
  private static TypeCode _type = null;


  //  Methods


  public static void insert (final Any any, final short s)
  {
    any.type (type ());
    OutputStream out = any.create_output_stream ();
    write (out, s);
    any.read_value (out.create_input_stream (), type ());
  }


  /**
   * extract does not compare the Any's type code with type(); it reads a short from whatever the
   * Any's stream holds.
   */
  public static short extract (final Any any)
  {
    return read (any.create_input_stream ());
  }


  public static TypeCode type ()
  {
    if (_type == null)
    {
      _type = ORB.init ().create_alias_tc (id (), "RoutingType", ORB.init ().get_primitive_tc (TCKind.from_int (2)));
    }
    return _type;
  }


  public static String id ()
  {
    return "IDL:omg.org/Messaging/RoutingType:1.0";
  }


  public static short read (final InputStream _in)
  {
    short _result;
    _result = _in.read_short ();
    return _result;
  }


  public static void write (final OutputStream _out, final short _s)
  {
    _out.write_short (_s);
  }


}

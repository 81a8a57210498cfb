/*
 * Marshals the ImplName alias of an unbounded string: read and write move a plain string through a
 * CORBA stream, insert and extract wrap those calls in an Any, and type builds the alias TypeCode
 * once, caches it, and insert stamps it on the Any.
 */
package org.syrimex.imrutility.imr;

import org.omg.CORBA.TypeCode;

public final class ImplNameHelper
{

    private static TypeCode _type = null;

    public static void insert ( org.omg.CORBA.Any any, String s )
    {
        any.type ( type ());
        write (any.create_output_stream(), s);
    }

    public static String extract ( org.omg.CORBA.Any any )
    {
        // Expects an Any that already holds an ImplName, since the value is read as a plain string
        // straight from the Any's input stream.
        return read (any.create_input_stream());
    }

    public static TypeCode type ()
    {
        if (_type == null)
        {
            _type = org.omg.CORBA.ORB.init().create_alias_tc (
              org.syrimex.imrutility.imr.ImplNameHelper.id(),
              "ImplName",
              org.omg.CORBA.ORB.init().create_string_tc ( 0 ));
        }
        return _type;
    }

    public static String id()
    {
        return _id;
    }

    private final static String _id = "IDL:imr/ImplName:1.0";

    public static String read ( org.omg.CORBA.portable.InputStream _in )
    {
        String _result;
        _result = _in.read_string ();
        return _result;
    }

    public static void write (org.omg.CORBA.portable.OutputStream _out, String _s)
    {
        _out.write_string ( _s);
    }

}

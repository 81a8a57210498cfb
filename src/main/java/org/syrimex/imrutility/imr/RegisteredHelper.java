/*
 * Marshals the Registered alias, a Java boolean sent with the stream's boolean calls. insert and
 * extract carry it in an Any, and type caches the alias TypeCode that RegistrationHelper also uses
 * as the discriminator type of the Registration union.
 */
package org.syrimex.imrutility.imr;

import org.omg.CORBA.TypeCode;

public final class RegisteredHelper
{

    private static TypeCode _type = null;

    public static void insert ( org.omg.CORBA.Any any, boolean s )
    {
        any.type ( type ());
        write (any.create_output_stream(), s);
    }

    public static boolean extract ( org.omg.CORBA.Any any )
    {
        return read (any.create_input_stream());
    }

    public static TypeCode type ()
    {
        if (_type == null)
        {
            // This runs only on the first call; later calls return the cached _type, so the ORB is
            // asked for the TypeCode just once.
            _type = org.omg.CORBA.ORB.init().create_alias_tc (
              org.syrimex.imrutility.imr.RegisteredHelper.id(),
              "Registered",
              org.omg.CORBA.ORB.init().get_primitive_tc ( org.omg.CORBA.TCKind.from_int (8)));
        }
        return _type;
    }

    public static String id()
    {
        return _id;
    }

    private final static String _id = "IDL:imr/Registered:1.0";

    public static boolean read ( org.omg.CORBA.portable.InputStream _in )
    {
        boolean _result;
        _result = _in.read_boolean ();
        return _result;
    }

    public static void write (org.omg.CORBA.portable.OutputStream _out, boolean _s)
    {
        _out.write_boolean ( _s);
    }
}

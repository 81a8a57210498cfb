/*
 * Marshals ServerAlreadyRegistered: write puts the repository id string and then the id as an
 * unsigned 64-bit value, and read expects the same two fields in that order. Any insert and
 * extract reuse these stream methods, and type() builds the exception TypeCode once and caches it.
 */
package org.syrimex.imrutility.imr;

/**
 * Generated from IDL definition of exception "ServerAlreadyRegistered"
 */

public final class ServerAlreadyRegisteredHelper
{
    private static org.omg.CORBA.TypeCode _type = null;
    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {

            org.omg.CORBA.StructMember []  _members0 = new org.omg.CORBA.StructMember[1];
            _members0[0] = new org.omg.CORBA.StructMember (
                "id",
                ServerIDHelper.type(),
                null);

            _type = org.omg.CORBA.ORB.init().create_exception_tc(ServerAlreadyRegisteredHelper.id(), "ServerAlreadyRegistered", _members0 );
        }
        return _type;
    }

    public static void insert( org.omg.CORBA.Any any, ServerAlreadyRegistered s )
    {
        // The Any's type is set before its value is written, so extract reads the value back as
        // this exception.
        any.type( type() );
        write( any.create_output_stream(), s );
    }

    public static ServerAlreadyRegistered extract( org.omg.CORBA.Any any )
    {
        return read( any.create_input_stream() );
    }

    public static String id()
    {
        return "IDL:imr/ServerAlreadyRegistered:1.0";
    }

    public static ServerAlreadyRegistered read( org.omg.CORBA.portable.InputStream _is )
    {
        ServerAlreadyRegistered result = new ServerAlreadyRegistered();
        // The leading string must equal id(); any other exception id raises MARSHAL before the id
        // field is read.
        if( !_is.read_string().equals( id() ) )
            throw new org.omg.CORBA.MARSHAL( "wrong id" );
        result.id = _is.read_ulonglong();
        return result;
    }

    public static void write( org.omg.CORBA.portable.OutputStream _os, ServerAlreadyRegistered s )
    {
        _os.write_string(id() );
        _os.write_ulonglong(s.id );
    }

}

/*
 * Marshals the RegistrationInfo struct as the impl string, the endpoint profile sequence and the
 * Server object reference, in that order, handing the sequence to EndpointProfileSeqHelper and the
 * reference to ServerHelper. type caches a struct TypeCode listing the same three members, and
 * builds the srv member's interface TypeCode inline from its repository id.
 */
package org.syrimex.imrutility.imr;

import org.omg.CORBA.TypeCode;

public final class RegistrationInfoHelper
{

    private static TypeCode _type = null;

    public static TypeCode type ()
    {
        if (_type == null)
        {
            _type = org.omg.CORBA.ORB.init().create_struct_tc (
              org.syrimex.imrutility.imr.RegistrationInfoHelper.id (),
              "RegistrationInfo",
              new org.omg.CORBA.StructMember[]
              {
                               new org.omg.CORBA.StructMember (
                               "impl",
                               org.syrimex.imrutility.imr.ImplNameHelper.type (),
                               null),
                               new org.omg.CORBA.StructMember (
                               "endpoints",
                               org.syrimex.imrutility.imr.EndpointProfileSeqHelper.type(),
                               null),
                               new org.omg.CORBA.StructMember (
                               "srv",
                               org.omg.CORBA.ORB.init ().create_interface_tc ( "IDL:imr/Server:1.0", "Server" ),
                               null)
              });
        }
        return _type;
    }

    public static void insert ( org.omg.CORBA.Any any, RegistrationInfo s )
    {
        any.type ( type ());
        write (any.create_output_stream(), s);
    }

    public static RegistrationInfo extract ( org.omg.CORBA.Any any )
    {
        return read (any.create_input_stream());
    }

    public static String id ()
    {
        return "IDL:imr/RegistrationInfo:1.0";
    }
    public static RegistrationInfo read ( org.omg.CORBA.portable.InputStream in )
    {
        RegistrationInfo result = new RegistrationInfo ();
        // impl is read as a plain string, matching the ImplName alias named in the TypeCode; the
        // three reads must stay in the order write uses.
        result.impl = in.read_string ();
        result.endpoints = EndpointProfileSeqHelper.read ( in );
        result.srv = ServerHelper.read ( in );
        return result;
    }

    public static void write ( org.omg.CORBA.portable.OutputStream out, RegistrationInfo s )
    {
        // Each field goes to the stream in the order listed in the TypeCode, so read, write and
        // type must change together.
        out.write_string ( s.impl );
        EndpointProfileSeqHelper.write ( out, s.endpoints );
        ServerHelper.write ( out,  s.srv );
    }

}

/*
 * Converts ServerName unions to and from CDR streams and Any values. The discriminator goes first
 * as a boolean and decides what follows: a string for the implementation name, or a sequence of
 * POA paths through POANameSeqSeqHelper.
 */
package org.syrimex.imrutility.imr;

import org.omg.CORBA.TypeCode;

public final class ServerNameHelper
{
    private static TypeCode _type;

    public static void insert ( org.omg.CORBA.Any any, ServerName s )
    {
        any.type ( type ());
        write (any.create_output_stream(), s);
    }

    public static ServerName extract ( org.omg.CORBA.Any any )
    {
        return read (any.create_input_stream());
    }

    public static String id()
    {
        return _id;
    }

    private final static String _id = "IDL:imr/ServerName:1.0";

    public static ServerName read ( org.omg.CORBA.portable.InputStream in )
    {
        ServerName result = new ServerName ();
        boolean disc;
        // The discriminator must be read before the branch, since it alone tells which kind of
        // data the stream holds next.
        disc = in.read_boolean ();
        if (disc)
        {
            String _var;
            _var = in.read_string ();
            result.impl ( _var );
        }
        else
        {
            String[][] _var;
            _var = POANameSeqSeqHelper.read ( in );
            result.poas ( _var );
        }
        return result;
    }

    /**
     * Mirrors read; calling the other branch's getter here would throw BAD_OPERATION, so the
     * branch taken always follows the discriminator.
     */
    public static void write (org.omg.CORBA.portable.OutputStream out, ServerName s)
    {
        out.write_boolean(s.discriminator());
        if (s.discriminator())
        {
            out.write_string ( s.impl (  ));
        }
        else
        {
            POANameSeqSeqHelper.write ( out, s.poas (  ));
        }
    }

    /**
     * Built once: the member labelled true is the implementation name typed by ImplNameHelper, the
     * one labelled false the POA paths, with HasImplNameHelper giving the discriminator type.
     */
    public static TypeCode type ()
    {
        if (_type == null)
        {
            org.omg.CORBA.UnionMember[] members = new org.omg.CORBA.UnionMember[2];
            org.omg.CORBA.Any label_any;
            label_any = org.omg.CORBA.ORB.init().create_any();
            label_any.insert_boolean (true);
            members [0] = new org.omg.CORBA.UnionMember (
            "impl",
            label_any,
            org.syrimex.imrutility.imr.ImplNameHelper.type(),
            null);
            label_any = org.omg.CORBA.ORB.init().create_any();
            label_any.insert_boolean (false);
            members [1] = new org.omg.CORBA.UnionMember (
            "poas",
            label_any,
            org.syrimex.imrutility.imr.POANameSeqSeqHelper.type(),
            null);
            _type = org.omg.CORBA.ORB.init ().create_union_tc (
              org.syrimex.imrutility.imr.ServerNameHelper.id (),
              "ServerName",
              org.syrimex.imrutility.imr.HasImplNameHelper.type (),
              members);
        }
        return _type;
    }
}

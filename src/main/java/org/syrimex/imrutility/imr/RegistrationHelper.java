/*
 * Marshals the Registration union: write sends the boolean discriminator and, only when it is
 * false, the RegistrationInfo member. read reverses this and calls reg() or __default() so the
 * result's discriminator matches the wire. type builds and caches a union TypeCode whose
 * discriminator is RegisteredHelper's alias and whose single member, reg, is labelled false.
 */
package org.syrimex.imrutility.imr;

import org.omg.CORBA.TypeCode;

public final class RegistrationHelper
{
    private static TypeCode _type;

    public static void insert ( org.omg.CORBA.Any any, Registration s )
    {
        any.type ( type ());
        write (any.create_output_stream(), s);
    }

    public static Registration extract ( org.omg.CORBA.Any any )
    {
        return read (any.create_input_stream());
    }

    public static String id()
    {
        return _id;
    }

    private final static String _id = "IDL:imr/Registration:1.0";

    public static Registration read ( org.omg.CORBA.portable.InputStream in )
    {
        Registration result = new Registration ();
        boolean disc;
        disc = in.read_boolean ();
        // A true discriminator has no member; __default() marks the union true.
        if (!disc)
        {
            RegistrationInfo _var;
            _var = RegistrationInfoHelper.read ( in );
            result.reg ( _var );
        }
        else
            result.__default ();
        return result;
    }

    public static void write (org.omg.CORBA.portable.OutputStream out, Registration s)
    {
        out.write_boolean(s.discriminator());
        // Only the false branch writes a member, so a true union is a single boolean on the wire
        // and read consumes nothing after it.
        if (!s.discriminator())
        {
            RegistrationInfoHelper.write ( out, s.reg (  ));
        }
    }

    public static TypeCode type ()
    {
        if (_type == null)
        {
            org.omg.CORBA.UnionMember[] members = new org.omg.CORBA.UnionMember[1];
            org.omg.CORBA.Any label_any;
            label_any = org.omg.CORBA.ORB.init().create_any();
            // The label false ties the reg member to the discriminator value that read and write
            // treat as carrying a RegistrationInfo.
            label_any.insert_boolean (false);
            members [0] = new org.omg.CORBA.UnionMember (
            "reg",
            label_any,
            org.syrimex.imrutility.imr.RegistrationInfoHelper.type(),
            null);
            _type = org.omg.CORBA.ORB.init ().create_union_tc (
              org.syrimex.imrutility.imr.RegistrationHelper.id (),
              "Registration",
              org.syrimex.imrutility.imr.RegisteredHelper.type (),
              members);
        }
        return _type;
    }
}

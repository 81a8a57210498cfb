/*
 * Marshals the NotFound exception, which has no members: write sends only its repository id
 * string, and read checks that the same id comes back before returning a fresh NotFound.
 */
package org.syrimex.imrutility.imr;

import org.omg.CORBA.TypeCode;

public final class NotFoundHelper
{
    private static TypeCode _type = null;
    public static TypeCode type ()
    {
        if (_type == null)
        {
            _type = org.omg.CORBA.ORB.init().create_exception_tc (
              id(),
              "NotFound",
              new org.omg.CORBA.StructMember[0]);
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any any, NotFound s)
    {
        any.type(type ());
        write (any.create_output_stream(), s);
    }

    public static NotFound extract (org.omg.CORBA.Any any)
    {
        return read(any.create_input_stream());
    }

    public static String id ()
    {
        return "IDL:imr/NotFound:1.0";
    }

    public static NotFound read (org.omg.CORBA.portable.InputStream in)
    {
        NotFound result = new NotFound();
        // A mismatched id, such as another exception's repository id, fails with MARSHAL instead
        // of returning a NotFound.
        if (!in.read_string().equals(id()))
            throw new org.omg.CORBA.MARSHAL("wrong id");
        return result;
    }

    public static void write (org.omg.CORBA.portable.OutputStream out, NotFound s)
    {
        out.write_string(id());
    }

}

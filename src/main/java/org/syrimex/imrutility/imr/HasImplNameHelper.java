/*
 * Marshals the HasImplName alias as a single boolean: read and write move one boolean directly.
 * type() caches an alias TypeCode over a primitive kind, which insert uses to tag an Any. extract
 * reads the value back from the Any's input stream, and id() supplies the repository id for the
 * alias.
 */
package org.syrimex.imrutility.imr;

public final class HasImplNameHelper
{
    public static void insert(final org.omg.CORBA.Any any, final boolean s)
    {
        any.type(type());
        write(any.create_output_stream(), s);
    }

    public static boolean extract(final org.omg.CORBA.Any any)
    {
        return read(any.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            _type = org.omg.CORBA.ORB.init().create_alias_tc(id(), "HasImplName", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(8)));
        }
        return _type;
    }

    public static java.lang.String id()
    {
        return "IDL:imr/HasImplName:1.0";
    }

    public static boolean read(final org.omg.CORBA.portable.InputStream _in)
    {
        final boolean _result;
        _result = _in.read_boolean();
        return _result;
    }

    public static void write(final org.omg.CORBA.portable.OutputStream _out, final boolean _s)
    {
        _out.write_boolean(_s);
    }
}

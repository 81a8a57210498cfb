/*
 * Converts between generic CORBA object references and the Registry interface: narrow and
 * unchecked_narrow return an existing Registry as is or wrap the reference's delegate in a new
 * _RegistryStub. read, write, insert and extract move references through streams and Anys. type
 * builds a fresh interface TypeCode on every call.
 */
package org.syrimex.imrutility.imr;

import org.omg.CORBA.TypeCode;

public final class RegistryHelper
{

    public static void insert ( org.omg.CORBA.Any any, Registry s )
    {
        any.insert_Object ( s );
    }

    public static Registry extract ( org.omg.CORBA.Any any )
    {
        return narrow(any.extract_Object());
    }

    public static TypeCode type ()
    {
        return org.omg.CORBA.ORB.init().create_interface_tc(id(), "Registry");
    }

    public static String id()
    {
        return "IDL:imr/Registry:1.0";
    }

    public static Registry read ( org.omg.CORBA.portable.InputStream in )
    {
        return narrow(in.read_Object(_RegistryStub.class));
    }

    public static void write (org.omg.CORBA.portable.OutputStream _out, Registry s)
    {
        _out.write_Object(s);
    }

    public static Registry narrow (java.lang.Object obj)
    {
        if (obj == null )
            return null;
        else if ( obj.getClass() == _RegistryStub.class )
            return (Registry)obj;
        else if (obj instanceof Registry)
            return (Registry)obj;
        else if (obj instanceof org.omg.CORBA.Object)
            return narrow ((org.omg.CORBA.Object)obj);

        throw new org.omg.CORBA.BAD_PARAM ( "Failed to narrow in helper");
    }

    public static Registry narrow (org.omg.CORBA.Object obj)
    {
        if ( obj == null )
            return null;
        else if (obj.getClass() == _RegistryStub.class)
            return (Registry)obj;
        else if (obj instanceof Registry)
            return (Registry)obj;
        else if (obj._is_a(id()))
        {
            _RegistryStub stub = new _RegistryStub();
            stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
            return stub;
        }

        throw new org.omg.CORBA.BAD_PARAM ("Narrow failed");
    }

    public static Registry unchecked_narrow (org.omg.CORBA.Object obj)
    {
        if ( obj == null )
            return null;
        else if (obj.getClass() == _RegistryStub.class)
            return (Registry)obj;
        else if (obj instanceof Registry)
            return (Registry)obj;

        // No _is_a check is made here; obj must be an ObjectImpl, or this cast throws
        // ClassCastException.
        _RegistryStub stub = new _RegistryStub();
        stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
        return stub;
    }
}

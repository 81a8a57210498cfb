/*
 * Marshals and converts references to the Activator interface. Reading a reference and extracting
 * one from an Any both end in narrow. Narrow returns the argument itself when it is already an
 * Activator. Otherwise it wraps the argument's ORB delegate in a fresh _ActivatorStub, so the stub
 * and the original reference share one delegate.
 */
package org.syrimex.imrutility.imr;

import org.omg.CORBA.ORB;

public final class ActivatorHelper
{
    public static void insert(org.omg.CORBA.Any a, Activator that)
    {
        a.insert_Object(that);
    }

    public static Activator extract(org.omg.CORBA.Any a)
    {
        return narrow(a.extract_Object());
    }

    public static org.omg.CORBA.TypeCode type()
    {
        // Builds a new interface TypeCode on every call through the singleton ORB; unlike the enum
        // helpers, nothing is cached here.
        return ORB.init().create_interface_tc(id(), "Activator");
    }

    public static String id()
    {
        return "IDL:imr/Activator:1.0";
    }

    public static Activator read(org.omg.CORBA.portable.InputStream istream)
    {
        return narrow(istream.read_Object(_ActivatorStub.class));
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, Activator value)
    {
        ostream.write_Object(value);
    }

    public static Activator narrow(java.lang.Object that)
    {
        if (that == null)
        {
            return null;
        }
        else if (that.getClass() == _ActivatorStub.class)
        {
            return (Activator)that;
        }
        else if (that instanceof Activator)
        {
            return (Activator)that;
        }
        else if (that instanceof org.omg.CORBA.Object)
        {
            // Any other CORBA object goes through the overload below, which checks its type; plain
            // Java objects are rejected with BAD_PARAM.
            return narrow((org.omg.CORBA.Object) that);
        }
        else
        {
            throw new org.omg.CORBA.BAD_PARAM( "Failed to narrow in helper" );
        }
    }

    public static Activator narrow(org.omg.CORBA.Object that)
    {
        if (that == null)
        {
            return null;
        }
        else if (that.getClass() == _ActivatorStub.class)
        {
            return (Activator)that;
        }
        else if (that instanceof Activator)
        {
            return (Activator)that;
        }
        else if (that._is_a(id()))
        {
            _ActivatorStub stub = new _ActivatorStub();
            stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)that)._get_delegate());
            return stub;
        }
        else
        {
            throw new org.omg.CORBA.BAD_PARAM( "Narrow failed" );
        }
    }

    public static Activator unchecked_narrow(org.omg.CORBA.Object that)
    {
        if (that == null)
        {
            return null;
        }
        else if (that.getClass() == _ActivatorStub.class)
        {
            return (Activator)that;
        }
        else if (that instanceof Activator)
        {
            return (Activator)that;
        }
        else
        {
            // No type check is made here: any non-null reference is wrapped, so a mismatched type
            // is not detected at this point.
            _ActivatorStub stub = new _ActivatorStub();
            stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)that)._get_delegate());
            return stub;
        }
    }
}

/*
 * Converts Server references to and from CORBA streams and Any values, and every inbound path ends
 * in narrow so callers receive a Server. The checked narrow first tries null, the stub class and
 * instanceof. Only then does it ask the object whether it is a Server, before wrapping its
 * delegate in a new _ServerStub; unchecked_narrow wraps without asking.
 */
package org.syrimex.imrutility.imr;

/**
 * Generated from IDL definition of interface "Server"
 */

public final class ServerHelper
{
    public static void insert( org.omg.CORBA.Any any, Server s )
    {
        any.insert_Object(s);
    }

    public static Server extract( org.omg.CORBA.Any any )
    {
        return narrow( any.extract_Object() );
    }

    public static org.omg.CORBA.TypeCode type()
    {
        return org.omg.CORBA.ORB.init().create_interface_tc( id(), "Server" );
    }

    public static String id()
    {
	return ( "IDL:imr/Server:1.0" );
    } // id

    public static Server read( final org.omg.CORBA.portable.InputStream _is )
    {
        // Giving read_Object the stub class lets the stream return a _ServerStub, which narrow
        // accepts at its first class check.
        return narrow( _is.read_Object(_ServerStub.class) );
    } // read

    public static void write( org.omg.CORBA.portable.OutputStream _os, Server s )
    {
        _os.write_Object( s );
    }

    public static Server narrow( Object obj )
    {
        if (obj == null)
        {
            return null;
        }
        else if (obj.getClass() == _ServerStub.class)
        {
            return (Server) obj;
        }
        else if (obj instanceof Server)
        {
            return (Server) obj;
        }
        else if (obj instanceof org.omg.CORBA.Object)
        {
            // CORBA objects that are not already a Server go to the overload that checks the
            // target; other Java types end in BAD_PARAM.
            return narrow( (org.omg.CORBA.Object) obj );
        }

        throw new org.omg.CORBA.BAD_PARAM( "Failed to narrow in helper" );
    }

    public static Server narrow( org.omg.CORBA.Object obj )
    {
        if( obj == null )
        {
            return null;
        }
        else if (obj.getClass() == _ServerStub.class)
        {
            return (Server) obj;
        }
        else if (obj instanceof Server)
        {
            return (Server) obj;
        }
        else if( obj._is_a( "IDL:imr/Server:1.0" ) )
        {
            _ServerStub stub = new _ServerStub();
            // The stub reuses obj's delegate, so both references reach the same target; obj must
            // be an ObjectImpl for the cast.
            stub._set_delegate( ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate() );
            return stub;
        }
        else
        {
            throw new org.omg.CORBA.BAD_PARAM( "Narrow failed" );
        }
    }

    public static Server unchecked_narrow( org.omg.CORBA.Object obj )
    {
        if( obj == null )
        {
            return null;
        }
        else if (obj.getClass() == _ServerStub.class)
        {
            return (Server) obj;
        }
        else if (obj instanceof Server)
        {
            return (Server) obj;
        }
        else
        {
            // No type check is made here, so a reference to a target that is not a Server is still
            // wrapped.
            _ServerStub stub = new _ServerStub();
            stub._set_delegate( ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate() );
            return stub;
        }
    }
}

/*
 * Converts Repository references to and from CORBA forms: insert and extract go through an Any,
 * read and write through portable streams, and both inbound paths end in narrow so callers get a
 * typed Repository. Both narrow overloads check in the same order: null passes through, an
 * existing stub or Repository is cast as is, and only then is a plain CORBA object wrapped in a
 * new _RepositoryStub that shares its delegate.
 */
package org.syrimex.imrutility.imr;

/**
 * Generated from IDL definition of interface "Repository"
 */

public final class RepositoryHelper
{
    public static void insert( org.omg.CORBA.Any any, Repository s )
    {
        any.insert_Object(s);
    }

    public static Repository extract( org.omg.CORBA.Any any )
    {
        return narrow( any.extract_Object() );
    }

    public static org.omg.CORBA.TypeCode type()
    {
        // A new interface TypeCode is built from id() on every call; nothing is cached here.
        return org.omg.CORBA.ORB.init().create_interface_tc( id(), "Repository" );
    }

    public static String id()
    {
	return ( "IDL:imr/Repository:1.0" );
    } // id

    public static Repository read( final org.omg.CORBA.portable.InputStream _is )
    {
        // Passing the stub class lets the stream build a _RepositoryStub directly, so narrow
        // usually returns at the class check.
        return narrow( _is.read_Object(_RepositoryStub.class) );
    } // read

    public static void write( org.omg.CORBA.portable.OutputStream _os, Repository s )
    {
        _os.write_Object( s );
    }

    public static Repository narrow( Object obj )
    {
        if (obj == null)
        {
            return null;
        }
        else if (obj.getClass() == _RepositoryStub.class)
        {
            return (Repository) obj;
        }
        else if (obj instanceof Repository)
        {
            return (Repository) obj;
        }
        else if (obj instanceof org.omg.CORBA.Object)
        {
            // CORBA objects that are not yet a Repository go to the overload below, which checks
            // the target's type; any other Java object falls through to BAD_PARAM.
            return narrow( (org.omg.CORBA.Object) obj );
        }

        throw new org.omg.CORBA.BAD_PARAM( "Failed to narrow in helper" );
    }

    public static Repository narrow( org.omg.CORBA.Object obj )
    {
        if( obj == null )
        {
            return null;
        }
        else if (obj.getClass() == _RepositoryStub.class)
        {
            return (Repository) obj;
        }
        else if (obj instanceof Repository)
        {
            return (Repository) obj;
        }
        else if( obj._is_a( "IDL:imr/Repository:1.0" ) )
        {
            _RepositoryStub stub = new _RepositoryStub();
            // The new stub shares obj's delegate, so both references reach the same target; the
            // cast requires obj to be an ObjectImpl.
            stub._set_delegate( ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate() );
            return stub;
        }
        else
        {
            throw new org.omg.CORBA.BAD_PARAM( "Narrow failed" );
        }
    }

    public static Repository unchecked_narrow( org.omg.CORBA.Object obj )
    {
        if( obj == null )
        {
            return null;
        }
        else if (obj.getClass() == _RepositoryStub.class)
        {
            return (Repository) obj;
        }
        else if (obj instanceof Repository)
        {
            return (Repository) obj;
        }
        else
        {
            // Unlike narrow, this branch makes no _is_a check, so the target's type is not
            // verified here.
            _RepositoryStub stub = new _RepositoryStub();
            stub._set_delegate( ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate() );
            return stub;
        }
    }
}

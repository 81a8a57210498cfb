/*
 * Static helpers for RepositoryAdmin object references: carrying them in an Any, reading and
 * writing them on streams, describing their TypeCode, and turning plain CORBA references into the
 * typed interface. Both read and extract go through narrow, so each of those paths yields a stub
 * or a local implementation typed as RepositoryAdmin, or null.
 */
package org.syrimex.imrutility.imr;

public final class RepositoryAdminHelper
{
    public static void insert(org.omg.CORBA.Any any, RepositoryAdmin s)
    {
        any.insert_Object(s);
    }
    public static RepositoryAdmin extract(org.omg.CORBA.Any any)
    {
        return narrow(any.extract_Object());
    }
    public static org.omg.CORBA.TypeCode type()
    {
      // ORB.init() with no arguments returns the singleton ORB, used here only to build the
      // interface TypeCode.
      return org.omg.CORBA.ORB.init().create_interface_tc( id(), "RepositoryAdmin" );
    }
    public static String id()
    {
        return "IDL:imr/RepositoryAdmin:1.0";
    }
    public static RepositoryAdmin read(org.omg.CORBA.portable.InputStream istream)
    {
        // Passing the stub class lets the stream build a _RepositoryAdminStub directly; narrow
        // then just casts it.
        return narrow(istream.read_Object(_RepositoryAdminStub.class));
    }
    public static void write(org.omg.CORBA.portable.OutputStream _out, RepositoryAdmin s)
    {
        _out.write_Object(s);
    }

    /**
     * Checks run cheapest first: null passes through, an existing stub or implementation is cast,
     * and any other CORBA object goes to the checked narrow. Anything else raises BAD_PARAM.
     */
    public static RepositoryAdmin narrow(java.lang.Object obj)
    {
        if (obj == null)
            return null;
        else if (obj.getClass() == _RepositoryAdminStub.class)
            return (RepositoryAdmin)obj;
        else if (obj instanceof org.syrimex.imrutility.imr.RepositoryAdmin)
            return (org.syrimex.imrutility.imr.RepositoryAdmin)obj;
        else if (obj instanceof org.omg.CORBA.Object)
            return narrow((org.omg.CORBA.Object)obj);
        throw new org.omg.CORBA.BAD_PARAM( "Failed to narrow in helper" );
    }
    public static RepositoryAdmin narrow(org.omg.CORBA.Object obj)
    {
        if (obj == null)
            return null;
        else if (obj.getClass() == _RepositoryAdminStub.class)
            return (RepositoryAdmin)obj;
        else if (obj instanceof org.syrimex.imrutility.imr.RepositoryAdmin)
            return (org.syrimex.imrutility.imr.RepositoryAdmin)obj;
        else if (obj._is_a("IDL:imr/RepositoryAdmin:1.0"))
        {
            _RepositoryAdminStub stub = new _RepositoryAdminStub();
            ((org.omg.CORBA.portable.ObjectImpl)stub)._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
            return stub;
        }
        else
        throw new org.omg.CORBA.BAD_PARAM("Narrow failed");
    }
    /**
     * Like narrow, but skips the _is_a check, so a reference of another type still becomes a stub
     * and fails only when an operation is called. A non-null obj must be an ObjectImpl or the cast
     * throws ClassCastException.
     */
    public static RepositoryAdmin unchecked_narrow(org.omg.CORBA.Object obj)
    {
        if (obj == null)
            return null;
        else if (obj.getClass() == _RepositoryAdminStub.class)
            return (RepositoryAdmin)obj;
        else if (obj instanceof RepositoryAdmin)
            return (RepositoryAdmin)obj;
        else
        {
            _RepositoryAdminStub stub = new _RepositoryAdminStub();
            ((org.omg.CORBA.portable.ObjectImpl)stub)._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
            return stub;
        }
    }
}

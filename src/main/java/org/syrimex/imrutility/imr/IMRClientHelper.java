/*
 * Converts between generic CORBA references and IMRClient. narrow checks a reference and wraps it
 * in an _IMRClientStub, and read takes a reference from a stream and narrows it. insert and write
 * put the reference into an Any or a stream unchanged. Unlike the value helpers, type() builds a
 * new interface TypeCode on every call rather than caching one.
 */
package org.syrimex.imrutility.imr;

/**
 * Helper for the IMRClient object reference.
 */
public final class IMRClientHelper {
    public static void insert(
            final org.omg.CORBA.Any any,
            final IMRClient s)
            throws java.lang.ClassCastException {
        any.insert_Object(s);
    }

    public static IMRClient extract(final org.omg.CORBA.Any any) {
        return narrow(any.extract_Object());
    }

    public static org.omg.CORBA.TypeCode type() {
        return org.omg.CORBA.ORB.init().create_interface_tc("IDL:imr/IMRClient:1.0", "IMRClient");
    }

    public static java.lang.String id() {
        return "IDL:imr/IMRClient:1.0";
    }

    public static IMRClient read(final org.omg.CORBA.portable.InputStream _is) {
        // Passing the stub class lets the stream create the reference as an _IMRClientStub, which
        // narrow then returns without a remote check.
        return narrow(_is.read_Object(_IMRClientStub.class));
    }

    public static void write(
            final org.omg.CORBA.portable.OutputStream _out,
            final IMRClient s)
            throws java.lang.ClassCastException {
        _out.write_Object(s);
    }

    public static IMRClient narrow(final java.lang.Object _obj) {
        if (_obj == null) {
            return null;
        } else if (_obj.getClass() == _IMRClientStub.class) {
            return ((IMRClient) _obj);
        } else if (_obj instanceof IMRClient) {
            return ((IMRClient) _obj);
        } else if (_obj instanceof org.omg.CORBA.Object) {
            // The cast selects the org.omg.CORBA.Object overload, which can query the remote
            // object through _is_a. Any other Java object falls through to BAD_PARAM.
            return narrow((org.omg.CORBA.Object) _obj);
        }

        throw new org.omg.CORBA.BAD_PARAM("Failed to narrow in helper");
    }

    public static IMRClient narrow(final org.omg.CORBA.Object _obj) {
        if (_obj == null) {
            return null;
        } else if (_obj.getClass() == _IMRClientStub.class) {
            return ((IMRClient) _obj);
        } else if (_obj instanceof IMRClient) {
            return ((IMRClient) _obj);
        } else if (_obj._is_a("IDL:imr/IMRClient:1.0")) {
            final _IMRClientStub stub = new _IMRClientStub();
            stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) _obj)._get_delegate());
            return stub;
        }

        throw new org.omg.CORBA.BAD_PARAM("Narrow failed");
    }

    public static IMRClient unchecked_narrow(final org.omg.CORBA.Object _obj) {
        if (_obj == null) {
            return null;
        } else if (_obj.getClass() == _IMRClientStub.class) {
            return ((IMRClient) _obj);
        } else if (_obj instanceof IMRClient) {
            return ((IMRClient) _obj);
        } else {
            // Skips the _is_a check, so a reference of any interface is wrapped. The cast throws
            // ClassCastException if the object is not an ObjectImpl.
            final _IMRClientStub stub = new _IMRClientStub();
            stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) _obj)._get_delegate());
            return stub;
        }
    }
}

/*
 * Client-side proxy for a remote registry object. Each call either marshals its arguments into a
 * request, sends it through the ORB and unmarshals the reply, or, when the object reference is
 * colocated, hands the call straight to the local servant. Every operation has the same two-phase
 * shape: a loop that retries the remote path whenever the ORB raises a remarshal, then a fallback
 * that brackets the direct servant call with pre-invoke and post-invoke. Attribute reads and
 * writes travel under the _get_ and _set_ operation names, and plain operations under their own
 * names. Declared user exceptions are rebuilt from the reply by repository id, and any other id
 * becomes a RuntimeException.
 */
package org.syrimex.imrutility.imr;

import org.omg.CORBA.LongHolder;
import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _RegistryStub extends ObjectImpl implements Registry {
    /**
     * Passed to _servant_preinvoke as the operations type the colocated servant must implement,
     * and the returned servant is cast to it before each local call.
     */
    public static final Class _opsClass = RegistryOperations.class;

    /**
     * Repository ids this reference reports: the Registry id first and the Server id second.
     */
    private String[] ids = new String[]{"IDL:imr/Registry:1.0", "IDL:imr/Server:1.0"};

    /**
     * Returns the field's own array rather than a new one, so every caller sees the same instance
     * as the stub.
     */
    public String[] _ids() {
        return this.ids;
    }

    /**
     * Reads the heartbeat attribute. The wire type is unsigned 32-bit carried in a Java int, so
     * values above 2147483647 come back negative.
     */
    public int heartbeat() {
        // The locality test runs again on every pass, so after a RemarshalException the call can
        // move to the colocated path instead of resending.
        while (!_is_local()) {
            InputStream _is = null;
            try {
                // The true flag means a response is expected, so _invoke blocks until the reply or
                // an exception arrives.
                OutputStream _os = _request("_get_heartbeat", true);
                _is = _invoke(_os);
                return _is.read_ulong();
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                // Runs on success, retry and failure alike. _is starts as null so the release is
                // still well-defined when _invoke throws before a reply exists.
                _releaseReply(_is);
            }
        }
        // Reached only once the reference reports itself local. The operation name matches the
        // remote request so the ORB identifies the same operation.
        ServantObject _so = _servant_preinvoke("_get_heartbeat", _opsClass);
        // A null means the ORB declined a local call, and with the remote branch already skipped
        // there is no path left.
        if (_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        RegistryOperations _localServant = (RegistryOperations) _so.servant;
        int _result;
        try {
            _result = _localServant.heartbeat();
        } finally {
            // Post-invoke sits in finally so it always pairs with the pre-invoke, even when the
            // servant throws.
            _servant_postinvoke(_so);
        }
        return _result;
    }

    /**
     * Reads the aliveness policy attribute; the reply body is decoded entirely by
     * AlivenessPolicyHelper.
     */
    public AlivenessPolicy aliveness() {
        while (!_is_local()) {
            InputStream _is = null;
            try {
                OutputStream _os = _request("_get_aliveness", true);
                _is = _invoke(_os);
                return AlivenessPolicyHelper.read(_is);
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        }
        ServantObject _so = _servant_preinvoke("_get_aliveness", _opsClass);
        if (_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        RegistryOperations _localServant = (RegistryOperations) _so.servant;
        AlivenessPolicy _result;
        try {
            _result = _localServant.aliveness();
        } finally {
            _servant_postinvoke(_so);
        }
        return _result;
    }

    /**
     * The wait flag is the only argument. The reply carries no result, but the call still waits
     * for it because the request expects a response.
     */
    public void shutdown(boolean _wait) {
        while (!_is_local()) {
            InputStream _is = null;
            try {
                // Remarshalled retries rebuild the request from scratch, so the boolean is written
                // again on each pass.
                OutputStream _os = _request("shutdown", true);
                _os.write_boolean(_wait);
                _is = _invoke(_os);
                return;
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        }
        ServantObject _so = _servant_preinvoke("shutdown", _opsClass);
        if (_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        RegistryOperations _localServant = (RegistryOperations) _so.servant;
        try {
            _localServant.shutdown(_wait);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Reads the id attribute. It is unsigned 64-bit in a Java long, so ids at or above 2^63 read
     * as negative.
     */
    public long id() {
        while (!_is_local()) {
            InputStream _is = null;
            try {
                OutputStream _os = _request("_get_id", true);
                _is = _invoke(_os);
                return _is.read_ulonglong();
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        }
        ServantObject _so = _servant_preinvoke("_get_id", _opsClass);
        if (_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        RegistryOperations _localServant = (RegistryOperations) _so.servant;
        long _result;
        try {
            _result = _localServant.id();
        } finally {
            _servant_postinvoke(_so);
        }
        return _result;
    }

    /**
     * Attribute setter. It shares the aliveness name with the getter and differs only by its
     * parameter, while on the wire it uses _set_aliveness.
     */
    public void aliveness(AlivenessPolicy policy) {
        while (!_is_local()) {
            InputStream _is = null;
            try {
                OutputStream _os = _request("_set_aliveness", true);
                AlivenessPolicyHelper.write(_os, policy);
                _is = _invoke(_os);
                return;
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        }
        ServantObject _so = _servant_preinvoke("_set_aliveness", _opsClass);
        if (_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        RegistryOperations _localServant = (RegistryOperations) _so.servant;
        try {
            _localServant.aliveness(policy);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * The id is marshalled before the POA name sequence; the receiving side must unmarshal them in
     * that same order.
     */
    public void deregisterPOA(long id, String[] poas) throws NotFound {
        while (!_is_local()) {
            InputStream _is = null;
            try {
                OutputStream _os = _request("deregisterPOA", true);
                _os.write_ulonglong(id);
                POANameSeqHelper.write(_os, poas);
                _is = _invoke(_os);
                return;
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                // A matching repository id means the reply body holds a NotFound, which is decoded
                // from the exception's stream and thrown as the declared checked type.
                if (_id.equals("IDL:imr/NotFound:1.0")) {
                    throw NotFoundHelper.read(_ax.getInputStream());
                }
                // Any other id, including one from an exception the interface does not declare, is
                // reported only by its id string.
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        }
        ServantObject _so = _servant_preinvoke("deregisterPOA", _opsClass);
        if (_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        RegistryOperations _localServant = (RegistryOperations) _so.servant;
        try {
            _localServant.deregisterPOA(id, poas);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Sends the caller's id as an unsigned 64-bit argument and waits for an empty reply.
     */
    public void ping(long from) {
        while (!_is_local()) {
            InputStream _is = null;
            try {
                OutputStream _os = _request("ping", true);
                _os.write_ulonglong(from);
                _is = _invoke(_os);
                return;
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        }
        ServantObject _so = _servant_preinvoke("ping", _opsClass);
        if (_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        RegistryOperations _localServant = (RegistryOperations) _so.servant;
        try {
            _localServant.ping(from);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Sets the id attribute. A negative long goes out with the same 64 bits, so the far side reads
     * it as a large unsigned value.
     */
    public void id(long value) {
        while (!_is_local()) {
            InputStream _is = null;
            try {
                OutputStream _os = _request("_set_id", true);
                _os.write_ulonglong(value);
                _is = _invoke(_os);
                return;
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        }
        ServantObject _so = _servant_preinvoke("_set_id", _opsClass);
        if (_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        RegistryOperations _localServant = (RegistryOperations) _so.servant;
        try {
            _localServant.id(value);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * id is in-out: its current value is sent and then replaced by the id from the reply.
     * imrEndpoints is out-only and is filled from the reply; both holders must be non-null.
     */
    public void registerPOA(LongHolder id, String[] poas, Registration reg, EndpointProfileSeqHolder imrEndpoints) throws ImplActive, NotFound, AlreadyRegistered {
        while (!_is_local()) {
            InputStream _is = null;
            try {
                OutputStream _os = _request("registerPOA", true);
                // The id, the POA names and the registration must be written in this order to
                // match how the operation's parameters are read.
                _os.write_ulonglong(id.value);
                POANameSeqHelper.write(_os, poas);
                RegistrationHelper.write(_os, reg);
                _is = _invoke(_os);
                // Reply fields are read in declared order, the returned id first and then the
                // endpoint sequence. The holders change only after a successful reply.
                id.value = _is.read_ulonglong();
                imrEndpoints.value = EndpointProfileSeqHelper.read(_is);
                return;
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                // Three declared exceptions are matched by repository id, each decoded by its own
                // helper. An unmatched id falls through to the RuntimeException below.
                if (_id.equals("IDL:imr/ImplActive:1.0")) {
                    throw ImplActiveHelper.read(_ax.getInputStream());
                } else if (_id.equals("IDL:imr/NotFound:1.0")) {
                    throw NotFoundHelper.read(_ax.getInputStream());
                } else if (_id.equals("IDL:imr/AlreadyRegistered:1.0")) {
                    throw AlreadyRegisteredHelper.read(_ax.getInputStream());
                }
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        }
        ServantObject _so = _servant_preinvoke("registerPOA", _opsClass);
        if (_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        RegistryOperations _localServant = (RegistryOperations) _so.servant;
        try {
            // Locally the same holder objects are handed over, so the servant sets id.value and
            // imrEndpoints.value itself.
            _localServant.registerPOA(id, poas, reg, imrEndpoints);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Written as unsigned 32-bit. A negative int keeps its bit pattern and arrives as a value
     * above 2147483647.
     */
    public void heartbeat(int value) {
        while (!_is_local()) {
            InputStream _is = null;
            try {
                OutputStream _os = _request("_set_heartbeat", true);
                _os.write_ulong(value);
                _is = _invoke(_os);
                return;
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        }
        ServantObject _so = _servant_preinvoke("_set_heartbeat", _opsClass);
        if (_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        RegistryOperations _localServant = (RegistryOperations) _so.servant;
        try {
            _localServant.heartbeat(value);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Takes no arguments; the whole reply body is one unsigned 64-bit value.
     */
    public long nextID() {
        while (!_is_local()) {
            InputStream _is = null;
            try {
                OutputStream _os = _request("nextID", true);
                _is = _invoke(_os);
                // As with id, a value at or above 2^63 appears negative in the Java long.
                long _result = _is.read_ulonglong();
                return _result;
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        }
        ServantObject _so = _servant_preinvoke("nextID", _opsClass);
        if (_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        RegistryOperations _localServant = (RegistryOperations) _so.servant;
        long _result;
        try {
            _result = _localServant.nextID();
        } finally {
            _servant_postinvoke(_so);
        }
        return _result;
    }
}

/*
 * Client-side proxy for a remote Activator, whose methods either send a request and decode the
 * reply, or call the servant directly when it lives in this process. A remote call builds its
 * request named after the IDL operation (attribute access uses _get_ and _set_ names), writes the
 * arguments in IDL order, and reads results in reply order. A RemarshalException makes the loop
 * rebuild and resend the request. Declared user exceptions come back as typed exceptions chosen by
 * repository id, and any other id becomes a RuntimeException. The local path brackets the servant
 * call with _servant_preinvoke and _servant_postinvoke.
 */
package org.syrimex.imrutility.imr;

/**
 * Generated from IDL interface "Activator"
 * 
 */
public class _ActivatorStub extends org.omg.CORBA.portable.ObjectImpl implements
        org.syrimex.imrutility.imr.Activator {
    /**
     * Repository ids this reference reports, Activator first; Server is listed because Activator
     * inherits its operations, which have the same signatures ServerOperations declares.
     */
    private String[] ids = { "IDL:imr/Activator:1.0", "IDL:imr/Server:1.0" };

    /**
     * The hook ObjectImpl subclasses supply to report their repository ids; it returns the field
     * itself.
     */
    public String[] _ids() {
        return ids;
    }

    /**
     * Passed to _servant_preinvoke as the type a local servant must have, and the local path casts
     * the servant to that interface.
     */
    public final static Class _opsClass = org.syrimex.imrutility.imr.ActivatorOperations.class;

    /**
     * Generated from operation "_get_heartbeat"
     * 
     * @return The return value
     */
    public int heartbeat() {
        // The loop runs only while the target is remote; each pass builds a fresh request, and
        // once _is_local is true the call falls through to the in-process path below.
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                // _get_heartbeat is the wire name for reading the heartbeat attribute, and true
                // asks for a reply, so _invoke waits for one.
                org.omg.CORBA.portable.OutputStream $out = _request("_get_heartbeat", true);
                $in = _invoke($out);
                // The attribute travels as an unsigned 32-bit value read into a signed int, so
                // 4294967295 on the wire comes back as -1.
                int $result = $in.read_ulong();
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException e) {
                String $_id = e.getId();
                throw new RuntimeException("Unexpected exception " + $_id);
            } catch (org.omg.CORBA.portable.RemarshalException e) {
                // RemarshalException means the ORB needs the request sent again, for example after
                // a location forward; continue rebuilds it on the next pass and re-checks
                // _is_local first.
                continue;
            } finally {
                // Runs on every exit, whether by return, throw or continue, so each reply stream
                // is handed back to the ORB; $in is still null if _invoke failed before returning.
                _releaseReply($in);
            }
        }
        // In-process path: the ORB returns a ServantObject wrapping the servant, checked against
        // _opsClass, or null when it will not dispatch locally.
        org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("_get_heartbeat", _opsClass);
        // With no local servant the call fails with UNKNOWN rather than falling back to a remote
        // request.
        if ($so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        org.syrimex.imrutility.imr.ActivatorOperations $self = (org.syrimex.imrutility.imr.ActivatorOperations) $so.servant;
        int $result;
        // postinvoke sits in finally so it pairs with the preinvoke even when the servant throws.
        try {
            $result = $self.heartbeat();
        } finally {
            _servant_postinvoke($so);
        }
        return $result;
    }

    /**
     * Generated from operation "listPOACommands"
     * 
     * @param name
     *            The input parameter
     * 
     * @return The return value
     */
    public org.syrimex.imrutility.imr.CommandInfo[] listPOACommands(org.syrimex.imrutility.imr.ServerName name) {
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request("listPOACommands", true);
                // The server name is the only argument, written by ServerNameHelper in the layout
                // the receiver reads.
                org.syrimex.imrutility.imr.ServerNameHelper.write($out, name);
                $in = _invoke($out);
                // The whole CommandInfo sequence is decoded before returning, and the finally
                // block then releases the reply.
                org.syrimex.imrutility.imr.CommandInfo[] $result = org.syrimex.imrutility.imr.CommandInfoSeqHelper
                        .read($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException e) {
                String $_id = e.getId();
                throw new RuntimeException("Unexpected exception " + $_id);
            } catch (org.omg.CORBA.portable.RemarshalException e) {
                continue;
            } finally {
                _releaseReply($in);
            }
        }
        org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("listPOACommands", _opsClass);
        if ($so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        // The servant gets the caller's own name object, with no marshalling in between.
        org.syrimex.imrutility.imr.ActivatorOperations $self = (org.syrimex.imrutility.imr.ActivatorOperations) $so.servant;
        org.syrimex.imrutility.imr.CommandInfo[] $result;
        try {
            $result = $self.listPOACommands(name);
        } finally {
            _servant_postinvoke($so);
        }
        return $result;
    }

    /**
     * Generated from operation "startServer"
     * 
     * @param name
     *            The input parameter
     * @param shared
     *            The input parameter
     * 
     * @throws StartupFailed
     * 
     * @throws UnknownServer
     */
    public void startServer(org.syrimex.imrutility.imr.ServerName name, boolean shared)
            throws org.syrimex.imrutility.imr.StartupFailed,
            org.syrimex.imrutility.imr.UnknownServer {
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request("startServer", true);
                org.syrimex.imrutility.imr.ServerNameHelper.write($out, name);
                // shared is written after name because the receiver reads the arguments in IDL
                // parameter order; swapping the two lines would break decoding.
                $out.write_boolean(shared);
                $in = _invoke($out);
                // A void operation: a normal return from _invoke leaves nothing to read, and the
                // reply is still released in finally.
                return;
            } catch (org.omg.CORBA.portable.ApplicationException e) {
                String $_id = e.getId();
                // The two declared exceptions are told apart by repository id; the matching helper
                // reads the body from the exception stream, which begins with that id, and its
                // result is thrown. Any other id becomes a RuntimeException.
                if ($_id.equals("IDL:imr/StartupFailed:1.0"))
                    throw org.syrimex.imrutility.imr.StartupFailedHelper.read(e.getInputStream());
                else if ($_id.equals("IDL:imr/UnknownServer:1.0"))
                    throw org.syrimex.imrutility.imr.UnknownServerHelper.read(e.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + $_id);
            } catch (org.omg.CORBA.portable.RemarshalException e) {
                continue;
            } finally {
                _releaseReply($in);
            }
        }
        org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("startServer", _opsClass);
        if ($so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        org.syrimex.imrutility.imr.ActivatorOperations $self = (org.syrimex.imrutility.imr.ActivatorOperations) $so.servant;
        try {
            // Locally, StartupFailed and UnknownServer from the servant pass straight to the
            // caller, after postinvoke runs.
            $self.startServer(name, shared);
        } finally {
            _servant_postinvoke($so);
        }
    }

    /**
     * Generated from operation "addCommand"
     * 
     * @param info
     *            The input parameter
     * 
     * @throws AlreadyRegistered
     */
    public void addCommand(org.syrimex.imrutility.imr.CommandInfo info)
            throws org.syrimex.imrutility.imr.AlreadyRegistered {
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request("addCommand", true);
                // The CommandInfo struct is the single argument, marshalled field by field by
                // CommandInfoHelper.
                org.syrimex.imrutility.imr.CommandInfoHelper.write($out, info);
                $in = _invoke($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException e) {
                String $_id = e.getId();
                // AlreadyRegistered is the only declared exception, so it is the only id turned
                // back into a typed exception; for example a NotFound reply here would surface as
                // a RuntimeException.
                if ($_id.equals("IDL:imr/AlreadyRegistered:1.0"))
                    throw org.syrimex.imrutility.imr.AlreadyRegisteredHelper.read(e.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + $_id);
            } catch (org.omg.CORBA.portable.RemarshalException e) {
                continue;
            } finally {
                _releaseReply($in);
            }
        }
        org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("addCommand", _opsClass);
        if ($so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        org.syrimex.imrutility.imr.ActivatorOperations $self = (org.syrimex.imrutility.imr.ActivatorOperations) $so.servant;
        try {
            $self.addCommand(info);
        } finally {
            _servant_postinvoke($so);
        }
    }

    /**
     * Generated from operation "listCommands"
     * 
     * @return The return value
     */
    public org.syrimex.imrutility.imr.CommandInfo[] listCommands() {
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                // No arguments, so the request carries only the operation name before it is sent.
                org.omg.CORBA.portable.OutputStream $out = _request("listCommands", true);
                $in = _invoke($out);
                // The reply holds just the CommandInfo sequence, decoded in one call.
                org.syrimex.imrutility.imr.CommandInfo[] $result = org.syrimex.imrutility.imr.CommandInfoSeqHelper
                        .read($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException e) {
                String $_id = e.getId();
                throw new RuntimeException("Unexpected exception " + $_id);
            } catch (org.omg.CORBA.portable.RemarshalException e) {
                continue;
            } finally {
                _releaseReply($in);
            }
        }
        org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("listCommands", _opsClass);
        if ($so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        org.syrimex.imrutility.imr.ActivatorOperations $self = (org.syrimex.imrutility.imr.ActivatorOperations) $so.servant;
        org.syrimex.imrutility.imr.CommandInfo[] $result;
        try {
            // Locally the servant's array is returned as is, since nothing is marshalled.
            $result = $self.listCommands();
        } finally {
            _servant_postinvoke($so);
        }
        return $result;
    }

    /**
     * Generated from operation "shutdown"
     * 
     * @param _wait
     *            The input parameter
     */
    public void shutdown(boolean _wait) {
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request("shutdown", true);
                // The _wait flag is the only argument; the stub returns as soon as the reply
                // arrives.
                $out.write_boolean(_wait);
                $in = _invoke($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException e) {
                String $_id = e.getId();
                throw new RuntimeException("Unexpected exception " + $_id);
            } catch (org.omg.CORBA.portable.RemarshalException e) {
                continue;
            } finally {
                _releaseReply($in);
            }
        }
        org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("shutdown", _opsClass);
        if ($so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        org.syrimex.imrutility.imr.ActivatorOperations $self = (org.syrimex.imrutility.imr.ActivatorOperations) $so.servant;
        try {
            // The local servant receives the flag directly and postinvoke runs once it returns or
            // throws.
            $self.shutdown(_wait);
        } finally {
            _servant_postinvoke($so);
        }
    }

    /**
     * Generated from operation "_get_id"
     * 
     * @return The return value
     */
    public long id() {
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request("_get_id", true);
                $in = _invoke($out);
                // The id is read as an unsigned 64-bit value into a signed long, so values of 2^63
                // or more come back negative; 18446744073709551615 reads as -1.
                long $result = $in.read_ulonglong();
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException e) {
                String $_id = e.getId();
                throw new RuntimeException("Unexpected exception " + $_id);
            } catch (org.omg.CORBA.portable.RemarshalException e) {
                continue;
            } finally {
                _releaseReply($in);
            }
        }
        org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("_get_id", _opsClass);
        if ($so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        org.syrimex.imrutility.imr.ActivatorOperations $self = (org.syrimex.imrutility.imr.ActivatorOperations) $so.servant;
        long $result;
        try {
            // The local path returns the servant's long without any conversion.
            $result = $self.id();
        } finally {
            _servant_postinvoke($so);
        }
        return $result;
    }

    /**
     * Generated from operation "ping"
     * 
     * @param from
     *            The input parameter
     */
    public void ping(long from) {
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request("ping", true);
                // from goes out as unsigned 64-bit, so a negative Java long is sent with the same
                // bits, for example -1 as 18446744073709551615.
                $out.write_ulonglong(from);
                $in = _invoke($out);
                // ping returns nothing; reaching this line means the reply came back without an
                // exception.
                return;
            } catch (org.omg.CORBA.portable.ApplicationException e) {
                String $_id = e.getId();
                throw new RuntimeException("Unexpected exception " + $_id);
            } catch (org.omg.CORBA.portable.RemarshalException e) {
                continue;
            } finally {
                _releaseReply($in);
            }
        }
        org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("ping", _opsClass);
        if ($so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        org.syrimex.imrutility.imr.ActivatorOperations $self = (org.syrimex.imrutility.imr.ActivatorOperations) $so.servant;
        try {
            $self.ping(from);
        } finally {
            _servant_postinvoke($so);
        }
    }

    /**
     * Generated from operation "removeCommand"
     * 
     * @param name
     *            The input parameter
     * 
     * @throws NotFound
     */
    public void removeCommand(org.syrimex.imrutility.imr.ServerName name)
            throws org.syrimex.imrutility.imr.NotFound {
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request("removeCommand", true);
                // The name to remove is the only argument, in ServerNameHelper's layout.
                org.syrimex.imrutility.imr.ServerNameHelper.write($out, name);
                $in = _invoke($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException e) {
                String $_id = e.getId();
                // NotFound is the only declared exception and is rebuilt from the reply stream;
                // any other id becomes a RuntimeException.
                if ($_id.equals("IDL:imr/NotFound:1.0"))
                    throw org.syrimex.imrutility.imr.NotFoundHelper.read(e.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + $_id);
            } catch (org.omg.CORBA.portable.RemarshalException e) {
                continue;
            } finally {
                _releaseReply($in);
            }
        }
        org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("removeCommand", _opsClass);
        if ($so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        org.syrimex.imrutility.imr.ActivatorOperations $self = (org.syrimex.imrutility.imr.ActivatorOperations) $so.servant;
        try {
            // Locally a NotFound from the servant passes to the caller unchanged.
            $self.removeCommand(name);
        } finally {
            _servant_postinvoke($so);
        }
    }

    /**
     * Generated from operation "_set_id"
     * 
     * @param value
     *            The input parameter
     */
    public void id(long value) {
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                // _set_id is the setter for the id attribute on the wire.
                org.omg.CORBA.portable.OutputStream $out = _request("_set_id", true);
                // The new id is sent as unsigned 64-bit with the same bits as the Java long.
                $out.write_ulonglong(value);
                $in = _invoke($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException e) {
                String $_id = e.getId();
                throw new RuntimeException("Unexpected exception " + $_id);
            } catch (org.omg.CORBA.portable.RemarshalException e) {
                continue;
            } finally {
                _releaseReply($in);
            }
        }
        org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("_set_id", _opsClass);
        if ($so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        org.syrimex.imrutility.imr.ActivatorOperations $self = (org.syrimex.imrutility.imr.ActivatorOperations) $so.servant;
        try {
            // Locally the setter is called directly with the caller's value.
            $self.id(value);
        } finally {
            _servant_postinvoke($so);
        }
    }

    /**
     * Generated from operation "_set_heartbeat"
     * 
     * @param value
     *            The input parameter
     */
    public void heartbeat(int value) {
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                // _set_heartbeat writes the heartbeat attribute; it has no result to read.
                org.omg.CORBA.portable.OutputStream $out = _request("_set_heartbeat", true);
                // Sent as unsigned 32-bit with the int's bits, so -1 goes out as 4294967295, the
                // mirror of the read in heartbeat().
                $out.write_ulong(value);
                $in = _invoke($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException e) {
                String $_id = e.getId();
                throw new RuntimeException("Unexpected exception " + $_id);
            } catch (org.omg.CORBA.portable.RemarshalException e) {
                continue;
            } finally {
                _releaseReply($in);
            }
        }
        org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("_set_heartbeat", _opsClass);
        if ($so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        org.syrimex.imrutility.imr.ActivatorOperations $self = (org.syrimex.imrutility.imr.ActivatorOperations) $so.servant;
        try {
            $self.heartbeat(value);
        } finally {
            _servant_postinvoke($so);
        }
    }

    /**
     * Generated from operation "serverStarted"
     * 
     * @param name
     *            The input parameter
     * 
     * @throws UnknownServer
     */
    public void serverStarted(org.syrimex.imrutility.imr.ServerName name)
            throws org.syrimex.imrutility.imr.UnknownServer {
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                // serverStarted takes a server name and returns nothing.
                org.omg.CORBA.portable.OutputStream $out = _request("serverStarted", true);
                org.syrimex.imrutility.imr.ServerNameHelper.write($out, name);
                $in = _invoke($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException e) {
                String $_id = e.getId();
                // UnknownServer is the only declared exception; its helper checks the id again
                // while reading the name from the stream.
                if ($_id.equals("IDL:imr/UnknownServer:1.0"))
                    throw org.syrimex.imrutility.imr.UnknownServerHelper.read(e.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + $_id);
            } catch (org.omg.CORBA.portable.RemarshalException e) {
                continue;
            } finally {
                _releaseReply($in);
            }
        }
        org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("serverStarted", _opsClass);
        if ($so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        org.syrimex.imrutility.imr.ActivatorOperations $self = (org.syrimex.imrutility.imr.ActivatorOperations) $so.servant;
        try {
            // Locally the servant may throw UnknownServer directly, and postinvoke still runs in
            // finally.
            $self.serverStarted(name);
        } finally {
            _servant_postinvoke($so);
        }
    }
}

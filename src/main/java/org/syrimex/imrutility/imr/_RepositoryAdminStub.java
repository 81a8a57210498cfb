/*
 * Client-side proxy for a remote RepositoryAdmin, covering its own operations and those it
 * inherits: server operations such as id, heartbeat, ping and shutdown, and registerIMR. Each
 * method either sends a request named after the IDL operation, with _get_ and _set_ prefixes for
 * attributes, and decodes the reply in order, or calls an in-process servant between
 * _servant_preinvoke and _servant_postinvoke. Remote calls loop so a RemarshalException resends
 * the request. Declared user exceptions are rebuilt from the reply by repository id, other ids
 * become RuntimeException, and unsigned IDL integers map bit for bit onto Java int and long.
 */
package org.syrimex.imrutility.imr;

/**
 * Generated from IDL interface "RepositoryAdmin"
 * 
 */
public class _RepositoryAdminStub extends org.omg.CORBA.portable.ObjectImpl implements
        org.syrimex.imrutility.imr.RepositoryAdmin {
    /**
     * Ids this reference reports, RepositoryAdmin first and then the interfaces it inherits.
     */
    private String[] ids = { "IDL:imr/RepositoryAdmin:1.0", "IDL:imr/Repository:1.0", "IDL:imr/Server:1.0", "IDL:imr/IMRClient:1.0", "IDL:imr/Registry:1.0" };

    public String[] _ids() {
        return ids;
    }

    /**
     * The type a local servant must have; every local path casts to it.
     */
    public final static Class _opsClass = org.syrimex.imrutility.imr.RepositoryAdminOperations.class;

    /**
     * Generated from operation "_set_checkAlive"
     * 
     * @param value
     *            The input parameter
     */
    public void checkAlive(boolean value) {
        // Remote loop: runs until a reply or an exception ends the call, and stops looping once
        // _is_local reports an in-process servant.
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                // Setter for the checkAlive attribute; true means the caller waits for a reply.
                org.omg.CORBA.portable.OutputStream $out = _request("_set_checkAlive", true);
                // The boolean is the only argument.
                $out.write_boolean(value);
                $in = _invoke($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException e) {
                // No user exceptions are declared, so the id is wrapped in a RuntimeException and
                // the exception body is not read.
                String $_id = e.getId();
                throw new RuntimeException("Unexpected exception " + $_id);
            } catch (org.omg.CORBA.portable.RemarshalException e) {
                // A RemarshalException from _invoke means the ORB needs the request sent again,
                // for example after a location forward, so the next pass builds it anew.
                continue;
            } finally {
                // Always releases the reply stream, including on throw or continue; $in is null
                // when _invoke never returned one.
                _releaseReply($in);
            }
        }
        // The ORB returns the servant wrapped in a ServantObject when it can dispatch locally, or
        // null.
        org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("_set_checkAlive", _opsClass);
        // A null result fails with UNKNOWN; there is no fallback to the remote path.
        if ($so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        org.syrimex.imrutility.imr.RepositoryAdminOperations $self = (org.syrimex.imrutility.imr.RepositoryAdminOperations) $so.servant;
        // try/finally guarantees postinvoke follows preinvoke even if the servant throws.
        try {
            $self.checkAlive(value);
        } finally {
            _servant_postinvoke($so);
        }
    }

    /**
     * Generated from operation "imrLocateRequest"
     * 
     * @param impl
     *            The input parameter
     * @param poas
     *            The input parameter
     * 
     * @return The return value
     */
    public org.syrimex.imrutility.imr.EndpointProfile[] imrLocateRequest(String impl, String[] poas) {
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request("imrLocateRequest", true);
                // impl is written first and the POA name sequence second, matching the IDL
                // parameter order the receiver reads in.
                $out.write_string(impl);
                // POANameSeqHelper writes the String array as an IDL sequence of names.
                org.syrimex.imrutility.imr.POANameSeqHelper.write($out, poas);
                $in = _invoke($out);
                // The reply is a single EndpointProfile sequence, decoded by its helper.
                org.syrimex.imrutility.imr.EndpointProfile[] $result = org.syrimex.imrutility.imr.EndpointProfileSeqHelper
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
        org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("imrLocateRequest", _opsClass);
        if ($so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        org.syrimex.imrutility.imr.RepositoryAdminOperations $self = (org.syrimex.imrutility.imr.RepositoryAdminOperations) $so.servant;
        org.syrimex.imrutility.imr.EndpointProfile[] $result;
        try {
            // Locally both arguments reach the servant as the caller's own objects, unmarshalled.
            $result = $self.imrLocateRequest(impl, poas);
        } finally {
            _servant_postinvoke($so);
        }
        return $result;
    }

    /**
     * Generated from operation "listServers"
     * 
     * @param name
     *            The input parameter
     * 
     * @return The return value
     * 
     * @throws NotFound
     */
    public org.syrimex.imrutility.imr.ServerInfo[] listServers(org.syrimex.imrutility.imr.ServerName name)
            throws org.syrimex.imrutility.imr.NotFound {
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request("listServers", true);
                // The server name used to filter the listing is the single argument.
                org.syrimex.imrutility.imr.ServerNameHelper.write($out, name);
                $in = _invoke($out);
                // The ServerInfo sequence is fully decoded before the reply is released.
                org.syrimex.imrutility.imr.ServerInfo[] $result = org.syrimex.imrutility.imr.ServerInfoSeqHelper
                        .read($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException e) {
                String $_id = e.getId();
                // NotFound is rebuilt from the exception stream and thrown; other ids become
                // RuntimeException.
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
        org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("listServers", _opsClass);
        if ($so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        org.syrimex.imrutility.imr.RepositoryAdminOperations $self = (org.syrimex.imrutility.imr.RepositoryAdminOperations) $so.servant;
        org.syrimex.imrutility.imr.ServerInfo[] $result;
        try {
            $result = $self.listServers(name);
        } finally {
            _servant_postinvoke($so);
        }
        return $result;
    }

    /**
     * Generated from operation "removeImpl"
     * 
     * @param name
     *            The input parameter
     * @param startupLocation
     *            The input parameter
     * 
     * @throws ImplActive
     * 
     * @throws NotFound
     */
    public void removeImpl(org.syrimex.imrutility.imr.ServerName name, org.syrimex.imrutility.imr.Activator startupLocation)
            throws org.syrimex.imrutility.imr.ImplActive,
            org.syrimex.imrutility.imr.NotFound {
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request("removeImpl", true);
                // name goes first, then the Activator reference, in IDL parameter order.
                org.syrimex.imrutility.imr.ServerNameHelper.write($out, name);
                // The Activator is marshalled as an object reference by ActivatorHelper.
                org.syrimex.imrutility.imr.ActivatorHelper.write($out, startupLocation);
                $in = _invoke($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException e) {
                String $_id = e.getId();
                // Two declared exceptions, ImplActive and NotFound, are matched by exact
                // repository id; an unmatched id becomes a RuntimeException.
                if ($_id.equals("IDL:imr/ImplActive:1.0"))
                    throw org.syrimex.imrutility.imr.ImplActiveHelper.read(e.getInputStream());
                else if ($_id.equals("IDL:imr/NotFound:1.0"))
                    throw org.syrimex.imrutility.imr.NotFoundHelper.read(e.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + $_id);
            } catch (org.omg.CORBA.portable.RemarshalException e) {
                continue;
            } finally {
                _releaseReply($in);
            }
        }
        org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("removeImpl", _opsClass);
        if ($so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        org.syrimex.imrutility.imr.RepositoryAdminOperations $self = (org.syrimex.imrutility.imr.RepositoryAdminOperations) $so.servant;
        try {
            // Locally ImplActive and NotFound pass from the servant straight to the caller.
            $self.removeImpl(name, startupLocation);
        } finally {
            _servant_postinvoke($so);
        }
    }

    /**
     * Generated from operation "_get_aliveness"
     * 
     * @return The return value
     */
    public org.syrimex.imrutility.imr.AlivenessPolicy aliveness() {
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                // Getter for the aliveness attribute, sent with no arguments.
                org.omg.CORBA.portable.OutputStream $out = _request("_get_aliveness", true);
                $in = _invoke($out);
                // The attribute's value is decoded by AlivenessPolicyHelper from the reply.
                org.syrimex.imrutility.imr.AlivenessPolicy $result = org.syrimex.imrutility.imr.AlivenessPolicyHelper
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
        org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("_get_aliveness", _opsClass);
        if ($so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        org.syrimex.imrutility.imr.RepositoryAdminOperations $self = (org.syrimex.imrutility.imr.RepositoryAdminOperations) $so.servant;
        org.syrimex.imrutility.imr.AlivenessPolicy $result;
        try {
            // Locally the servant's AlivenessPolicy object is returned as is.
            $result = $self.aliveness();
        } finally {
            _servant_postinvoke($so);
        }
        return $result;
    }

    /**
     * Generated from operation "registerIMR"
     * 
     * @param rep
     *            The input parameter
     */
    public void registerIMR(org.syrimex.imrutility.imr.Repository rep) {
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                // registerIMR is inherited, which is why IMRClient appears among the ids.
                org.omg.CORBA.portable.OutputStream $out = _request("registerIMR", true);
                // The Repository reference is the single argument, written by RepositoryHelper.
                org.syrimex.imrutility.imr.RepositoryHelper.write($out, rep);
                $in = _invoke($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException e) {
                String $_id = e.getId();
                // Nothing is declared for this operation, so every user exception ends as a
                // RuntimeException.
                throw new RuntimeException("Unexpected exception " + $_id);
            } catch (org.omg.CORBA.portable.RemarshalException e) {
                continue;
            } finally {
                _releaseReply($in);
            }
        }
        org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("registerIMR", _opsClass);
        if ($so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        org.syrimex.imrutility.imr.RepositoryAdminOperations $self = (org.syrimex.imrutility.imr.RepositoryAdminOperations) $so.servant;
        try {
            $self.registerIMR(rep);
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
                // _set_id writes the inherited id attribute.
                org.omg.CORBA.portable.OutputStream $out = _request("_set_id", true);
                // Sent as unsigned 64-bit with the Java long's bits, so -1 goes out as
                // 18446744073709551615.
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
        org.syrimex.imrutility.imr.RepositoryAdminOperations $self = (org.syrimex.imrutility.imr.RepositoryAdminOperations) $so.servant;
        try {
            $self.id(value);
        } finally {
            _servant_postinvoke($so);
        }
    }

    /**
     * Generated from operation "listAllImpls"
     * 
     * @return The return value
     */
    public org.syrimex.imrutility.imr.ImplInfo[] listAllImpls() {
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                // A no-argument call whose whole result is the implementation list.
                org.omg.CORBA.portable.OutputStream $out = _request("listAllImpls", true);
                $in = _invoke($out);
                // ImplInfoSeqHelper decodes every ImplInfo before the method returns.
                org.syrimex.imrutility.imr.ImplInfo[] $result = org.syrimex.imrutility.imr.ImplInfoSeqHelper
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
        org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("listAllImpls", _opsClass);
        if ($so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        org.syrimex.imrutility.imr.RepositoryAdminOperations $self = (org.syrimex.imrutility.imr.RepositoryAdminOperations) $so.servant;
        org.syrimex.imrutility.imr.ImplInfo[] $result;
        try {
            // Locally the servant's array is handed back unchanged.
            $result = $self.listAllImpls();
        } finally {
            _servant_postinvoke($so);
        }
        return $result;
    }

    /**
     * Generated from operation "nextID"
     * 
     * @return The return value
     */
    public long nextID() {
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                // nextID is an operation rather than an attribute, so it has no _get_ prefix.
                org.omg.CORBA.portable.OutputStream $out = _request("nextID", true);
                $in = _invoke($out);
                // The result is unsigned 64-bit read into a signed long, so ids of 2^63 or more
                // come back negative.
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
        org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("nextID", _opsClass);
        if ($so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        org.syrimex.imrutility.imr.RepositoryAdminOperations $self = (org.syrimex.imrutility.imr.RepositoryAdminOperations) $so.servant;
        long $result;
        try {
            // The servant's long is returned without conversion.
            $result = $self.nextID();
        } finally {
            _servant_postinvoke($so);
        }
        return $result;
    }

    /**
     * Generated from operation "_set_aliveness"
     * 
     * @param value
     *            The input parameter
     */
    public void aliveness(org.syrimex.imrutility.imr.AlivenessPolicy value) {
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                // Setter for aliveness; the policy value is the only argument.
                org.omg.CORBA.portable.OutputStream $out = _request("_set_aliveness", true);
                // AlivenessPolicyHelper writes the value in the layout the _get_aliveness reply
                // uses.
                org.syrimex.imrutility.imr.AlivenessPolicyHelper.write($out, value);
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
        org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("_set_aliveness", _opsClass);
        if ($so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        org.syrimex.imrutility.imr.RepositoryAdminOperations $self = (org.syrimex.imrutility.imr.RepositoryAdminOperations) $so.servant;
        try {
            // Locally the caller's policy object is passed to the servant directly.
            $self.aliveness(value);
        } finally {
            _servant_postinvoke($so);
        }
    }

    /**
     * Generated from operation "_get_allowAuto"
     * 
     * @return The return value
     */
    public boolean allowAuto() {
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                // Getter for allowAuto, which takes no arguments.
                org.omg.CORBA.portable.OutputStream $out = _request("_get_allowAuto", true);
                $in = _invoke($out);
                // The attribute comes back as a single boolean.
                boolean $result = $in.read_boolean();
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
        org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("_get_allowAuto", _opsClass);
        if ($so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        org.syrimex.imrutility.imr.RepositoryAdminOperations $self = (org.syrimex.imrutility.imr.RepositoryAdminOperations) $so.servant;
        boolean $result;
        try {
            // The local servant's boolean is returned directly.
            $result = $self.allowAuto();
        } finally {
            _servant_postinvoke($so);
        }
        return $result;
    }

    /**
     * Generated from operation "addImpl"
     * 
     * @param iInfo
     *            The input parameter
     * @param startupLocation
     *            The input parameter
     * 
     * @throws AlreadyRegistered
     */
    public void addImpl(org.syrimex.imrutility.imr.ImplInfo iInfo, org.syrimex.imrutility.imr.Activator startupLocation)
            throws org.syrimex.imrutility.imr.AlreadyRegistered {
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request("addImpl", true);
                // The ImplInfo struct is written first, then the Activator reference, in IDL
                // order.
                org.syrimex.imrutility.imr.ImplInfoHelper.write($out, iInfo);
                // The startup location is marshalled as an object reference.
                org.syrimex.imrutility.imr.ActivatorHelper.write($out, startupLocation);
                $in = _invoke($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException e) {
                String $_id = e.getId();
                // AlreadyRegistered is the only declared exception; anything else is wrapped in a
                // RuntimeException.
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
        org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("addImpl", _opsClass);
        if ($so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        org.syrimex.imrutility.imr.RepositoryAdminOperations $self = (org.syrimex.imrutility.imr.RepositoryAdminOperations) $so.servant;
        try {
            // Locally AlreadyRegistered propagates from the servant, and postinvoke runs in
            // finally.
            $self.addImpl(iInfo, startupLocation);
        } finally {
            _servant_postinvoke($so);
        }
    }

    /**
     * Generated from operation "_get_heartbeat"
     * 
     * @return The return value
     */
    public int heartbeat() {
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                // heartbeat is inherited, so this getter reads the same attribute ServerOperations
                // declares.
                org.omg.CORBA.portable.OutputStream $out = _request("_get_heartbeat", true);
                $in = _invoke($out);
                // Unsigned 32-bit read into a signed int: 4294967295 becomes -1.
                int $result = $in.read_ulong();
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
        org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("_get_heartbeat", _opsClass);
        if ($so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        org.syrimex.imrutility.imr.RepositoryAdminOperations $self = (org.syrimex.imrutility.imr.RepositoryAdminOperations) $so.servant;
        int $result;
        try {
            // Locally the int is returned without conversion.
            $result = $self.heartbeat();
        } finally {
            _servant_postinvoke($so);
        }
        return $result;
    }

    /**
     * Generated from operation "deregisterPOA"
     * 
     * @param id
     *            The input parameter
     * @param poas
     *            The input parameter
     * 
     * @throws NotFound
     */
    public void deregisterPOA(long id, String[] poas)
            throws org.syrimex.imrutility.imr.NotFound {
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request("deregisterPOA", true);
                // The id goes out as unsigned 64-bit, ahead of the POA names, in IDL parameter
                // order.
                $out.write_ulonglong(id);
                // The names of the POAs to deregister follow as a sequence.
                org.syrimex.imrutility.imr.POANameSeqHelper.write($out, poas);
                $in = _invoke($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException e) {
                String $_id = e.getId();
                // NotFound is rebuilt from the reply and thrown; other ids become
                // RuntimeException.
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
        org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("deregisterPOA", _opsClass);
        if ($so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        org.syrimex.imrutility.imr.RepositoryAdminOperations $self = (org.syrimex.imrutility.imr.RepositoryAdminOperations) $so.servant;
        try {
            // Locally the servant receives the id and the caller's array directly.
            $self.deregisterPOA(id, poas);
        } finally {
            _servant_postinvoke($so);
        }
    }

    /**
     * Generated from operation "_set_activeTimeout"
     * 
     * @param value
     *            The input parameter
     */
    public void activeTimeout(int value) {
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                // Setter for the activeTimeout attribute.
                org.omg.CORBA.portable.OutputStream $out = _request("_set_activeTimeout", true);
                // Sent as unsigned 32-bit with the int's bits, so a negative int arrives as a
                // large value; -1 becomes 4294967295.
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
        org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("_set_activeTimeout", _opsClass);
        if ($so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        org.syrimex.imrutility.imr.RepositoryAdminOperations $self = (org.syrimex.imrutility.imr.RepositoryAdminOperations) $so.servant;
        try {
            // Locally the int reaches the servant as is.
            $self.activeTimeout(value);
        } finally {
            _servant_postinvoke($so);
        }
    }

    /**
     * Generated from operation "_set_allowAuto"
     * 
     * @param value
     *            The input parameter
     */
    public void allowAuto(boolean value) {
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                // Setter for allowAuto; the boolean is its only argument.
                org.omg.CORBA.portable.OutputStream $out = _request("_set_allowAuto", true);
                $out.write_boolean(value);
                // The reply carries no data, so success is simply _invoke returning.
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
        org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("_set_allowAuto", _opsClass);
        if ($so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        org.syrimex.imrutility.imr.RepositoryAdminOperations $self = (org.syrimex.imrutility.imr.RepositoryAdminOperations) $so.servant;
        try {
            // The local servant receives the flag directly.
            $self.allowAuto(value);
        } finally {
            _servant_postinvoke($so);
        }
    }

    /**
     * Generated from operation "listActivators"
     * 
     * @return The return value
     */
    public org.syrimex.imrutility.imr.ServerInfo[] listActivators() {
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                // A no-argument listing call.
                org.omg.CORBA.portable.OutputStream $out = _request("listActivators", true);
                $in = _invoke($out);
                // Decodes the result with the same ServerInfo sequence helper listServers uses.
                org.syrimex.imrutility.imr.ServerInfo[] $result = org.syrimex.imrutility.imr.ServerInfoSeqHelper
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
        org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("listActivators", _opsClass);
        if ($so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        org.syrimex.imrutility.imr.RepositoryAdminOperations $self = (org.syrimex.imrutility.imr.RepositoryAdminOperations) $so.servant;
        org.syrimex.imrutility.imr.ServerInfo[] $result;
        try {
            // Locally the servant's array is returned unchanged.
            $result = $self.listActivators();
        } finally {
            _servant_postinvoke($so);
        }
        return $result;
    }

    /**
     * Generated from operation "locate"
     * 
     * @param impl
     *            The input parameter
     * @param poas
     *            The input parameter
     * 
     * @return The return value
     */
    public org.syrimex.imrutility.imr.EndpointProfile[] locate(String impl, String[] poas) {
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                // locate marshals exactly like imrLocateRequest, an implementation name then POA
                // names, and differs only in the operation name sent.
                org.omg.CORBA.portable.OutputStream $out = _request("locate", true);
                // impl comes first as an IDL string.
                $out.write_string(impl);
                // The POA names follow in sequence form.
                org.syrimex.imrutility.imr.POANameSeqHelper.write($out, poas);
                $in = _invoke($out);
                // The reply is decoded as an EndpointProfile sequence.
                org.syrimex.imrutility.imr.EndpointProfile[] $result = org.syrimex.imrutility.imr.EndpointProfileSeqHelper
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
        org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("locate", _opsClass);
        if ($so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        org.syrimex.imrutility.imr.RepositoryAdminOperations $self = (org.syrimex.imrutility.imr.RepositoryAdminOperations) $so.servant;
        org.syrimex.imrutility.imr.EndpointProfile[] $result;
        try {
            // Locally the servant's result is returned as is.
            $result = $self.locate(impl, poas);
        } finally {
            _servant_postinvoke($so);
        }
        return $result;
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
                // Getter for the inherited id attribute.
                org.omg.CORBA.portable.OutputStream $out = _request("_get_id", true);
                $in = _invoke($out);
                // Unsigned 64-bit read into a signed long, the mirror of the write in id(long).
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
        org.syrimex.imrutility.imr.RepositoryAdminOperations $self = (org.syrimex.imrutility.imr.RepositoryAdminOperations) $so.servant;
        long $result;
        try {
            // Locally the servant's value is returned as is.
            $result = $self.id();
        } finally {
            _servant_postinvoke($so);
        }
        return $result;
    }

    /**
     * Generated from operation "registerPOA"
     * 
     * @param id
     *            The input parameter
     * @param poas
     *            The input parameter
     * @param reg
     *            The input parameter
     * @param imrEndpoints
     *            The input parameter
     * 
     * @throws ImplActive
     * 
     * @throws NotFound
     * 
     * @throws AlreadyRegistered
     */
    public void registerPOA(org.omg.CORBA.LongHolder id, String[] poas, org.syrimex.imrutility.imr.Registration reg, org.syrimex.imrutility.imr.EndpointProfileSeqHolder imrEndpoints)
            throws org.syrimex.imrutility.imr.ImplActive,
            org.syrimex.imrutility.imr.NotFound,
            org.syrimex.imrutility.imr.AlreadyRegistered {
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                // The id argument is inout, so its current value is sent and then replaced from
                // the reply.
                org.omg.CORBA.portable.OutputStream $out = _request("registerPOA", true);
                // The holder's value goes out first as unsigned 64-bit.
                $out.write_ulonglong(id.value);
                // The POA names follow the id in IDL parameter order.
                org.syrimex.imrutility.imr.POANameSeqHelper.write($out, poas);
                // The Registration struct is the last in argument; imrEndpoints is out only, so
                // nothing is sent for it.
                org.syrimex.imrutility.imr.RegistrationHelper.write($out, reg);
                $in = _invoke($out);
                // After the reply arrives the inout id is read first and stored back into the
                // caller's holder.
                id.value = $in.read_ulonglong();
                // The out endpoint list follows the id in the reply and fills imrEndpoints;
                // swapping these reads would misdecode the reply.
                imrEndpoints.value = org.syrimex.imrutility.imr.EndpointProfileSeqHelper.read($in);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException e) {
                String $_id = e.getId();
                // Three declared exceptions, ImplActive, NotFound and AlreadyRegistered, are
                // matched by repository id in turn, and any other id becomes a RuntimeException.
                if ($_id.equals("IDL:imr/ImplActive:1.0"))
                    throw org.syrimex.imrutility.imr.ImplActiveHelper.read(e.getInputStream());
                else if ($_id.equals("IDL:imr/NotFound:1.0"))
                    throw org.syrimex.imrutility.imr.NotFoundHelper.read(e.getInputStream());
                else if ($_id.equals("IDL:imr/AlreadyRegistered:1.0"))
                    throw org.syrimex.imrutility.imr.AlreadyRegisteredHelper.read(e.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + $_id);
            } catch (org.omg.CORBA.portable.RemarshalException e) {
                continue;
            } finally {
                _releaseReply($in);
            }
        }
        org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("registerPOA", _opsClass);
        if ($so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        org.syrimex.imrutility.imr.RepositoryAdminOperations $self = (org.syrimex.imrutility.imr.RepositoryAdminOperations) $so.servant;
        try {
            // Locally the caller's holders go to the servant directly, so it sets id.value and
            // imrEndpoints.value itself with nothing decoded here.
            $self.registerPOA(id, poas, reg, imrEndpoints);
        } finally {
            _servant_postinvoke($so);
        }
    }

    /**
     * Generated from operation "listPOAs"
     * 
     * @param id
     *            The input parameter
     * 
     * @return The return value
     * 
     * @throws NotFound
     */
    public org.syrimex.imrutility.imr.POAInfo[] listPOAs(long id)
            throws org.syrimex.imrutility.imr.NotFound {
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request("listPOAs", true);
                // The id whose POAs are listed is sent as unsigned 64-bit.
                $out.write_ulonglong(id);
                $in = _invoke($out);
                // The reply is a POAInfo sequence decoded in one call.
                org.syrimex.imrutility.imr.POAInfo[] $result = org.syrimex.imrutility.imr.POAInfoSeqHelper
                        .read($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException e) {
                String $_id = e.getId();
                // NotFound is rebuilt from the reply; other ids become RuntimeException.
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
        org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("listPOAs", _opsClass);
        if ($so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        org.syrimex.imrutility.imr.RepositoryAdminOperations $self = (org.syrimex.imrutility.imr.RepositoryAdminOperations) $so.servant;
        org.syrimex.imrutility.imr.POAInfo[] $result;
        try {
            $result = $self.listPOAs(id);
        } finally {
            _servant_postinvoke($so);
        }
        return $result;
    }

    /**
     * Generated from operation "_get_activeTimeout"
     * 
     * @return The return value
     */
    public int activeTimeout() {
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                // Getter for activeTimeout, mirroring the _set_activeTimeout request.
                org.omg.CORBA.portable.OutputStream $out = _request("_get_activeTimeout", true);
                $in = _invoke($out);
                // Unsigned 32-bit read into a signed int, so 4294967295 becomes -1.
                int $result = $in.read_ulong();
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
        org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("_get_activeTimeout", _opsClass);
        if ($so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        org.syrimex.imrutility.imr.RepositoryAdminOperations $self = (org.syrimex.imrutility.imr.RepositoryAdminOperations) $so.servant;
        int $result;
        try {
            // Locally the int is returned unchanged.
            $result = $self.activeTimeout();
        } finally {
            _servant_postinvoke($so);
        }
        return $result;
    }

    /**
     * Generated from operation "deregisterAll"
     * 
     * @param id
     *            The input parameter
     * 
     * @throws NotFound
     */
    public void deregisterAll(long id)
            throws org.syrimex.imrutility.imr.NotFound {
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request("deregisterAll", true);
                // The id is the only argument, sent as unsigned 64-bit.
                $out.write_ulonglong(id);
                $in = _invoke($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException e) {
                String $_id = e.getId();
                // NotFound is the only declared exception and is thrown typed; others become
                // RuntimeException.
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
        org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("deregisterAll", _opsClass);
        if ($so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        org.syrimex.imrutility.imr.RepositoryAdminOperations $self = (org.syrimex.imrutility.imr.RepositoryAdminOperations) $so.servant;
        try {
            // Locally NotFound passes from the servant to the caller.
            $self.deregisterAll(id);
        } finally {
            _servant_postinvoke($so);
        }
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
                // shutdown is inherited and has the same signature as in ServerOperations.
                org.omg.CORBA.portable.OutputStream $out = _request("shutdown", true);
                // The _wait flag is the only argument; the stub returns once the reply arrives.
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
        org.syrimex.imrutility.imr.RepositoryAdminOperations $self = (org.syrimex.imrutility.imr.RepositoryAdminOperations) $so.servant;
        try {
            // Locally the servant gets the flag directly.
            $self.shutdown(_wait);
        } finally {
            _servant_postinvoke($so);
        }
    }

    /**
     * Generated from operation "_get_checkAlive"
     * 
     * @return The return value
     */
    public boolean checkAlive() {
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                // Getter for checkAlive, the counterpart of checkAlive(boolean).
                org.omg.CORBA.portable.OutputStream $out = _request("_get_checkAlive", true);
                $in = _invoke($out);
                // A single boolean is read from the reply.
                boolean $result = $in.read_boolean();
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
        org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("_get_checkAlive", _opsClass);
        if ($so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        org.syrimex.imrutility.imr.RepositoryAdminOperations $self = (org.syrimex.imrutility.imr.RepositoryAdminOperations) $so.servant;
        boolean $result;
        try {
            // The local servant's boolean is returned directly.
            $result = $self.checkAlive();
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
                // ping is inherited and takes the caller's id.
                org.omg.CORBA.portable.OutputStream $out = _request("ping", true);
                // from is sent as unsigned 64-bit with the long's bits, so a negative value
                // arrives as a large unsigned one.
                $out.write_ulonglong(from);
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
        org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("ping", _opsClass);
        if ($so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        org.syrimex.imrutility.imr.RepositoryAdminOperations $self = (org.syrimex.imrutility.imr.RepositoryAdminOperations) $so.servant;
        try {
            // Locally the servant is pinged with the raw long.
            $self.ping(from);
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
                // _set_heartbeat writes the inherited heartbeat attribute.
                org.omg.CORBA.portable.OutputStream $out = _request("_set_heartbeat", true);
                // Sent as unsigned 32-bit with the int's bits; -1 goes out as 4294967295, which
                // heartbeat() reads back as -1.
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
        org.syrimex.imrutility.imr.RepositoryAdminOperations $self = (org.syrimex.imrutility.imr.RepositoryAdminOperations) $so.servant;
        try {
            // Locally the value reaches the servant unchanged, and postinvoke runs whether or not
            // it throws.
            $self.heartbeat(value);
        } finally {
            _servant_postinvoke($so);
        }
    }
}

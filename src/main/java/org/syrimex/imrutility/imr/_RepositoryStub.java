/*
 * Client-side proxy for the Repository interface, which routes each call either to a remote object
 * or to a servant in the same process. On the remote path a method builds a request for the named
 * operation, writes its arguments in order, and sends it with _invoke. It then reads any result
 * from the reply stream. On the colocated path it gets the servant through _servant_preinvoke,
 * casts it to RepositoryOperations and calls it directly, always pairing that with
 * _servant_postinvoke. Attributes appear as overloaded Java pairs: the no-argument form sends
 * "_get_x" and the one-argument form sends "_set_x". The only state held here is ids and
 * _opsClass; connection and delegate state belongs to ObjectImpl.
 */
package org.syrimex.imrutility.imr;

/**
 * Generated from IDL interface "Repository"
 * 
 */
public class _RepositoryStub extends org.omg.CORBA.portable.ObjectImpl implements
        org.syrimex.imrutility.imr.Repository {
    /**
     * Repository IDs this stub reports: the first names the Repository interface, and the other
     * three are further interface IDs the reference claims to support.
     */
    private String[] ids = { "IDL:imr/Repository:1.0", "IDL:imr/Server:1.0",
            "IDL:imr/IMRClient:1.0", "IDL:imr/Registry:1.0" };

    /**
     * Returns the field itself rather than a copy, so any write into the returned array changes
     * what every later call on this stub reports.
     */
    public String[] _ids() {
        return ids;
    }

    /**
     * _servant_preinvoke uses the operations interface to check that a colocated servant
     * implements the operations before the stub casts to it.
     */
    public final static Class _opsClass = org.syrimex.imrutility.imr.RepositoryOperations.class;

    /**
     * Generated from operation "_set_checkAlive"
     * 
     * @param value
     *            The input parameter
     */
    public void checkAlive(boolean value) {
        // The remote path runs in a loop: each pass rebuilds the whole request, and _is_local is
        // tested again before each pass. A RemarshalException can therefore move a call that began
        // remote onto the colocated branch below.
        while (!_is_local()) {
            // Starts as null so the finally block has a value to pass to _releaseReply even when
            // the failure happens before _invoke returns a reply.
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                // The second argument true marks the request as expecting a reply, so _invoke
                // waits for the outcome and reports server exceptions back to this caller.
                org.omg.CORBA.portable.OutputStream $out = _request("_set_checkAlive",
                        true);
                // Argument order on the stream must match the order in which the server reads the
                // operation's parameters; this setter carries only the one boolean.
                $out.write_boolean(value);
                // Sends the marshalled request. A user exception from the server arrives as
                // ApplicationException, and a request that has to be resent arrives as
                // RemarshalException.
                $in = _invoke($out);
                // A setter's reply carries no body, so nothing is read from $in before returning.
                return;
            } catch (org.omg.CORBA.portable.ApplicationException e) {
                // This operation declares no user exceptions, so any repository ID that arrives
                // here is unexpected.
                String $_id = e.getId();
                // The unexpected ID is wrapped in an unchecked RuntimeException that names it; the
                // reply body is not read.
                throw new RuntimeException("Unexpected exception " + $_id);
            } catch (org.omg.CORBA.portable.RemarshalException e) {
                // The output stream from the failed attempt is not reused; the next loop pass
                // calls _request again to marshal the argument afresh.
                continue;
            } finally {
                // Runs on every exit from the try, including return, throw and continue, so each
                // attempt releases its reply before the next attempt or before control leaves.
                _releaseReply($in);
            }
        }
        // Reached only once _is_local reports a colocated object. Passing _opsClass lets the ORB
        // check that the servant implements RepositoryOperations before it is handed back.
        org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke(
                "_set_checkAlive", _opsClass);
        // A null ServantObject means the ORB supplied no servant for this call, so the method
        // throws the system exception UNKNOWN rather than falling back to the remote loop.
        if ($so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        // The cast depends on the _opsClass check made by _servant_preinvoke; the servant object
        // is used directly, so arguments are not marshalled on this path.
        org.syrimex.imrutility.imr.RepositoryOperations $self = (org.syrimex.imrutility.imr.RepositoryOperations) $so.servant;
        // The try/finally guarantees _servant_postinvoke is called even when the servant throws,
        // keeping each preinvoke matched by exactly one postinvoke.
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
    public org.syrimex.imrutility.imr.EndpointProfile[] imrLocateRequest(
            String impl, String[] poas) {
        // Same loop as the other remote calls; here the reply carries a sequence of
        // EndpointProfile values that becomes the Java array returned.
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request("imrLocateRequest",
                        true);
                // The implementation name goes first and the POA name sequence second, matching
                // the operation's parameter order.
                $out.write_string(impl);
                // POANameSeqHelper writes the sequence length followed by each string. The whole
                // poas array is marshalled on each attempt, including after a RemarshalException.
                org.syrimex.imrutility.imr.POANameSeqHelper.write($out, poas);
                $in = _invoke($out);
                // The result is fully unmarshalled into a new array before returning, while the
                // reply is still held; the finally block releases it afterwards.
                org.syrimex.imrutility.imr.EndpointProfile[] $result = org.syrimex.imrutility.imr.EndpointProfileSeqHelper
                        .read($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException e) {
                // This operation declares no user exceptions, so every ID that reaches this
                // handler becomes a RuntimeException carrying that ID.
                String $_id = e.getId();
                throw new RuntimeException("Unexpected exception " + $_id);
            } catch (org.omg.CORBA.portable.RemarshalException e) {
                // Retries the lookup from scratch, which re-runs the _is_local test and may switch
                // to the colocated branch.
                continue;
            } finally {
                _releaseReply($in);
            }
        }
        // Colocated lookup: the servant receives the caller's own impl string and poas array, with
        // no copying on this path.
        org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke(
                "imrLocateRequest", _opsClass);
        if ($so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        org.syrimex.imrutility.imr.RepositoryOperations $self = (org.syrimex.imrutility.imr.RepositoryOperations) $so.servant;
        // The result is declared outside the try so _servant_postinvoke runs in the finally block
        // before the value is returned.
        org.syrimex.imrutility.imr.EndpointProfile[] $result;
        try {
            // Any exception from the servant propagates unchanged, after the finally block has
            // released the servant.
            $result = $self.imrLocateRequest(impl, poas);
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
    public void removeImpl(org.syrimex.imrutility.imr.ServerName name,
            org.syrimex.imrutility.imr.Activator startupLocation)
            throws org.syrimex.imrutility.imr.ImplActive,
            org.syrimex.imrutility.imr.NotFound {
        // Unlike the setters, this operation declares two user exceptions, so the
        // ApplicationException handler below checks the reply's ID against each.
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request("removeImpl",
                        true);
                // The server name is written before the activator, in parameter order;
                // ServerNameHelper and ActivatorHelper encode each value's members.
                org.syrimex.imrutility.imr.ServerNameHelper.write($out, name);
                org.syrimex.imrutility.imr.ActivatorHelper.write($out, startupLocation);
                // When the server rejects the removal, _invoke throws ApplicationException and the
                // return below is skipped.
                $in = _invoke($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException e) {
                // The repository ID selects which declared exception to rebuild; an ImplActive
                // reply and a NotFound reply each get their own helper.
                String $_id = e.getId();
                // Each helper reads the exception body from the reply stream carried by the
                // ApplicationException and returns it, and it is then thrown as a checked
                // exception. Any ID other than these two becomes a RuntimeException.
                if ($_id.equals("IDL:imr/ImplActive:1.0"))
                    throw org.syrimex.imrutility.imr.ImplActiveHelper.read(e.getInputStream());
                else if ($_id.equals("IDL:imr/NotFound:1.0"))
                    throw org.syrimex.imrutility.imr.NotFoundHelper.read(e.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + $_id);
            } catch (org.omg.CORBA.portable.RemarshalException e) {
                // A resend repeats the whole call, so a removal the server actually completed
                // before the resend will be requested again.
                continue;
            } finally {
                _releaseReply($in);
            }
        }
        // Locally the servant's ImplActive or NotFound is thrown straight to the caller, with no
        // repository ID lookup.
        org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke(
                "removeImpl", _opsClass);
        if ($so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        org.syrimex.imrutility.imr.RepositoryOperations $self = (org.syrimex.imrutility.imr.RepositoryOperations) $so.servant;
        try {
            // This call sits inside try/finally so that _servant_postinvoke still runs when the
            // servant throws one of the declared exceptions.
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
        // Getter for the aliveness attribute: the request has no arguments and the reply carries
        // the AlivenessPolicy value.
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                // The operation name "_get_aliveness" is how the attribute read is named on the
                // wire, while the Java method is plain aliveness().
                org.omg.CORBA.portable.OutputStream $out = _request("_get_aliveness",
                        true);
                $in = _invoke($out);
                // AlivenessPolicyHelper decodes the reply body into the policy value that is
                // returned.
                org.syrimex.imrutility.imr.AlivenessPolicy $result = org.syrimex.imrutility.imr.AlivenessPolicyHelper
                        .read($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException e) {
                String $_id = e.getId();
                // The attribute declares no exceptions, so any user exception ID is reported as a
                // RuntimeException.
                throw new RuntimeException("Unexpected exception " + $_id);
            } catch (org.omg.CORBA.portable.RemarshalException e) {
                continue;
            } finally {
                _releaseReply($in);
            }
        }
        // Colocated read goes straight to the servant's aliveness() accessor.
        org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke(
                "_get_aliveness", _opsClass);
        if ($so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        org.syrimex.imrutility.imr.RepositoryOperations $self = (org.syrimex.imrutility.imr.RepositoryOperations) $so.servant;
        // The value is captured before _servant_postinvoke and returned after it.
        org.syrimex.imrutility.imr.AlivenessPolicy $result;
        try {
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
        // Sends an object reference to the repository; the reply has no body.
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request("registerIMR",
                        true);
                // RepositoryHelper marshals the Repository reference itself, so the receiver gets
                // a reference to the same object rather than a copy of its state.
                org.syrimex.imrutility.imr.RepositoryHelper.write($out, rep);
                $in = _invoke($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException e) {
                String $_id = e.getId();
                // No user exceptions are declared for this operation, so every
                // ApplicationException ID becomes a RuntimeException.
                throw new RuntimeException("Unexpected exception " + $_id);
            } catch (org.omg.CORBA.portable.RemarshalException e) {
                continue;
            } finally {
                _releaseReply($in);
            }
        }
        // Locally the servant receives the same Repository reference the caller passed in.
        org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke(
                "registerIMR", _opsClass);
        if ($so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        org.syrimex.imrutility.imr.RepositoryOperations $self = (org.syrimex.imrutility.imr.RepositoryOperations) $so.servant;
        try {
            // The servant's registerIMR runs on the calling thread, and postinvoke follows in the
            // finally block.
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
        // Setter for the id attribute, which is carried as an unsigned 64-bit value.
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request("_set_id", true);
                // write_ulonglong sends the 64 bits of the Java long as an unsigned value, so
                // negative Java values arrive as large unsigned numbers; for example -1 is
                // received as 18446744073709551615.
                $out.write_ulonglong(value);
                $in = _invoke($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException e) {
                String $_id = e.getId();
                throw new RuntimeException("Unexpected exception " + $_id);
            } catch (org.omg.CORBA.portable.RemarshalException e) {
                // Retrying sends the same value again, since value is re-marshalled on each loop
                // pass.
                continue;
            } finally {
                _releaseReply($in);
            }
        }
        // Colocated assignment calls the servant's id(long) overload directly.
        org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("_set_id",
                _opsClass);
        if ($so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        org.syrimex.imrutility.imr.RepositoryOperations $self = (org.syrimex.imrutility.imr.RepositoryOperations) $so.servant;
        try {
            $self.id(value);
        } finally {
            _servant_postinvoke($so);
        }
    }

    /**
     * Generated from operation "nextID"
     * 
     * @return The return value
     */
    public long nextID() {
        // Asks the repository for an identifier; the request carries no arguments.
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request("nextID", true);
                $in = _invoke($out);
                // read_ulonglong returns the unsigned 64-bit result as a Java long, so values
                // above Long.MAX_VALUE come back negative; the caller must treat the result as
                // unsigned when comparing or printing.
                long $result = $in.read_ulonglong();
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException e) {
                String $_id = e.getId();
                throw new RuntimeException("Unexpected exception " + $_id);
            } catch (org.omg.CORBA.portable.RemarshalException e) {
                // After RemarshalException the request is sent again, which calls nextID on the
                // server a second time if the first attempt reached it.
                continue;
            } finally {
                _releaseReply($in);
            }
        }
        // The colocated path returns whatever the servant's nextID yields, with no marshalling in
        // between.
        org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("nextID",
                _opsClass);
        if ($so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        org.syrimex.imrutility.imr.RepositoryOperations $self = (org.syrimex.imrutility.imr.RepositoryOperations) $so.servant;
        long $result;
        try {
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
        // Setter that pairs with aliveness(): it sends "_set_aliveness" with the policy value as
        // its only argument.
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request("_set_aliveness",
                        true);
                // AlivenessPolicyHelper writes the value; its result is the only content of the
                // request body.
                org.syrimex.imrutility.imr.AlivenessPolicyHelper.write($out, value);
                $in = _invoke($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException e) {
                String $_id = e.getId();
                throw new RuntimeException("Unexpected exception " + $_id);
            } catch (org.omg.CORBA.portable.RemarshalException e) {
                // Retries with a fresh request built from the same value.
                continue;
            } finally {
                _releaseReply($in);
            }
        }
        // Locally the servant's aliveness(AlivenessPolicy) overload receives the caller's value.
        org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke(
                "_set_aliveness", _opsClass);
        if ($so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        org.syrimex.imrutility.imr.RepositoryOperations $self = (org.syrimex.imrutility.imr.RepositoryOperations) $so.servant;
        try {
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
        // Getter for the allowAuto attribute; the reply body is a single boolean.
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request("_get_allowAuto",
                        true);
                $in = _invoke($out);
                // read_boolean decodes the one boolean in the reply.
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
        // Colocated read goes directly to the servant.
        org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("_get_allowAuto",
                _opsClass);
        if ($so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        org.syrimex.imrutility.imr.RepositoryOperations $self = (org.syrimex.imrutility.imr.RepositoryOperations) $so.servant;
        boolean $result;
        try {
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
    public void addImpl(org.syrimex.imrutility.imr.ImplInfo iInfo,
            org.syrimex.imrutility.imr.Activator startupLocation)
            throws org.syrimex.imrutility.imr.AlreadyRegistered {
        // Registers an implementation description. The only declared user exception is
        // AlreadyRegistered; every other ID is unchecked.
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request("addImpl", true);
                // ImplInfoHelper writes the description first and ActivatorHelper writes the
                // activator second, in the operation's parameter order.
                org.syrimex.imrutility.imr.ImplInfoHelper.write($out, iInfo);
                org.syrimex.imrutility.imr.ActivatorHelper.write($out, startupLocation);
                // If the server already holds a registration it answers with an exception, and
                // _invoke throws ApplicationException.
                $in = _invoke($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException e) {
                String $_id = e.getId();
                // Only the AlreadyRegistered repository ID is rebuilt from the reply as a checked
                // exception; any other ID becomes a RuntimeException with the ID in its message.
                if ($_id.equals("IDL:imr/AlreadyRegistered:1.0"))
                    throw org.syrimex.imrutility.imr.AlreadyRegisteredHelper
                            .read(e.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + $_id);
            } catch (org.omg.CORBA.portable.RemarshalException e) {
                // A resent addImpl may meet a registration created by its first attempt, and then
                // AlreadyRegistered is thrown.
                continue;
            } finally {
                _releaseReply($in);
            }
        }
        // The colocated servant receives the caller's ImplInfo and Activator objects themselves.
        org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("addImpl",
                _opsClass);
        if ($so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        org.syrimex.imrutility.imr.RepositoryOperations $self = (org.syrimex.imrutility.imr.RepositoryOperations) $so.servant;
        try {
            // AlreadyRegistered from the servant propagates directly, after the finally block
            // runs.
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
        // Getter for the heartbeat attribute, carried as an unsigned 32-bit value.
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request("_get_heartbeat",
                        true);
                $in = _invoke($out);
                // read_ulong places the unsigned 32 bits in a Java int, so values above 2147483647
                // come back negative; for example 4294967295 is returned as -1.
                int $result = $in.read_ulong();
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException e) {
                String $_id = e.getId();
                throw new RuntimeException("Unexpected exception " + $_id);
            } catch (org.omg.CORBA.portable.RemarshalException e) {
                // The read is simply repeated on retry; it has no arguments to re-marshal.
                continue;
            } finally {
                _releaseReply($in);
            }
        }
        // Colocated read calls the servant's heartbeat() with no conversion.
        org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("_get_heartbeat",
                _opsClass);
        if ($so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        org.syrimex.imrutility.imr.RepositoryOperations $self = (org.syrimex.imrutility.imr.RepositoryOperations) $so.servant;
        int $result;
        try {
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
        // Deregisters the named POAs for the given id; NotFound is the only declared user
        // exception.
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request("deregisterPOA",
                        true);
                // The id is written as unsigned 64 bits before the POA name sequence, matching
                // parameter order.
                $out.write_ulonglong(id);
                // POANameSeqHelper writes the sequence length and then each name.
                org.syrimex.imrutility.imr.POANameSeqHelper.write($out, poas);
                $in = _invoke($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException e) {
                String $_id = e.getId();
                // A NotFound reply is rebuilt by NotFoundHelper and thrown; every other ID is
                // wrapped in a RuntimeException.
                if ($_id.equals("IDL:imr/NotFound:1.0"))
                    throw org.syrimex.imrutility.imr.NotFoundHelper.read(e.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + $_id);
            } catch (org.omg.CORBA.portable.RemarshalException e) {
                // The whole deregistration is sent again; after a first attempt that succeeded,
                // the server may answer NotFound.
                continue;
            } finally {
                _releaseReply($in);
            }
        }
        // Locally the servant gets the caller's poas array directly.
        org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke(
                "deregisterPOA", _opsClass);
        if ($so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        org.syrimex.imrutility.imr.RepositoryOperations $self = (org.syrimex.imrutility.imr.RepositoryOperations) $so.servant;
        try {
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
        // Setter for activeTimeout, sent as an unsigned 32-bit value.
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request(
                        "_set_activeTimeout", true);
                // write_ulong sends the int's 32 bits as unsigned, so passing -1 sets the
                // attribute to 4294967295 on the server.
                $out.write_ulong(value);
                $in = _invoke($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException e) {
                String $_id = e.getId();
                throw new RuntimeException("Unexpected exception " + $_id);
            } catch (org.omg.CORBA.portable.RemarshalException e) {
                // Retry rebuilds the request with the same int.
                continue;
            } finally {
                _releaseReply($in);
            }
        }
        // Colocated assignment passes the int to the servant unchanged.
        org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke(
                "_set_activeTimeout", _opsClass);
        if ($so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        org.syrimex.imrutility.imr.RepositoryOperations $self = (org.syrimex.imrutility.imr.RepositoryOperations) $so.servant;
        try {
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
        // Setter that pairs with allowAuto(): it sends "_set_allowAuto" with one boolean.
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request("_set_allowAuto",
                        true);
                // The boolean is the entire request body.
                $out.write_boolean(value);
                $in = _invoke($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException e) {
                String $_id = e.getId();
                throw new RuntimeException("Unexpected exception " + $_id);
            } catch (org.omg.CORBA.portable.RemarshalException e) {
                // The setter is resent from scratch after a RemarshalException.
                continue;
            } finally {
                _releaseReply($in);
            }
        }
        // The colocated path calls the servant's allowAuto(boolean) overload.
        org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("_set_allowAuto",
                _opsClass);
        if ($so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        org.syrimex.imrutility.imr.RepositoryOperations $self = (org.syrimex.imrutility.imr.RepositoryOperations) $so.servant;
        try {
            $self.allowAuto(value);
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
        // Getter for the id attribute, the read counterpart of id(long).
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request("_get_id", true);
                $in = _invoke($out);
                // read_ulonglong yields the unsigned 64-bit attribute in a signed Java long.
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
        // Colocated read returns the servant's id() value directly.
        org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("_get_id",
                _opsClass);
        if ($so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        org.syrimex.imrutility.imr.RepositoryOperations $self = (org.syrimex.imrutility.imr.RepositoryOperations) $so.servant;
        long $result;
        try {
            $result = $self.id();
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
    public org.syrimex.imrutility.imr.EndpointProfile[] locate(String impl,
            String[] poas) {
        // Encodes the same argument and result layout as imrLocateRequest but sends the operation
        // name "locate", so the server dispatches it to a separate operation.
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                // The operation name string is what the server uses for dispatch, so it must
                // exactly match the interface's operation name.
                org.omg.CORBA.portable.OutputStream $out = _request("locate", true);
                $out.write_string(impl);
                org.syrimex.imrutility.imr.POANameSeqHelper.write($out, poas);
                $in = _invoke($out);
                // The EndpointProfile sequence is decoded into a new array that the caller owns.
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
        // Locally the servant's locate receives the caller's impl string and poas array.
        org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("locate",
                _opsClass);
        if ($so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        org.syrimex.imrutility.imr.RepositoryOperations $self = (org.syrimex.imrutility.imr.RepositoryOperations) $so.servant;
        org.syrimex.imrutility.imr.EndpointProfile[] $result;
        try {
            $result = $self.locate(impl, poas);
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
    public void registerPOA(org.omg.CORBA.LongHolder id, String[] poas,
            org.syrimex.imrutility.imr.Registration reg,
            org.syrimex.imrutility.imr.EndpointProfileSeqHolder imrEndpoints)
            throws org.syrimex.imrutility.imr.ImplActive,
            org.syrimex.imrutility.imr.NotFound,
            org.syrimex.imrutility.imr.AlreadyRegistered {
        // The only operation here with holder parameters: id is sent and overwritten by the reply,
        // and imrEndpoints is filled only from the reply. Both holders must be non-null, because
        // their value fields are read or assigned.
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request("registerPOA", true);
                // Only id's current value is sent; imrEndpoints is not written because the server
                // only returns it.
                $out.write_ulonglong(id.value);
                org.syrimex.imrutility.imr.POANameSeqHelper.write($out, poas);
                // The Registration follows the id and the POA names, matching the parameter order
                // the server reads.
                org.syrimex.imrutility.imr.RegistrationHelper.write($out, reg);
                $in = _invoke($out);
                // Reply values must be read in their encoded order, the id first and then the
                // endpoint sequence; swapping these reads would misparse the reply.
                id.value = $in.read_ulonglong();
                // Both holders are updated only after a successful reply. When an exception is
                // thrown, id.value keeps the value the caller sent and imrEndpoints.value is left
                // untouched.
                imrEndpoints.value = org.syrimex.imrutility.imr.EndpointProfileSeqHelper.read($in);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException e) {
                String $_id = e.getId();
                // Three user exceptions are declared, so the ID is checked against ImplActive,
                // NotFound and AlreadyRegistered in turn, and each is read with its own helper. An
                // ID that matches none becomes a RuntimeException.
                if ($_id.equals("IDL:imr/ImplActive:1.0"))
                    throw org.syrimex.imrutility.imr.ImplActiveHelper.read(e.getInputStream());
                else if ($_id.equals("IDL:imr/NotFound:1.0"))
                    throw org.syrimex.imrutility.imr.NotFoundHelper.read(e.getInputStream());
                else if ($_id.equals("IDL:imr/AlreadyRegistered:1.0"))
                    throw org.syrimex.imrutility.imr.AlreadyRegisteredHelper
                            .read(e.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + $_id);
            } catch (org.omg.CORBA.portable.RemarshalException e) {
                // On retry, id.value is read again, still the caller's original value because
                // nothing was assigned on the failed attempt.
                continue;
            } finally {
                _releaseReply($in);
            }
        }
        // Colocated registration hands the holders themselves to the servant, which sets their
        // value fields directly instead of returning them through a reply.
        org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke(
                "registerPOA", _opsClass);
        if ($so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        org.syrimex.imrutility.imr.RepositoryOperations $self = (org.syrimex.imrutility.imr.RepositoryOperations) $so.servant;
        try {
            // Any of the three declared exceptions raised by the servant reaches the caller
            // unchanged.
            $self.registerPOA(id, poas, reg, imrEndpoints);
        } finally {
            _servant_postinvoke($so);
        }
    }

    /**
     * Generated from operation "_get_activeTimeout"
     * 
     * @return The return value
     */
    public int activeTimeout() {
        // Getter for activeTimeout; the reply is one unsigned 32-bit value.
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request(
                        "_get_activeTimeout", true);
                $in = _invoke($out);
                // As with heartbeat, a stored value above 2147483647 is returned as a negative
                // int.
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
        // The colocated path reads the servant's activeTimeout() directly.
        org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke(
                "_get_activeTimeout", _opsClass);
        if ($so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        org.syrimex.imrutility.imr.RepositoryOperations $self = (org.syrimex.imrutility.imr.RepositoryOperations) $so.servant;
        int $result;
        try {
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
    public void deregisterAll(long id) throws org.syrimex.imrutility.imr.NotFound {
        // Deregisters everything recorded under one id; NotFound is the sole declared user
        // exception.
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request("deregisterAll",
                        true);
                // The id is the only argument and is written as unsigned 64 bits.
                $out.write_ulonglong(id);
                $in = _invoke($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException e) {
                String $_id = e.getId();
                // NotFoundHelper rebuilds the exception from the reply; any other ID becomes a
                // RuntimeException.
                if ($_id.equals("IDL:imr/NotFound:1.0"))
                    throw org.syrimex.imrutility.imr.NotFoundHelper.read(e.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + $_id);
            } catch (org.omg.CORBA.portable.RemarshalException e) {
                // If a first attempt already removed the entries, the resent call may come back
                // with NotFound.
                continue;
            } finally {
                _releaseReply($in);
            }
        }
        // Locally the servant's deregisterAll runs directly, and NotFound propagates from it.
        org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke(
                "deregisterAll", _opsClass);
        if ($so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        org.syrimex.imrutility.imr.RepositoryOperations $self = (org.syrimex.imrutility.imr.RepositoryOperations) $so.servant;
        try {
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
        // The request carries a single flag and expects an empty reply, and _invoke still waits
        // for that reply before returning.
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request("shutdown", true);
                // The _wait flag is passed through as written; this stub attaches no meaning to
                // it.
                $out.write_boolean(_wait);
                $in = _invoke($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException e) {
                String $_id = e.getId();
                throw new RuntimeException("Unexpected exception " + $_id);
            } catch (org.omg.CORBA.portable.RemarshalException e) {
                // A retried shutdown request is sent again in full.
                continue;
            } finally {
                _releaseReply($in);
            }
        }
        // The colocated shutdown runs on the caller's thread, between preinvoke and postinvoke.
        org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("shutdown",
                _opsClass);
        if ($so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        org.syrimex.imrutility.imr.RepositoryOperations $self = (org.syrimex.imrutility.imr.RepositoryOperations) $so.servant;
        try {
            $self.shutdown(_wait);
        } finally {
            _servant_postinvoke($so);
        }
    }

    /**
     * Generated from operation "ping"
     * 
     * @param from
     *            The input parameter
     */
    public void ping(long from) {
        // Sends a ping carrying the caller's identifier; the reply has no body.
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request("ping", true);
                // from is written as unsigned 64 bits, the same encoding used for the id arguments
                // of the other operations.
                $out.write_ulonglong(from);
                $in = _invoke($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException e) {
                String $_id = e.getId();
                throw new RuntimeException("Unexpected exception " + $_id);
            } catch (org.omg.CORBA.portable.RemarshalException e) {
                // A resend may deliver the ping to the server twice.
                continue;
            } finally {
                _releaseReply($in);
            }
        }
        // The colocated ping goes straight to the servant.
        org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("ping",
                _opsClass);
        if ($so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        org.syrimex.imrutility.imr.RepositoryOperations $self = (org.syrimex.imrutility.imr.RepositoryOperations) $so.servant;
        try {
            $self.ping(from);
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
        // Getter that pairs with checkAlive(boolean): it sends "_get_checkAlive" and reads back
        // one boolean.
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request("_get_checkAlive",
                        true);
                $in = _invoke($out);
                // The reply body is the single boolean attribute value.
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
        // The colocated read returns the servant's checkAlive() value directly.
        org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke(
                "_get_checkAlive", _opsClass);
        if ($so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        org.syrimex.imrutility.imr.RepositoryOperations $self = (org.syrimex.imrutility.imr.RepositoryOperations) $so.servant;
        boolean $result;
        try {
            $result = $self.checkAlive();
        } finally {
            _servant_postinvoke($so);
        }
        return $result;
    }

    /**
     * Generated from operation "_set_heartbeat"
     * 
     * @param value
     *            The input parameter
     */
    public void heartbeat(int value) {
        // Setter for heartbeat, the write counterpart of heartbeat().
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request("_set_heartbeat",
                        true);
                // write_ulong sends the int's bits as unsigned 32 bits, so -1 would set the
                // attribute to 4294967295.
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
        // The colocated assignment passes the value to the servant unchanged.
        org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("_set_heartbeat",
                _opsClass);
        if ($so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        org.syrimex.imrutility.imr.RepositoryOperations $self = (org.syrimex.imrutility.imr.RepositoryOperations) $so.servant;
        try {
            // The servant's heartbeat(int) overload stores the value, and _servant_postinvoke
            // follows in the finally block.
            $self.heartbeat(value);
        } finally {
            _servant_postinvoke($so);
        }
    }
}

/*
 * Client-side proxy for a union definition held in an interface repository. Each public method
 * except _ids turns one IDL operation or attribute access into either a remote request or a direct
 * call on a servant in the same process. All of them share one two-stage shape. While the target
 * is not local, the method marshals its arguments into a request stream, invokes it and unmarshals
 * the reply, starting over when the ORB asks for a remarshal. Once the target is local, it borrows
 * the servant through _servant_preinvoke, casts it to the operations interface named by _opsClass
 * and calls it directly, releasing it with _servant_postinvoke in a finally block. Attribute reads
 * and writes travel as operations prefixed _get_ and _set_, and the stub's only fields are the
 * repository id list and the operations class.
 */
package org.omg.CORBA;

import org.omg.CORBA.ContainedPackage.DescriptionHelper;
import org.omg.CORBA.ContainerPackage.Description;
import org.omg.CORBA.ContainerPackage.DescriptionSeqHelper;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Every _request, _invoke, _releaseReply, _is_local and _servant_preinvoke call below is inherited
 * from ObjectImpl, which routes it through the ORB delegate attached to this stub; the class adds
 * only marshalling and the local fallback.
 */
public class _UnionDefStub extends ObjectImpl implements UnionDef {
    /**
     * Returns the six repository ids in myIds, with UnionDef first.
     */
    public String[] _ids() {
        return myIds;
    }

    /**
     * Writes the union's member list. The whole array goes through UnionMemberSeqHelper, so its
     * length and each element go on the wire in order. On the local path the same array reference
     * is handed to the servant, with no marshalling in between.
     */
    public void members(UnionMember[] a) {
        // The loop condition is re-tested after each remarshal, so a resent request is rebuilt
        // from scratch. Trace: _invoke throws RemarshalException, finally releases _in, the empty
        // catch falls through, and _is_local() is asked again. If the object has since become
        // collocated, the loop ends and control drops to the servant path below.
        while (!_is_local()) {
            // Declared outside the try and set to null, so the finally block can pass it to
            // _releaseReply even when _request or a write throws before any reply exists.
            InputStream _in = null;
            try {
                // The true argument marks the request as expecting a response, so _invoke waits
                // for the server's reply instead of sending the call oneway.
                OutputStream _out = _request("_set_members", true);
                UnionMemberSeqHelper.write(_out, a);
                // _invoke returns the reply stream. System exceptions propagate straight out of
                // this method, a user exception arrives as ApplicationException, and a request to
                // resend arrives as RemarshalException.
                _in = _invoke(_out);
                // A set operation has a void result, so nothing is read from _in; the finally
                // block still releases it.
                return;
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                // This operation declares no user exceptions, so any ApplicationException is
                // unexpected. Its repository id goes into the RuntimeException message, and the
                // reply is still released by finally.
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                // Runs on success, on a thrown exception and on the remarshal retry alike, so each
                // attempt hands its reply stream, possibly still null, back before the next
                // attempt or the exit.
                _releaseReply(_in);
            }
        }
        // Reached only once _is_local() is true. The ORB is asked for the collocated servant under
        // the same operation name the remote path would use, with _opsClass as the expected type.
        ServantObject _so = _servant_preinvoke("_set_members", _opsClass);
        // A null ServantObject means no local servant is available for this call. The remote loop
        // has already been skipped, so there is no other route and the call fails with UNKNOWN.
        if (_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        // The cast depends on the servant being of the type _opsClass passed to
        // _servant_preinvoke.
        UnionDefOperations _localServant = (UnionDefOperations) _so.servant;
        try {
            _localServant.members(a);
        } finally {
            // Must follow every non-null _servant_preinvoke. Being in finally, it also runs when
            // the servant throws, so the borrow is always released.
            _servant_postinvoke(_so);
        }
    }

    /**
     * Writes id, name and version as three IDL strings, then the member sequence, in the parameter
     * order the server reads them. Swapping any two string writes would silently exchange those
     * fields on the server side.
     */
    public StructDef create_struct(String id, String name, String version, StructMember[] members) {
        while (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("create_struct", true);
                _out.write_string(id);
                _out.write_string(name);
                _out.write_string(version);
                StructMemberSeqHelper.write(_out, members);
                _in = _invoke(_out);
                // The reply body is a single object reference, rebuilt as a StructDef by
                // StructDefHelper before the finally block releases the stream.
                return StructDefHelper.read(_in);
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_in);
            }
        }
        ServantObject _so = _servant_preinvoke("create_struct", _opsClass);
        if (_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        UnionDefOperations _localServant = (UnionDefOperations) _so.servant;
        try {
            return _localServant.create_struct(id, name, version, members);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * The constant's type goes as an IDLType reference and its value as an Any, which carries its
     * own TypeCode. The stub writes the two independently and does not compare them.
     */
    public ConstantDef create_constant(String id, String name, String version, IDLType type, Any value) {
        while (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("create_constant", true);
                _out.write_string(id);
                _out.write_string(name);
                _out.write_string(version);
                IDLTypeHelper.write(_out, type);
                // write_any marshals the Any's TypeCode followed by its contents, so the value
                // needs no helper of its own.
                _out.write_any(value);
                _in = _invoke(_out);
                return ConstantDefHelper.read(_in);
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_in);
            }
        }
        ServantObject _so = _servant_preinvoke("create_constant", _opsClass);
        if (_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        UnionDefOperations _localServant = (UnionDefOperations) _so.servant;
        try {
            return _localServant.create_constant(id, name, version, type, value);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Read-only attribute fetched as _get_containing_repository. The request carries no arguments,
     * and the reply is one Repository reference.
     */
    public Repository containing_repository() {
        while (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("_get_containing_repository", true);
                _in = _invoke(_out);
                return RepositoryHelper.read(_in);
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_in);
            }
        }
        ServantObject _so = _servant_preinvoke("_get_containing_repository", _opsClass);
        if (_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        UnionDefOperations _localServant = (UnionDefOperations) _so.servant;
        try {
            return _localServant.containing_repository();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Same argument-free getter shape. The reply's enum value is decoded by DefinitionKindHelper,
     * the helper that also encodes limit_type in lookup_name, describe_contents and contents.
     */
    public DefinitionKind def_kind() {
        while (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("_get_def_kind", true);
                _in = _invoke(_out);
                return DefinitionKindHelper.read(_in);
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_in);
            }
        }
        ServantObject _so = _servant_preinvoke("_get_def_kind", _opsClass);
        if (_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        UnionDefOperations _localServant = (UnionDefOperations) _so.servant;
        try {
            return _localServant.def_kind();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * IDL string maps directly to java.lang.String, so the reply is read with read_string instead
     * of a helper.
     */
    public String absolute_name() {
        while (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("_get_absolute_name", true);
                _in = _invoke(_out);
                // The value read here is returned from inside the try; the finally block releases
                // the reply after the read has finished.
                return _in.read_string();
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_in);
            }
        }
        ServantObject _so = _servant_preinvoke("_get_absolute_name", _opsClass);
        if (_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        UnionDefOperations _localServant = (UnionDefOperations) _so.servant;
        try {
            return _localServant.absolute_name();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Same layout as create_struct, but a single IDLType reference takes the place of the member
     * sequence, and the reply is read as an AliasDef.
     */
    public AliasDef create_alias(String id, String name, String version, IDLType original_type) {
        while (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("create_alias", true);
                _out.write_string(id);
                _out.write_string(name);
                _out.write_string(version);
                IDLTypeHelper.write(_out, original_type);
                _in = _invoke(_out);
                return AliasDefHelper.read(_in);
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_in);
            }
        }
        ServantObject _so = _servant_preinvoke("create_alias", _opsClass);
        if (_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        UnionDefOperations _localServant = (UnionDefOperations) _so.servant;
        try {
            return _localServant.create_alias(id, name, version, original_type);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * The getter and setter for this attribute are separate overloads. This one sends _get_name
     * and name(String) sends _set_name, so it is the parameter list, not the method name, that
     * picks the wire operation.
     */
    public String name() {
        while (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("_get_name", true);
                _in = _invoke(_out);
                return _in.read_string();
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_in);
            }
        }
        ServantObject _so = _servant_preinvoke("_get_name", _opsClass);
        if (_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        UnionDefOperations _localServant = (UnionDefOperations) _so.servant;
        try {
            return _localServant.name();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Replaces the discriminator through its IDLType reference. The TypeCode form is fetched
     * separately by discriminator_type().
     */
    public void discriminator_type_def(IDLType a) {
        while (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("_set_discriminator_type_def", true);
                IDLTypeHelper.write(_out, a);
                _in = _invoke(_out);
                return;
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_in);
            }
        }
        ServantObject _so = _servant_preinvoke("_set_discriminator_type_def", _opsClass);
        if (_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        UnionDefOperations _localServant = (UnionDefOperations) _so.servant;
        try {
            _localServant.discriminator_type_def(a);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * TypeCode is a built-in stream type, so the reply is decoded with read_TypeCode rather than a
     * generated helper.
     */
    public TypeCode type() {
        while (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("_get_type", true);
                _in = _invoke(_out);
                return _in.read_TypeCode();
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_in);
            }
        }
        ServantObject _so = _servant_preinvoke("_get_type", _opsClass);
        if (_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        UnionDefOperations _localServant = (UnionDefOperations) _so.servant;
        try {
            return _localServant.type();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Example: name("U") sends _set_name carrying one string, "U", reads no result and returns
     * once _invoke completes.
     */
    public void name(String a) {
        while (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("_set_name", true);
                _out.write_string(a);
                _in = _invoke(_out);
                return;
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_in);
            }
        }
        ServantObject _so = _servant_preinvoke("_set_name", _opsClass);
        if (_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        UnionDefOperations _localServant = (UnionDefOperations) _so.servant;
        try {
            _localServant.name(a);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Five values go on the wire, matching the five parameters: id, name, version, the
     * discriminator reference, then the member sequence. The local call passes them in the same
     * order.
     */
    public UnionDef create_union(String id, String name, String version, IDLType discriminator_type, UnionMember[] members) {
        while (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("create_union", true);
                _out.write_string(id);
                _out.write_string(name);
                _out.write_string(version);
                IDLTypeHelper.write(_out, discriminator_type);
                UnionMemberSeqHelper.write(_out, members);
                _in = _invoke(_out);
                return UnionDefHelper.read(_in);
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_in);
            }
        }
        ServantObject _so = _servant_preinvoke("create_union", _opsClass);
        if (_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        UnionDefOperations _localServant = (UnionDefOperations) _so.servant;
        try {
            return _localServant.create_union(id, name, version, discriminator_type, members);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Sends one search string and reads back a single Contained reference through ContainedHelper.
     * Resolving the name is left entirely to the target object.
     */
    public Contained lookup(String search_name) {
        while (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("lookup", true);
                _out.write_string(search_name);
                _in = _invoke(_out);
                return ContainedHelper.read(_in);
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_in);
            }
        }
        ServantObject _so = _servant_preinvoke("lookup", _opsClass);
        if (_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        UnionDefOperations _localServant = (UnionDefOperations) _so.servant;
        try {
            return _localServant.lookup(search_name);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Sends only the three identifying strings, the shortest request body among the create_
     * operations here, and reads back a NativeDef reference.
     */
    public NativeDef create_native(String id, String name, String version) {
        while (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("create_native", true);
                _out.write_string(id);
                _out.write_string(name);
                _out.write_string(version);
                _in = _invoke(_out);
                return NativeDefHelper.read(_in);
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_in);
            }
        }
        ServantObject _so = _servant_preinvoke("create_native", _opsClass);
        if (_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        UnionDefOperations _localServant = (UnionDefOperations) _so.servant;
        try {
            return _localServant.create_native(id, name, version);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Decoded the same way as type(), with read_TypeCode, but sent under the operation name
     * _get_discriminator_type.
     */
    public TypeCode discriminator_type() {
        while (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("_get_discriminator_type", true);
                _in = _invoke(_out);
                return _in.read_TypeCode();
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_in);
            }
        }
        ServantObject _so = _servant_preinvoke("_get_discriminator_type", _opsClass);
        if (_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        UnionDefOperations _localServant = (UnionDefOperations) _so.servant;
        try {
            return _localServant.discriminator_type();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * The layout matches create_alias: three strings and one IDLType reference. Only the operation
     * name and the reply type, ValueBoxDef, differ.
     */
    public ValueBoxDef create_value_box(String id, String name, String version, IDLType original_type_def) {
        while (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("create_value_box", true);
                _out.write_string(id);
                _out.write_string(name);
                _out.write_string(version);
                IDLTypeHelper.write(_out, original_type_def);
                _in = _invoke(_out);
                return ValueBoxDefHelper.read(_in);
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_in);
            }
        }
        ServantObject _so = _servant_preinvoke("create_value_box", _opsClass);
        if (_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        UnionDefOperations _localServant = (UnionDefOperations) _so.servant;
        try {
            return _localServant.create_value_box(id, name, version, original_type_def);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * The Java int levels_to_search is written with write_long, because IDL long is 32 bits. It is
     * followed by limit_type through DefinitionKindHelper and then one boolean. The reply is a
     * sequence that ContainedSeqHelper decodes into a Contained array.
     */
    public Contained[] lookup_name(String search_name, int levels_to_search, DefinitionKind limit_type, boolean exclude_inherited) {
        while (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("lookup_name", true);
                _out.write_string(search_name);
                // A negative or zero count is sent as it stands; the stub puts no range on
                // levels_to_search.
                _out.write_long(levels_to_search);
                DefinitionKindHelper.write(_out, limit_type);
                _out.write_boolean(exclude_inherited);
                _in = _invoke(_out);
                return ContainedSeqHelper.read(_in);
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_in);
            }
        }
        ServantObject _so = _servant_preinvoke("lookup_name", _opsClass);
        if (_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        UnionDefOperations _localServant = (UnionDefOperations) _so.servant;
        try {
            return _localServant.lookup_name(search_name, levels_to_search, limit_type, exclude_inherited);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * The reply is a Container reference read by ContainerHelper, the same helper that move uses
     * to write new_container.
     */
    public Container defined_in() {
        while (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("_get_defined_in", true);
                _in = _invoke(_out);
                return ContainerHelper.read(_in);
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_in);
            }
        }
        ServantObject _so = _servant_preinvoke("_get_defined_in", _opsClass);
        if (_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        UnionDefOperations _localServant = (UnionDefOperations) _so.servant;
        try {
            return _localServant.defined_in();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Read counterpart of version(String). It uses the same read_string decoding as name() and
     * id().
     */
    public String version() {
        while (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("_get_version", true);
                _in = _invoke(_out);
                return _in.read_string();
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_in);
            }
        }
        ServantObject _so = _servant_preinvoke("_get_version", _opsClass);
        if (_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        UnionDefOperations _localServant = (UnionDefOperations) _so.servant;
        try {
            return _localServant.version();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * The argument order differs from lookup_name: the kind comes first, then the boolean, then
     * the int count. The result holds ContainerPackage.Description entries, the imported type, not
     * the ContainedPackage one that describe() returns.
     */
    public Description[] describe_contents(DefinitionKind limit_type, boolean exclude_inherited, int max_returned_objs) {
        while (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("describe_contents", true);
                DefinitionKindHelper.write(_out, limit_type);
                _out.write_boolean(exclude_inherited);
                // max_returned_objs is the last value written, so the server reads it after the
                // kind and the boolean.
                _out.write_long(max_returned_objs);
                _in = _invoke(_out);
                return DescriptionSeqHelper.read(_in);
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_in);
            }
        }
        ServantObject _so = _servant_preinvoke("describe_contents", _opsClass);
        if (_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        UnionDefOperations _localServant = (UnionDefOperations) _so.servant;
        try {
            return _localServant.describe_contents(limit_type, exclude_inherited, max_returned_objs);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Sends _set_version with one string and reads nothing back. It follows the same
     * release-in-finally pattern as the other setters.
     */
    public void version(String a) {
        while (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("_set_version", true);
                _out.write_string(a);
                _in = _invoke(_out);
                return;
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_in);
            }
        }
        ServantObject _so = _servant_preinvoke("_set_version", _opsClass);
        if (_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        UnionDefOperations _localServant = (UnionDefOperations) _so.servant;
        try {
            _localServant.version(a);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * The return type is spelled with its full ContainedPackage name because the simple name
     * Description already refers to the ContainerPackage import. The imported DescriptionHelper
     * does come from ContainedPackage, so it decodes the matching type.
     */
    public org.omg.CORBA.ContainedPackage.Description describe() {
        while (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("describe", true);
                _in = _invoke(_out);
                return DescriptionHelper.read(_in);
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_in);
            }
        }
        ServantObject _so = _servant_preinvoke("describe", _opsClass);
        if (_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        UnionDefOperations _localServant = (UnionDefOperations) _so.servant;
        try {
            return _localServant.describe();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Like create_native, this sends only the three identifying strings; the reply is read as a
     * ModuleDef reference.
     */
    public ModuleDef create_module(String id, String name, String version) {
        while (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("create_module", true);
                _out.write_string(id);
                _out.write_string(name);
                _out.write_string(version);
                _in = _invoke(_out);
                return ModuleDefHelper.read(_in);
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_in);
            }
        }
        ServantObject _so = _servant_preinvoke("create_module", _opsClass);
        if (_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        UnionDefOperations _localServant = (UnionDefOperations) _so.servant;
        try {
            return _localServant.create_module(id, name, version);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Ten arguments go on the wire in declaration order. First come three strings, is_custom and
     * is_abstract. Then come base_value through ValueDefHelper and is_truncatable. Last are three
     * sequences: abstract bases, supported interfaces and initializers. Because booleans are
     * interleaved with references, any reordering would shift every later field the server
     * decodes.
     */
    public ValueDef create_value(String id, String name, String version, boolean is_custom, boolean is_abstract, ValueDef base_value, boolean is_truncatable, ValueDef[] abstract_base_values, InterfaceDef[] supported_interfaces, Initializer[] initializers) {
        while (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("create_value", true);
                _out.write_string(id);
                _out.write_string(name);
                _out.write_string(version);
                _out.write_boolean(is_custom);
                _out.write_boolean(is_abstract);
                // The single base value uses ValueDefHelper, while the abstract bases two writes
                // later use ValueDefSeqHelper, because one is a single reference and the other is
                // an array.
                ValueDefHelper.write(_out, base_value);
                _out.write_boolean(is_truncatable);
                ValueDefSeqHelper.write(_out, abstract_base_values);
                InterfaceDefSeqHelper.write(_out, supported_interfaces);
                InitializerSeqHelper.write(_out, initializers);
                _in = _invoke(_out);
                return ValueDefHelper.read(_in);
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_in);
            }
        }
        ServantObject _so = _servant_preinvoke("create_value", _opsClass);
        if (_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        UnionDefOperations _localServant = (UnionDefOperations) _so.servant;
        try {
            return _localServant.create_value(id, name, version, is_custom, is_abstract, base_value, is_truncatable, abstract_base_values, supported_interfaces, initializers);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Carries the same first two arguments as describe_contents but no count. The reply is decoded
     * by ContainedSeqHelper, as in lookup_name.
     */
    public Contained[] contents(DefinitionKind limit_type, boolean exclude_inherited) {
        while (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("contents", true);
                DefinitionKindHelper.write(_out, limit_type);
                _out.write_boolean(exclude_inherited);
                _in = _invoke(_out);
                return ContainedSeqHelper.read(_in);
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_in);
            }
        }
        ServantObject _so = _servant_preinvoke("contents", _opsClass);
        if (_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        UnionDefOperations _localServant = (UnionDefOperations) _so.servant;
        try {
            return _localServant.contents(limit_type, exclude_inherited);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Argument-free getter that sends _get_id; the reply is a single string.
     */
    public String id() {
        while (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("_get_id", true);
                _in = _invoke(_out);
                return _in.read_string();
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_in);
            }
        }
        ServantObject _so = _servant_preinvoke("_get_id", _opsClass);
        if (_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        UnionDefOperations _localServant = (UnionDefOperations) _so.servant;
        try {
            return _localServant.id();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Enum members travel as a plain String array written by EnumMemberSeqHelper. For example,
     * {"A","B"} becomes a two-element string sequence after the three identifying strings.
     */
    public EnumDef create_enum(String id, String name, String version, String[] members) {
        while (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("create_enum", true);
                _out.write_string(id);
                _out.write_string(name);
                _out.write_string(version);
                EnumMemberSeqHelper.write(_out, members);
                _in = _invoke(_out);
                return EnumDefHelper.read(_in);
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_in);
            }
        }
        ServantObject _so = _servant_preinvoke("create_enum", _opsClass);
        if (_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        UnionDefOperations _localServant = (UnionDefOperations) _so.servant;
        try {
            return _localServant.create_enum(id, name, version, members);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Writes the target container first, then the new name and version. No result is read, so a
     * normal return only means _invoke completed without throwing.
     */
    public void move(Container new_container, String new_name, String new_version) {
        while (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("move", true);
                // The new container goes through ContainerHelper as an object reference, not by
                // value.
                ContainerHelper.write(_out, new_container);
                _out.write_string(new_name);
                _out.write_string(new_version);
                _in = _invoke(_out);
                return;
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_in);
            }
        }
        ServantObject _so = _servant_preinvoke("move", _opsClass);
        if (_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        UnionDefOperations _localServant = (UnionDefOperations) _so.servant;
        try {
            _localServant.move(new_container, new_name, new_version);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Read counterpart of discriminator_type_def(IDLType). The reply is decoded as an IDLType
     * reference by IDLTypeHelper.
     */
    public IDLType discriminator_type_def() {
        while (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("_get_discriminator_type_def", true);
                _in = _invoke(_out);
                return IDLTypeHelper.read(_in);
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_in);
            }
        }
        ServantObject _so = _servant_preinvoke("_get_discriminator_type_def", _opsClass);
        if (_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        UnionDefOperations _localServant = (UnionDefOperations) _so.servant;
        try {
            return _localServant.discriminator_type_def();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Members use StructMemberSeqHelper, the same encoding as create_struct, but the reply is read
     * as an ExceptionDef reference.
     */
    public ExceptionDef create_exception(String id, String name, String version, StructMember[] members) {
        while (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("create_exception", true);
                _out.write_string(id);
                _out.write_string(name);
                _out.write_string(version);
                StructMemberSeqHelper.write(_out, members);
                _in = _invoke(_out);
                return ExceptionDefHelper.read(_in);
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_in);
            }
        }
        ServantObject _so = _servant_preinvoke("create_exception", _opsClass);
        if (_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        UnionDefOperations _localServant = (UnionDefOperations) _so.servant;
        try {
            return _localServant.create_exception(id, name, version, members);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Sends no arguments and reads no result. Failure can be reported only by an exception from
     * _invoke or from the local servant.
     */
    public void destroy() {
        while (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("destroy", true);
                _in = _invoke(_out);
                return;
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_in);
            }
        }
        ServantObject _so = _servant_preinvoke("destroy", _opsClass);
        if (_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        UnionDefOperations _localServant = (UnionDefOperations) _so.servant;
        try {
            _localServant.destroy();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Read counterpart of members(UnionMember[]). The reply sequence is decoded by
     * UnionMemberSeqHelper, while the local path returns whatever array the servant returns.
     */
    public UnionMember[] members() {
        while (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("_get_members", true);
                _in = _invoke(_out);
                return UnionMemberSeqHelper.read(_in);
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_in);
            }
        }
        ServantObject _so = _servant_preinvoke("_get_members", _opsClass);
        if (_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        UnionDefOperations _localServant = (UnionDefOperations) _so.servant;
        try {
            return _localServant.members();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * is_abstract is written after the base-interface sequence, following the parameter list
     * rather than sitting next to the strings.
     */
    public InterfaceDef create_interface(String id, String name, String version, InterfaceDef[] base_interfaces, boolean is_abstract) {
        while (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("create_interface", true);
                _out.write_string(id);
                _out.write_string(name);
                _out.write_string(version);
                InterfaceDefSeqHelper.write(_out, base_interfaces);
                _out.write_boolean(is_abstract);
                _in = _invoke(_out);
                return InterfaceDefHelper.read(_in);
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_in);
            }
        }
        ServantObject _so = _servant_preinvoke("create_interface", _opsClass);
        if (_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        UnionDefOperations _localServant = (UnionDefOperations) _so.servant;
        try {
            return _localServant.create_interface(id, name, version, base_interfaces, is_abstract);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Sends _set_id with one string. Like the other setters, it returns right after _invoke and
     * leaves releasing the reply to finally.
     */
    public void id(String a) {
        while (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("_set_id", true);
                _out.write_string(a);
                _in = _invoke(_out);
                return;
            } catch (RemarshalException _rx) {
            } catch (ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_in);
            }
        }
        ServantObject _so = _servant_preinvoke("_set_id", _opsClass);
        if (_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        UnionDefOperations _localServant = (UnionDefOperations) _so.servant;
        try {
            _localServant.id(a);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * UnionDef comes first. The other five name interfaces whose operations this stub also
     * carries, such as lookup and contents for Container, move and describe for Contained, and
     * type for IDLType.
     */
    private String[] myIds = { "IDL:omg.org/CORBA/UnionDef:1.0", "IDL:omg.org/CORBA/Container:1.0", "IDL:omg.org/CORBA/Contained:1.0", "IDL:omg.org/CORBA/IRObject:1.0", "IDL:omg.org/CORBA/IDLType:1.0", "IDL:omg.org/CORBA/TypedefDef:1.0" };

    /**
     * Passed to every _servant_preinvoke call as the expected servant type, and matched by the
     * UnionDefOperations cast on each local path. It is static and final, so all instances share
     * one value.
     */
    public static final Class _opsClass = UnionDefOperations.class;
}

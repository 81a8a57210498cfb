/*
 * Client-side proxy for an interface repository entry that describes an IDL enum. Each public
 * method turns one IDL attribute accessor or operation into one of two things: a remote request,
 * or a direct call on a colocated servant. While the target is not local, a method marshals its
 * arguments into a request stream, invokes it, decodes the reply and releases it, and starts over
 * whenever a RemarshalException is thrown. Once _is_local reports true, it runs a direct servant
 * call between _servant_preinvoke and _servant_postinvoke. The only state the methods share is the
 * repository id list and the operations class used for the servant lookup.
 */
package org.omg.CORBA;

import org.omg.CORBA.ContainedPackage.Description;
import org.omg.CORBA.ContainedPackage.DescriptionHelper;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * CORBA stub for the InterfaceRepository for EnumDef.
 */
public class _EnumDefStub extends ObjectImpl implements EnumDef {
  /**
   * Repository ids reported by _ids. The first names the enum definition type itself and the rest
   * name the interfaces the same object also answers to, so each string must match its IDL id
   * exactly.
   */
  private String[] ids = {
    "IDL:omg.org/CORBA/EnumDef:1.0",
    "IDL:omg.org/CORBA/Contained:1.0",
    "IDL:omg.org/CORBA/IRObject:1.0",
    "IDL:omg.org/CORBA/IDLType:1.0",
    "IDL:omg.org/CORBA/TypedefDef:1.0"};

  /**
   * Hands back the field itself rather than a copy.
   */
  public String[] _ids() {
    return ids;
  }

  /**
   * Reads the def_kind attribute. Attribute reads travel under the operation name with a _get_
   * prefix, and DefinitionKindHelper decodes the reply.
   */
  public DefinitionKind def_kind() {
    // Locality is tested again on every pass, so a retry after a RemarshalException may take the
    // local path below instead of resending.
    while (!_is_local()) {
      InputStream _input = null;
      try {
        // The second argument true asks for a reply, which every method here waits for, even the
        // void ones.
        OutputStream _output = _request("_get_def_kind", true);
        // _invoke sends the request and returns the reply stream. A RemarshalException thrown here
        // lands in the empty catch below, and the loop tries again.
        _input = _invoke(_output);
        // Returning from inside the try still runs the finally block, so the reply is released
        // before the value reaches the caller.
        return DefinitionKindHelper.read(_input);
      } catch (RemarshalException _exception) {
        // Retry the request.
      } catch (ApplicationException _exception) {
        // An ApplicationException carries a user exception raised by the server. None is declared
        // for this attribute, so only its repository id is kept, wrapped in an unchecked
        // RuntimeException.
        String _id = _exception.getId();
        throw new RuntimeException("Unexpected exception " + _id);
      } finally {
        // Runs on success, retry and error alike. If no reply was received, _input is still null
        // when it is passed here.
        _releaseReply(_input);
      }
    }
    // Colocated path: asks for the servant and passes _opsClass as the type the servant is
    // expected to implement.
    ServantObject _object = _servant_preinvoke("_get_def_kind", _opsClass);
    // A null ServantObject means no local servant can be used. The call then fails with the CORBA
    // UNKNOWN system exception instead of going back to a remote request.
    if (_object == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    // The cast relies on the servant implementing EnumDefOperations, which is the type passed to
    // preinvoke through _opsClass.
    EnumDefOperations _self = (EnumDefOperations) _object.servant;
    // Assigned only if the servant returns normally. If the servant throws, the exception
    // propagates after postinvoke and this value is never returned.
    DefinitionKind __result = null;
    try {
      __result = _self.def_kind();
    } finally {
      // Placed in finally so every successful preinvoke is matched by a postinvoke, even when the
      // servant method throws.
      _servant_postinvoke(_object);
    }
    return __result;
  }

  /**
   * The TypeCode is decoded directly by the input stream, with no helper class involved.
   */
  public org.omg.CORBA.TypeCode type() {
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream _output = _request("_get_type", true);
        _input = _invoke(_output);
        return _input.read_TypeCode();
      } catch (RemarshalException _exception) {
        // Retry the request.
      } catch (ApplicationException _exception) {
        String _id = _exception.getId();
        throw new RuntimeException("Unexpected exception " + _id);
      } finally {
        _releaseReply(_input);
      }
    }
    ServantObject _object = _servant_preinvoke("_get_type", _opsClass);
    if (_object == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    EnumDefOperations _self = (EnumDefOperations) _object.servant;
    org.omg.CORBA.TypeCode __result = null;
    try {
      __result = _self.type();
    } finally {
      _servant_postinvoke(_object);
    }
    return __result;
  }

  public String absolute_name() {
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream _output = _request("_get_absolute_name", true);
        _input = _invoke(_output);
        return _input.read_string();
      } catch (RemarshalException _exception) {
        // Retry the request.
      } catch (ApplicationException _exception) {
        String _id = _exception.getId();
        throw new RuntimeException("Unexpected exception " + _id);
      } finally {
        _releaseReply(_input);
      }
    }
    ServantObject _object = _servant_preinvoke("_get_absolute_name",
      _opsClass);
    if (_object == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    EnumDefOperations _self = (EnumDefOperations) _object.servant;
    String __result = null;
    try {
      __result = _self.absolute_name();
    } finally {
      _servant_postinvoke(_object);
    }
    return __result;
  }

  /**
   * A setter writes the new value after the request header and sends it under the _set_ name. The
   * reply carries no result, so nothing is read back.
   */
  public void id(String _value) {
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream _output = _request("_set_id", true);
        _output.write_string(_value);
        _input = _invoke(_output);
        // Returns without reading from _input; the finally block still releases the reply.
        return;
      } catch (RemarshalException _exception) {
        // Retry the request.
      } catch (ApplicationException _exception) {
        String _id = _exception.getId();
        throw new RuntimeException("Unexpected exception " + _id);
      } finally {
        _releaseReply(_input);
      }
    }
    ServantObject _object = _servant_preinvoke("_set_id", _opsClass);
    if (_object == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    EnumDefOperations _self = (EnumDefOperations) _object.servant;
    // There are no results to return (void).
    try {
      _self.id(_value);
    } finally {
      _servant_postinvoke(_object);
    }
    return;
  }

  public String name() {
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream _output = _request("_get_name", true);
        _input = _invoke(_output);
        return _input.read_string();
      } catch (RemarshalException _exception) {
        // Retry the request.
      } catch (ApplicationException _exception) {
        String _id = _exception.getId();
        throw new RuntimeException("Unexpected exception " + _id);
      } finally {
        _releaseReply(_input);
      }
    }
    ServantObject _object = _servant_preinvoke("_get_name", _opsClass);
    if (_object == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    EnumDefOperations _self = (EnumDefOperations) _object.servant;
    String __result = null;
    try {
      __result = _self.name();
    } finally {
      _servant_postinvoke(_object);
    }
    return __result;
  }

  public String version() {
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream _output = _request("_get_version", true);
        _input = _invoke(_output);
        return _input.read_string();
      } catch (RemarshalException _exception) {
        // Retry the request.
      } catch (ApplicationException _exception) {
        String _id = _exception.getId();
        throw new RuntimeException("Unexpected exception " + _id);
      } finally {
        _releaseReply(_input);
      }
    }
    ServantObject _object = _servant_preinvoke("_get_version", _opsClass);
    if (_object == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    EnumDefOperations _self = (EnumDefOperations) _object.servant;
    String __result = null;
    try {
      __result = _self.version();
    } finally {
      _servant_postinvoke(_object);
    }
    return __result;
  }

  /**
   * describe is a plain operation, so its request name has no _get_ prefix. DescriptionHelper
   * decodes the reply into a Contained Description.
   */
  public Description describe() {
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream _output = _request("describe", true);
        _input = _invoke(_output);
        Description __result = DescriptionHelper.read(_input);
        return __result;
      } catch (RemarshalException _exception) {
        // Retry the request.
      } catch (ApplicationException _exception) {
        String _id = _exception.getId();
        throw new RuntimeException("Unexpected exception " + _id);
      } finally {
        _releaseReply(_input);
      }
    }
    ServantObject _object = _servant_preinvoke("describe", _opsClass);
    if (_object == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    EnumDefOperations _self = (EnumDefOperations) _object.servant;
    Description __result = null;
    try {
      __result = _self.describe();
    } finally {
      _servant_postinvoke(_object);
    }
    return __result;
  }

  public void version(String _value) {
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream _output = _request("_set_version", true);
        _output.write_string(_value);
        _input = _invoke(_output);
        return;
      } catch (RemarshalException _exception) {
        // Retry the request.
      } catch (ApplicationException _exception) {
        String _id = _exception.getId();
        throw new RuntimeException("Unexpected exception " + _id);
      } finally {
        _releaseReply(_input);
      }
    }
    ServantObject _object = _servant_preinvoke("_set_version", _opsClass);
    if (_object == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    EnumDefOperations _self = (EnumDefOperations) _object.servant;
    // There are no results to return (void).
    try {
      _self.version(_value);
    } finally {
      _servant_postinvoke(_object);
    }
    return;
  }

  public String id() {
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream _output = _request("_get_id", true);
        _input = _invoke(_output);
        return _input.read_string();
      } catch (RemarshalException _exception) {
        // Retry the request.
      } catch (ApplicationException _exception) {
        String _id = _exception.getId();
        throw new RuntimeException("Unexpected exception " + _id);
      } finally {
        _releaseReply(_input);
      }
    }
    ServantObject _object = _servant_preinvoke("_get_id", _opsClass);
    if (_object == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    EnumDefOperations _self = (EnumDefOperations) _object.servant;
    String __result = null;
    try {
      __result = _self.id();
    } finally {
      _servant_postinvoke(_object);
    }
    return __result;
  }

  /**
   * The reply holds an object reference, which RepositoryHelper decodes into a Repository.
   */
  public Repository containing_repository() {
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream _output = _request("_get_containing_repository", true);
        _input = _invoke(_output);
        return RepositoryHelper.read(_input);
      } catch (RemarshalException _exception) {
        // Retry the request.
      } catch (ApplicationException _exception) {
        String _id = _exception.getId();
        throw new RuntimeException("Unexpected exception " + _id);
      } finally {
        _releaseReply(_input);
      }
    }
    ServantObject _object = _servant_preinvoke("_get_containing_repository",
      _opsClass);
    if (_object == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    EnumDefOperations _self = (EnumDefOperations) _object.servant;
    Repository __result = null;
    try {
      __result = _self.containing_repository();
    } finally {
      _servant_postinvoke(_object);
    }
    return __result;
  }

  /**
   * destroy sends no arguments and returns only after the empty reply arrives. A system exception
   * raised during _invoke propagates straight to the caller.
   */
  public void destroy() {
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream _output = _request("destroy", true);
        _input = _invoke(_output);
        return;
      } catch (RemarshalException _exception) {
        // Retry the request.
      } catch (ApplicationException _exception) {
        String _id = _exception.getId();
        throw new RuntimeException("Unexpected exception " + _id);
      } finally {
        _releaseReply(_input);
      }
    }
    ServantObject _object = _servant_preinvoke("destroy", _opsClass);
    if (_object == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    EnumDefOperations _self = (EnumDefOperations) _object.servant;
    // There are no results to return (void).
    try {
      _self.destroy();
    } finally {
      _servant_postinvoke(_object);
    }
    return;
  }

  public Container defined_in() {
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream _output = _request("_get_defined_in", true);
        _input = _invoke(_output);
        return ContainerHelper.read(_input);
      } catch (RemarshalException _exception) {
        // Retry the request.
      } catch (ApplicationException _exception) {
        String _id = _exception.getId();
        throw new RuntimeException("Unexpected exception " + _id);
      } finally {
        _releaseReply(_input);
      }
    }
    ServantObject _object = _servant_preinvoke("_get_defined_in", _opsClass);
    if (_object == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    EnumDefOperations _self = (EnumDefOperations) _object.servant;
    Container __result = null;
    try {
      __result = _self.defined_in();
    } finally {
      _servant_postinvoke(_object);
    }
    return __result;
  }

  /**
   * Moves this definition to another container under a new name and version, all in one request.
   */
  public void move(
    Container new_container,
    String new_name,
    String new_version
  ) {
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream _output = _request("move", true);
        // The arguments are marshalled in declaration order: container, then name, then version.
        // The receiver reads them positionally, so this order must stay fixed.
        ContainerHelper.write(_output, new_container);
        _output.write_string(new_name);
        _output.write_string(new_version);
        _input = _invoke(_output);
        return;
      } catch (RemarshalException _exception) {
        // Retry the request.
      } catch (ApplicationException _exception) {
        String _id = _exception.getId();
        throw new RuntimeException("Unexpected exception " + _id);
      } finally {
        _releaseReply(_input);
      }
    }
    ServantObject _object = _servant_preinvoke("move", _opsClass);
    if (_object == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    EnumDefOperations _self = (EnumDefOperations) _object.servant;
    // There are no results to return (void).
    try {
      _self.move(new_container, new_name, new_version);
    } finally {
      _servant_postinvoke(_object);
    }
    return;
  }

  public void name(String _value) {
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream _output = _request("_set_name", true);
        _output.write_string(_value);
        _input = _invoke(_output);
        return;
      } catch (RemarshalException _exception) {
        // Retry the request.
      } catch (ApplicationException _exception) {
        String _id = _exception.getId();
        throw new RuntimeException("Unexpected exception " + _id);
      } finally {
        _releaseReply(_input);
      }
    }
    ServantObject _object = _servant_preinvoke("_set_name", _opsClass);
    if (_object == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    EnumDefOperations _self = (EnumDefOperations) _object.servant;
    // There are no results to return (void).
    try {
      _self.name(_value);
    } finally {
      _servant_postinvoke(_object);
    }
    return;
  }

  /**
   * The members attribute is a sequence of enum member names, which EnumMemberSeqHelper decodes
   * into a String array.
   */
  public String[] members() {
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream _output = _request("_get_members", true);
        _input = _invoke(_output);
        return EnumMemberSeqHelper.read(_input);
      } catch (RemarshalException _exception) {
        // Retry the request.
      } catch (ApplicationException _exception) {
        String _id = _exception.getId();
        throw new RuntimeException("Unexpected exception " + _id);
      } finally {
        _releaseReply(_input);
      }
    }
    ServantObject _object = _servant_preinvoke("_get_members", _opsClass);
    if (_object == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    EnumDefOperations _self = (EnumDefOperations) _object.servant;
    String[] __result = null;
    try {
      __result = _self.members();
    } finally {
      _servant_postinvoke(_object);
    }
    return __result;
  }

  /**
   * Sends the whole member list in a single request. EnumMemberSeqHelper writes it as a counted
   * sequence, so an empty array goes out as a zero-length sequence.
   */
  public void members(String[] _value) {
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream _output = _request("_set_members", true);
        EnumMemberSeqHelper.write(_output, _value);
        _input = _invoke(_output);
        return;
      } catch (RemarshalException _exception) {
        // Retry the request.
      } catch (ApplicationException _exception) {
        String _id = _exception.getId();
        throw new RuntimeException("Unexpected exception " + _id);
      } finally {
        _releaseReply(_input);
      }
    }
    ServantObject _object = _servant_preinvoke("_set_members", _opsClass);
    if (_object == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    EnumDefOperations _self = (EnumDefOperations) _object.servant;
    // There are no results to return (void).
    try {
      _self.members(_value);
    } finally {
      _servant_postinvoke(_object);
    }
    return;
  }

  /**
   * Expected servant type handed to every _servant_preinvoke call. It has to agree with the
   * EnumDefOperations cast made after each lookup.
   */
  public static final Class _opsClass = EnumDefOperations.class;

}

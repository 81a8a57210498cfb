/*
 * Client-side proxy for an interface repository entry that describes an IDL fixed-point type,
 * exposing its digits and scale attributes along with type, def_kind and destroy. Each method uses
 * the same two paths. Remote requests are retried on RemarshalException until they succeed or the
 * target becomes local. The local path is a direct call on the colocated servant, placed between
 * preinvoke and postinvoke, and it throws UNKNOWN when no servant is available.
 */
package org.omg.CORBA;

import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * CORBA stub for the IDL Repository service for FixedDef.
 * The class is used for remote invocations.
 */
public class _FixedDefStub
  extends ObjectImpl
  implements FixedDef {
  /**
   * Repository ids returned by _ids: first the fixed definition type itself, then the interfaces
   * it also answers to. No Contained id is listed, and this stub has no name, id or move methods.
   */
  private String[] ids = {
    "IDL:omg.org/CORBA/FixedDef:1.0",
    "IDL:omg.org/CORBA/IRObject:1.0",
    "IDL:omg.org/CORBA/IDLType:1.0"};

  public String[] _ids() {
    return ids;
  }

  /**
   * scale is marshalled as a signed IDL short, so a negative scale such as -2 travels unchanged.
   */
  public void scale(short _value) {
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream _output = _request("_set_scale", true);
        _output.write_short(_value);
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
    ServantObject _object = _servant_preinvoke("_set_scale", _opsClass);
    if (_object == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    FixedDefOperations _self = (FixedDefOperations) _object.servant;
    // There are no results to return (void).
    try {
      _self.scale(_value);
    } finally {
      _servant_postinvoke(_object);
    }
    return;
  }

  public void digits(short _value) {
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream _output = _request("_set_digits", true);
        // digits is written as an unsigned short while Java holds it in a signed short. The same
        // 16 bits are sent, so a Java value of -1 appears on the wire as 65535.
        _output.write_ushort(_value);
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
    ServantObject _object = _servant_preinvoke("_set_digits", _opsClass);
    if (_object == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    FixedDefOperations _self = (FixedDefOperations) _object.servant;
    // There are no results to return (void).
    try {
      _self.digits(_value);
    } finally {
      _servant_postinvoke(_object);
    }
    return;
  }

  /**
   * Reads digits back through the same unsigned encoding that the setter above uses.
   */
  public short digits() {
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream _output = _request("_get_digits", true);
        _input = _invoke(_output);
        // read_ushort returns the raw 16 bits as a Java short, so a count above 32767 reaches the
        // caller as a negative number. For example, 40000 arrives as -25536.
        return _input.read_ushort();
      } catch (RemarshalException _exception) {
        // Retry the request.
      } catch (ApplicationException _exception) {
        String _id = _exception.getId();
        throw new RuntimeException("Unexpected exception " + _id);
      } finally {
        _releaseReply(_input);
      }
    }
    ServantObject _object = _servant_preinvoke("_get_digits", _opsClass);
    if (_object == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    FixedDefOperations _self = (FixedDefOperations) _object.servant;
    // Primitive results start at 0 rather than null. The value is returned only if the servant
    // call completes normally; otherwise its exception propagates after postinvoke.
    short __result = 0;
    try {
      __result = _self.digits();
    } finally {
      _servant_postinvoke(_object);
    }
    return __result;
  }

  public TypeCode type() {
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
    FixedDefOperations _self = (FixedDefOperations) _object.servant;
    TypeCode __result = null;
    try {
      __result = _self.type();
    } finally {
      _servant_postinvoke(_object);
    }
    return __result;
  }

  /**
   * destroy sends no arguments and waits for the empty reply before returning.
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
    FixedDefOperations _self = (FixedDefOperations) _object.servant;
    // There are no results to return (void).
    try {
      _self.destroy();
    } finally {
      _servant_postinvoke(_object);
    }
    return;
  }

  /**
   * The remote read uses read_short, matching the signed write in the scale setter.
   */
  public short scale() {
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream _output = _request("_get_scale", true);
        _input = _invoke(_output);
        // A scale of -2 written by the setter is read back here as -2.
        return _input.read_short();
      } catch (RemarshalException _exception) {
        // Retry the request.
      } catch (ApplicationException _exception) {
        String _id = _exception.getId();
        throw new RuntimeException("Unexpected exception " + _id);
      } finally {
        _releaseReply(_input);
      }
    }
    ServantObject _object = _servant_preinvoke("_get_scale", _opsClass);
    if (_object == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    FixedDefOperations _self = (FixedDefOperations) _object.servant;
    short __result = 0;
    try {
      __result = _self.scale();
    } finally {
      _servant_postinvoke(_object);
    }
    return __result;
  }

  /**
   * DefinitionKindHelper decodes the reply, just as in the other repository stubs.
   */
  public DefinitionKind def_kind() {
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream _output = _request("_get_def_kind", true);
        _input = _invoke(_output);
        return DefinitionKindHelper.read(_input);
      } catch (RemarshalException _exception) {
        // Retry the request.
      } catch (ApplicationException _exception) {
        String _id = _exception.getId();
        throw new RuntimeException("Unexpected exception " + _id);
      } finally {
        _releaseReply(_input);
      }
    }
    ServantObject _object = _servant_preinvoke("_get_def_kind", _opsClass);
    if (_object == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    FixedDefOperations _self = (FixedDefOperations) _object.servant;
    DefinitionKind __result = null;
    try {
      __result = _self.def_kind();
    } finally {
      _servant_postinvoke(_object);
    }
    return __result;
  }

  /**
   * Expected servant type for every _servant_preinvoke call. It must agree with the
   * FixedDefOperations cast used on the local path.
   */
  public static final Class _opsClass = FixedDefOperations.class;

}

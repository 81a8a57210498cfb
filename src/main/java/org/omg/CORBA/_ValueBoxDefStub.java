/*
 * Acts as the client-side proxy for a ValueBoxDef interface-repository object, turning each
 * attribute access or operation into either a remote request or a direct call on a co-located
 * servant. Each remote operation loops while the reference is not local: it builds a request,
 * writes any arguments, invokes it and reads the result. A RemarshalException restarts the loop,
 * an ApplicationException becomes a RuntimeException carrying its repository id, and the reply
 * stream is released in a finally block. When the reference is local, the servant obtained through
 * _servant_preinvoke with _opsClass is cast to ValueBoxDefOperations and called directly, then
 * released by _servant_postinvoke.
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
 * Interface definition: ValueBoxDef.
 */
public class _ValueBoxDefStub extends ObjectImpl implements ValueBoxDef
{
  /**
   * Repository ids of the interfaces this reference supports, led by ValueBoxDef itself and
   * followed by the interfaces it inherits. The ORB machinery in ObjectImpl obtains them through
   * _ids().
   */
  private String[] ids = {
                           "IDL:omg.org/CORBA/ValueBoxDef:1.0",
                           "IDL:omg.org/CORBA/Contained:1.0",
                           "IDL:omg.org/CORBA/IRObject:1.0",
                           "IDL:omg.org/CORBA/IDLType:1.0",
                           "IDL:omg.org/CORBA/TypedefDef:1.0"
                         };
  
  /**
   * Hands back the field's array itself rather than a copy.
   */
  public String[] _ids() { return ids; }
  
  public DefinitionKind def_kind()
  {
    // The loop exists only so that a RemarshalException can retry the call. Each pass re-checks
    // _is_local(), so a reference that becomes local after a remarshal falls through to the direct
    // servant call below.
    while (! _is_local())
      {
        InputStream _is = null;
        try
        {
          // Attribute getters use the "_get_" prefix on the wire. The true flag asks for a reply,
          // and _invoke blocks until that reply arrives.
          OutputStream _os = _request("_get_def_kind", true);
          _is = _invoke(_os);
          // Returning from inside the try still runs the finally block, so the reply stream is
          // released after the result has been read from it.
          return DefinitionKindHelper.read(_is);
        }
        catch (RemarshalException _rx)
          {
            // A remarshal abandons the current output stream, and the next pass starts a fresh
            // request from scratch.
            continue;
          }
        catch (ApplicationException _ax)
          {
            // No user exception is read here. Any application exception is therefore surfaced as
            // an unchecked RuntimeException, with only its repository id kept in the message.
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception "+_id);
          }
        finally
          {
            // Runs on return, retry and failure alike. _is is still null if _request or _invoke
            // failed before the assignment.
            _releaseReply(_is);
          }
      }
    // Reached only when the reference is local. _opsClass tells the ORB which operations interface
    // the servant must implement for the cast below.
    ServantObject _so = _servant_preinvoke("_get_def_kind", _opsClass);
    // A null ServantObject means no servant could be supplied for this call, and it is reported as
    // the CORBA system exception UNKNOWN.
    if (_so == null)
      throw new UNKNOWN("local invocations not supported!");
    ValueBoxDefOperations _localServant = (ValueBoxDefOperations) _so.servant;
    DefinitionKind _result;
    try
    {
      _result = _localServant.def_kind();
    }
    finally
      {
        // Sits in finally so the servant obtained by _servant_preinvoke is handed back even when
        // def_kind() on the servant throws.
        _servant_postinvoke(_so);
      }
    return _result;
  }
  
  public TypeCode type()
  {
    while (! _is_local())
      {
        InputStream _is = null;
        try
        {
          OutputStream _os = _request("_get_type", true);
          _is = _invoke(_os);
          // A TypeCode is a built-in IDL type, so the stream reads it directly without a helper
          // class.
          return _is.read_TypeCode();

        }
        catch (RemarshalException _rx)
          {
            continue;
          }
        catch (ApplicationException _ax)
          {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception "+_id);
          }
        finally
          {
            _releaseReply(_is);
          }
      }
    // Same local path as def_kind(), but keyed by the "_get_type" operation name.
    ServantObject _so = _servant_preinvoke("_get_type",_opsClass);
    if (_so == null)
      throw new UNKNOWN("local invocations not supported!");
    ValueBoxDefOperations _localServant = (ValueBoxDefOperations) _so.servant;
    TypeCode _result;
    try
    {
      _result = _localServant.type();
    }
    finally
      {
        _servant_postinvoke(_so);
      }
    return _result;
  }
  
  public String absolute_name()
  {
    while (! _is_local())
      {
        InputStream _is = null;
        try
        {
          // The absolute name comes back as a single marshalled string.
          OutputStream _os = _request("_get_absolute_name", true);
          _is = _invoke(_os);
          return  _is.read_string();
        }
        catch (RemarshalException _rx)
          {
            continue;
          }
        catch (ApplicationException _ax)
          {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception "+_id);
          }
        finally
          {
            _releaseReply(_is);
          }
      }
    ServantObject _so = _servant_preinvoke("_get_absolute_name", _opsClass);
    if (_so == null)
      throw new UNKNOWN("local invocations not supported!");
    ValueBoxDefOperations _localServant = (ValueBoxDefOperations) _so.servant;
    String _result;
    try
    {
      _result = _localServant.absolute_name();
    }
    finally
      {
        _servant_postinvoke(_so);
      }
    return _result;
  }
  
  public void id(String ____value)
  {
    while (! _is_local())
      {
        InputStream _is = null;
        try
        {
          // Attribute setters use the "_set_" prefix. The new value is the only thing marshalled
          // after the request header.
          OutputStream _os = _request("_set_id", true);
          _os.write_string(____value);
          // A reply is still awaited although nothing is read from it. A successful return
          // therefore means the server processed the set, not just that the request was sent.
          _is = _invoke(_os);
          return;
        }
        catch (RemarshalException _rx)
          {
            continue;
          }
        catch (ApplicationException _ax)
          {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception "+_id);
          }
        finally
          {
            _releaseReply(_is);
          }
      }
    ServantObject _so = _servant_preinvoke("_set_id", _opsClass);
    if (_so == null)
      throw new UNKNOWN("local invocations not supported!");
    ValueBoxDefOperations _localServant = (ValueBoxDefOperations) _so.servant;
    try
    {
      // The local path passes the caller's String reference straight to the servant, with no
      // marshalling in between.
      _localServant.id(____value);
    }
    finally
      {
        _servant_postinvoke(_so);
      }
  }
  
  public String name()
  {
    while (! _is_local())
      {
        InputStream _is = null;
        try
        {
          // Same getter pattern as absolute_name(), returning the simple name rather than the
          // absolute one.
          OutputStream _os = _request("_get_name", true);
          _is = _invoke(_os);
          return _is.read_string();
        }
        catch (RemarshalException _rx)
          {
            continue;
          }
        catch (ApplicationException _ax)
          {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception "+_id);
          }
        finally
          {
            _releaseReply(_is);
          }
      }
    ServantObject _so = _servant_preinvoke("_get_name", _opsClass);
    if (_so == null)
      throw new UNKNOWN("local invocations not supported!");
    ValueBoxDefOperations _localServant = (ValueBoxDefOperations) _so.servant;
    String _result;
    try
    {
      _result = _localServant.name();
    }
    finally
      {
        _servant_postinvoke(_so);
      }
    return _result;
  }
  
  public String version()
  {
    while (! _is_local())
      {
        InputStream _is = null;
        try
        {
          // Reads the version attribute. The setter with the same name is further down.
          OutputStream _os = _request("_get_version", true);
          _is = _invoke(_os);
          return _is.read_string();
        }
        catch (RemarshalException _rx)
          {
            continue;
          }
        catch (ApplicationException _ax)
          {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception "+_id);
          }
        finally
          {
            _releaseReply(_is);
          }
      }
    ServantObject _so = _servant_preinvoke("_get_version", _opsClass);
    if (_so == null)
      throw new UNKNOWN("local invocations not supported!");
    ValueBoxDefOperations _localServant = (ValueBoxDefOperations) _so.servant;
    String _result;
    try
    {
      _result = _localServant.version();
    }
    finally
      {
        _servant_postinvoke(_so);
      }
    return _result;
  }
  
  public IDLType original_type_def()
  {
    while (! _is_local())
      {
        InputStream _is = null;
        try
        {
          OutputStream _os = _request("_get_original_type_def", true);
          _is = _invoke(_os);
          // IDLTypeHelper.read turns the marshalled object reference in the reply into an IDLType.
          return IDLTypeHelper.read(_is);
        }
        catch (RemarshalException _rx)
          {
            continue;
          }
        catch (ApplicationException _ax)
          {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception "+_id);
          }
        finally
          {
            _releaseReply(_is);
          }
      }
    ServantObject _so = _servant_preinvoke("_get_original_type_def", _opsClass);
    if (_so == null)
      throw new UNKNOWN("local invocations not supported!");
    ValueBoxDefOperations _localServant = (ValueBoxDefOperations) _so.servant;
    IDLType _result;
    try
    {
      // The local servant returns its IDLType object as is, without the reference passing through
      // a stream.
      _result = _localServant.original_type_def();
    }
    finally
      {
        _servant_postinvoke(_so);
      }
    return _result;
  }
  
  public Description describe()
  {
    while (!_is_local())
      {
        InputStream _is = null;
        try
        {
          // describe is an IDL operation rather than an attribute, so its wire name has no "_get_"
          // prefix.
          OutputStream _os = _request("describe", true);
          _is = _invoke(_os);
          Description _result;
          // DescriptionHelper.read unmarshals the Description struct from the ContainedPackage
          // namespace.
          _result = DescriptionHelper.read(_is);
          return _result;
        }
        catch (RemarshalException _rx)
        {
          continue;
        }
        catch (ApplicationException _ax)
        {
          String _id = _ax.getId();
          throw new RuntimeException("Unexpected exception " + _id);
        }
        finally
        {
          _releaseReply(_is);
        }
      }
    ServantObject _so = _servant_preinvoke("describe", _opsClass);
    if (_so == null)
      throw new UNKNOWN("local invocations not supported!");
    ValueBoxDefOperations _localServant = (ValueBoxDefOperations) _so.servant;
    Description _result;
    try
    {
      _result = _localServant.describe();
    }
    finally
      {
        _servant_postinvoke(_so);
      }
    return _result;
  }
  
  public void version(String ____value)
  {
    while (! _is_local())
      {
        InputStream _is = null;
        try
        {
          // Overloads version() by parameter: this form sends "_set_version", and the no-argument
          // form sends "_get_version".
          OutputStream _os = _request("_set_version", true);
          _os.write_string(____value);
          _is = _invoke(_os);
          return;
        }
        catch (RemarshalException _rx)
          {
            continue;
          }
        catch (ApplicationException _ax)
          {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception "+_id);
          }
        finally
          {
            _releaseReply(_is);
          }
      }
    ServantObject _so = _servant_preinvoke("_set_version", _opsClass);
    if (_so == null)
      throw new UNKNOWN("local invocations not supported!");
    ValueBoxDefOperations _localServant = (ValueBoxDefOperations) _so.servant;
    try
    {
      _localServant.version(____value);
    }
    finally
      {
        _servant_postinvoke(_so);
      }
  }
  
  public void original_type_def(IDLType ____value)
  {
    while (! _is_local())
      {
        InputStream _is = null;
        try
        {
          OutputStream _os = _request("_set_original_type_def", true);
          // The IDLType argument is marshalled as an object reference through IDLTypeHelper.write
          // before the call is sent.
          IDLTypeHelper.write(_os, ____value);
          _is = _invoke(_os);
          return;
        }
        catch (RemarshalException _rx)
          {
            continue;
          }
        catch (ApplicationException _ax)
          {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception "+_id);
          }
        finally
          {
            _releaseReply(_is);
          }
      }
    ServantObject _so = _servant_preinvoke("_set_original_type_def", _opsClass);
    if (_so == null)
      throw new UNKNOWN("local invocations not supported!");
    ValueBoxDefOperations _localServant = (ValueBoxDefOperations) _so.servant;
    try
    {
      _localServant.original_type_def(____value);
    }
    finally
      {
        _servant_postinvoke(_so);
      }
  }
  
  public String id()
  {
    while (! _is_local())
      {
        InputStream _is = null;
        try
        {
          // Reads the repository id attribute. It is distinct from the _ids() list, which names
          // the interfaces of this stub.
          OutputStream _os = _request("_get_id", true);
          _is = _invoke(_os);
          return _is.read_string();
        }
        catch (RemarshalException _rx)
          {
            continue;
          }
        catch (ApplicationException _ax)
          {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception "+_id);
          }
        finally
          {
            _releaseReply(_is);
          }
      }
    ServantObject _so = _servant_preinvoke("_get_id", _opsClass);
    if (_so == null)
      throw new UNKNOWN("local invocations not supported!");
    ValueBoxDefOperations _localServant = (ValueBoxDefOperations) _so.servant;
    String _result;
    try
    {
      _result = _localServant.id();
    }
    finally
      {
        _servant_postinvoke(_so);
      }
    return _result;
  }
  
  public Repository containing_repository()
  {
    while (! _is_local())
      {
        InputStream _is = null;
        try
        {
          // The containing repository is returned as an object reference and unmarshalled through
          // RepositoryHelper.
          OutputStream _os = _request("_get_containing_repository", true);
          _is = _invoke(_os);
          return RepositoryHelper.read(_is);
        }
        catch (RemarshalException _rx)
          {
            continue;
          }
        catch (ApplicationException _ax)
          {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception "+_id);
          }
        finally
          {
            _releaseReply(_is);
          }
      }
    ServantObject _so = _servant_preinvoke("_get_containing_repository", _opsClass);
    if (_so == null)
      throw new UNKNOWN("local invocations not supported!");
    ValueBoxDefOperations _localServant = (ValueBoxDefOperations) _so.servant;
    Repository _result;
    try
    {
      _result = _localServant.containing_repository();
    }
    finally
      {
        _servant_postinvoke(_so);
      }
    return _result;
  }
  
  public void destroy()
  {
    while (!_is_local())
      {
        InputStream _is = null;
        try
        {
          // The "destroy" operation takes no arguments and returns nothing. Only a normal reply,
          // or an exception raised from _invoke, tells the caller the outcome.
          OutputStream _os = _request("destroy", true);
          _is = _invoke(_os);
          return;
        }
        catch (RemarshalException _rx)
          {
            continue;
          }
        catch (ApplicationException _ax)
          {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception "+_id);
          }
        finally
          {
            _releaseReply(_is);
          }
      }
    ServantObject _so = _servant_preinvoke("destroy", _opsClass);
    if (_so == null)
      throw new UNKNOWN("local invocations not supported!");
    ValueBoxDefOperations _localServant = (ValueBoxDefOperations) _so.servant;
    try
    {
      // On the local path, destroy() is a plain method call on the servant, and
      // _servant_postinvoke still follows it.
      _localServant.destroy();
    }
    finally
      {
        _servant_postinvoke(_so);
      }
  }
  
  public Container defined_in()
  {
    while (! _is_local())
      {
        InputStream _is = null;
        try
        {
          // Returns the container that defines this object, unmarshalled through ContainerHelper.
          OutputStream _os = _request("_get_defined_in", true);
          _is = _invoke(_os);
          return ContainerHelper.read(_is);
        }
        catch (RemarshalException _rx)
          {
            continue;
          }
        catch (ApplicationException _ax)
          {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception "+_id);
          }
        finally
          {
            _releaseReply(_is);
          }
      }
    ServantObject _so = _servant_preinvoke("_get_defined_in",_opsClass);
    if (_so == null)
      throw new UNKNOWN("local invocations not supported!");
    ValueBoxDefOperations _localServant = (ValueBoxDefOperations) _so.servant;
    Container _result;
    try
    {
      _result = _localServant.defined_in();
    }
    finally
      {
        _servant_postinvoke(_so);
      }
    return _result;
  }
  
  public void move(Container new_container, String new_name, String new_version)
  {
    while (!_is_local())
      {
        InputStream _is = null;
        try
        {
          // Arguments are written in declaration order: container reference, then name, then
          // version. For example, move(c, "Box", "1.0") sends c, "Box" and "1.0" in that sequence,
          // which must match the order in which the receiving side reads them.
          OutputStream _os = _request("move", true);
          ContainerHelper.write(_os, new_container);
          _os.write_string(new_name);
          _os.write_string(new_version);
          // A retry after a remarshal rewrites all three arguments into the new request, because
          // the earlier stream has been discarded.
          _is = _invoke(_os);
          return;
        }
        catch (RemarshalException _rx)
          {
            continue;
          }
        catch (ApplicationException _ax)
          {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception "+_id);
          }
        finally
          {
            _releaseReply(_is);
          }
      }
    ServantObject _so = _servant_preinvoke("move", _opsClass);
    if (_so == null)
      throw new UNKNOWN("local invocations not supported!");
    ValueBoxDefOperations _localServant = (ValueBoxDefOperations) _so.servant;
    try
    {
      // The local call passes the three arguments unchanged and in the same order as the remote
      // form.
      _localServant.move(new_container,new_name, new_version);
    }
    finally
      {
        _servant_postinvoke(_so);
      }
  }
  
  public void name(String ____value)
  {
    while (! _is_local())
      {
        InputStream _is = null;
        try
        {
          // Setter counterpart of name(). Like the other setters, it waits for an empty reply
          // before returning.
          OutputStream _os = _request("_set_name", true);
          _os.write_string(____value);
          _is = _invoke(_os);
          return;
        }
        catch (RemarshalException _rx)
          {
            continue;
          }
        catch (ApplicationException _ax)
          {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception "+_id);
          }
        finally
          {
            _releaseReply(_is);
          }
      }
    ServantObject _so = _servant_preinvoke("_set_name", _opsClass);
    if (_so == null)
      throw new UNKNOWN("local invocations not supported!");
    ValueBoxDefOperations _localServant = (ValueBoxDefOperations) _so.servant;
    try
    {
      // The servant receives the new name directly, and any exception it throws reaches the caller
      // after _servant_postinvoke has run.
      _localServant.name(____value);
    }
    finally
      {
        _servant_postinvoke(_so);
      }
  }
  
  // Type-specific CORBA::Object operations
  public static final Class _opsClass = ValueBoxDefOperations.class;
}

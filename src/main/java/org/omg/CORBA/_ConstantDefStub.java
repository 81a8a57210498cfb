/*
 * Client-side proxy for a repository constant definition. Each operation except _ids sends a
 * remote request or, once the ORB reports the object as local, calls the servant directly. While
 * _is_local() is false, a method builds a request named after the IDL operation, writes its
 * arguments in declaration order, invokes it and reads the result. A RemarshalException restarts
 * that loop, and an ApplicationException becomes a RuntimeException carrying its repository id. On
 * the local path the direct call sits between _servant_preinvoke and _servant_postinvoke, and
 * UNKNOWN is thrown if no servant is handed back. The only state is the id list and the operations
 * class used for local dispatch.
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

public class _ConstantDefStub extends ObjectImpl implements ConstantDef {
   /**
    * Repository ids this stub answers to: the constant definition's own id first, then the
    * interfaces it inherits from.
    */
   private String[] ids = { "IDL:omg.org/CORBA/ConstantDef:1.0",
         "IDL:omg.org/CORBA/Contained:1.0", "IDL:omg.org/CORBA/IRObject:1.0" };
   /**
    * Passed to _servant_preinvoke so the ORB can return a servant implementing
    * ConstantDefOperations; every local branch casts _so.servant to that interface on the strength
    * of it.
    */
   public static final Class _opsClass = ConstantDefOperations.class;

   public String[] _ids() {
      return this.ids;
   }

   /**
    * Setter for the value attribute, so the wire operation name follows the IDL attribute
    * convention of a "_set_" prefix; the Any is written with write_any and no result is read.
    */
   public void value(Any val) {
      // The condition is checked again after every RemarshalException, so a reference that becomes
      // local during a retry leaves the loop and takes the direct servant path below.
      while (!this._is_local()) {
         InputStream _is = null;
         try {
            // The true flag asks for a reply, so _invoke blocks until the server answers even
            // though this setter returns nothing, and server errors reach the caller.
            OutputStream _os = this._request("_set_value", true);
            _os.write_any(val);
            // The reply is kept only so the finally block can hand it back to the ORB.
            _is = this._invoke(_os);
            return;
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            // No user exceptions are declared for this operation, so any application exception is
            // reported as an unchecked RuntimeException naming its repository id.
            throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            // Runs on return, on throw and before each retry; _is is still null if the failure
            // came before a reply arrived.
            this._releaseReply(_is);
         }

      }
      // Reached only when _is_local() is true, either on entry or after a remarshal.
      ServantObject _so = this._servant_preinvoke("_set_value", _opsClass);
      if (_so == null) {
         // A null ServantObject means the ORB gave no servant for a direct call, and this stub has
         // no other fallback.
         throw new UNKNOWN("local invocations not supported!");
      } else {
         ConstantDefOperations _localServant = (ConstantDefOperations) _so.servant;

         try {
            _localServant.value(val);
         } finally {
            // Done in finally so the ORB's pre/post pair stays balanced even when the servant
            // throws.
            this._servant_postinvoke(_so);
         }

      }
   }

   /**
    * Getter for the type_def attribute; the reply holds an object reference, rebuilt as an IDLType
    * by IDLTypeHelper.read.
    */
   public IDLType type_def() {
      while (!this._is_local()) {
         InputStream _is = null;
         try {
            // "_get_" prefix marks an attribute read; the request carries no arguments.
            OutputStream _os = this._request("_get_type_def", true);
            _is = this._invoke(_os);
            IDLType _result = IDLTypeHelper.read(_is);
            return _result;
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            this._releaseReply(_is);
         }

      }
      ServantObject _so = this._servant_preinvoke("_get_type_def", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      } else {
         ConstantDefOperations _localServant = (ConstantDefOperations) _so.servant;

         IDLType _result;
         try {
            // The servant's result is held in a local so _servant_postinvoke can run before the
            // value is returned.
            _result = _localServant.type_def();
         } finally {
            this._servant_postinvoke(_so);
         }

         return _result;
      }
   }

   /**
    * Returns the repository that holds this definition, unmarshalled from the reply as an object
    * reference by RepositoryHelper.
    */
   public Repository containing_repository() {
      while (!this._is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = this._request("_get_containing_repository", true);
            _is = this._invoke(_os);
            Repository _result = RepositoryHelper.read(_is);
            return _result;
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            this._releaseReply(_is);
         }

      }
      ServantObject _so = this._servant_preinvoke("_get_containing_repository", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      } else {
         ConstantDefOperations _localServant = (ConstantDefOperations) _so.servant;

         Repository _result;
         try {
            _result = _localServant.containing_repository();
         } finally {
            this._servant_postinvoke(_so);
         }

         return _result;
      }
   }

   /**
    * Reads the definition kind enum from the reply via DefinitionKindHelper; locally it returns
    * whatever the servant reports.
    */
   public DefinitionKind def_kind() {
      while (!this._is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = this._request("_get_def_kind", true);
            _is = this._invoke(_os);
            DefinitionKind _result = DefinitionKindHelper.read(_is);
            return _result;
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            this._releaseReply(_is);
         }

      }
      ServantObject _so = this._servant_preinvoke("_get_def_kind", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      } else {
         ConstantDefOperations _localServant = (ConstantDefOperations) _so.servant;

         DefinitionKind _result;
         try {
            _result = _localServant.def_kind();
         } finally {
            this._servant_postinvoke(_so);
         }

         return _result;
      }
   }

   /**
    * Setter for type_def; the new type is marshalled as an object reference by IDLTypeHelper.write
    * before the request is invoked.
    */
   public void type_def(IDLType arg) {
      while (!this._is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = this._request("_set_type_def", true);
            // Arguments must be written before _invoke, since invoking sends the buffer as it
            // stands.
            IDLTypeHelper.write(_os, arg);
            _is = this._invoke(_os);
            return;
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            this._releaseReply(_is);
         }

      }
      ServantObject _so = this._servant_preinvoke("_set_type_def", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      } else {
         ConstantDefOperations _localServant = (ConstantDefOperations) _so.servant;

         try {
            _localServant.type_def(arg);
         } finally {
            this._servant_postinvoke(_so);
         }

      }
   }

   /**
    * Fetches the absolute name attribute as a single string read from the reply.
    */
   public String absolute_name() {
      while (!this._is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = this._request("_get_absolute_name", true);
            _is = this._invoke(_os);
            String _result = _is.read_string();
            return _result;
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            this._releaseReply(_is);
         }

      }
      ServantObject _so = this._servant_preinvoke("_get_absolute_name", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      } else {
         ConstantDefOperations _localServant = (ConstantDefOperations) _so.servant;

         String _result;
         try {
            _result = _localServant.absolute_name();
         } finally {
            this._servant_postinvoke(_so);
         }

         return _result;
      }
   }

   /**
    * Getter for the name attribute; pairs with the setter name(String) further down, which sends
    * "_set_name".
    */
   public String name() {
      while (!this._is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = this._request("_get_name", true);
            _is = this._invoke(_os);
            String _result = _is.read_string();
            return _result;
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            this._releaseReply(_is);
         }

      }
      ServantObject _so = this._servant_preinvoke("_get_name", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      } else {
         ConstantDefOperations _localServant = (ConstantDefOperations) _so.servant;

         String _result;
         try {
            _result = _localServant.name();
         } finally {
            this._servant_postinvoke(_so);
         }

         return _result;
      }
   }

   /**
    * Reads the TypeCode of the constant's type straight from the reply stream with read_TypeCode,
    * with no helper class involved.
    */
   public TypeCode type() {
      while (!this._is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = this._request("_get_type", true);
            _is = this._invoke(_os);
            TypeCode _result = _is.read_TypeCode();
            return _result;
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            this._releaseReply(_is);
         }

      }
      ServantObject _so = this._servant_preinvoke("_get_type", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      } else {
         ConstantDefOperations _localServant = (ConstantDefOperations) _so.servant;

         TypeCode _result;
         try {
            _result = _localServant.type();
         } finally {
            this._servant_postinvoke(_so);
         }

         return _result;
      }
   }

   /**
    * Setter for name; writes one string and expects an empty reply.
    */
   public void name(String arg) {
      while (!this._is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = this._request("_set_name", true);
            _os.write_string(arg);
            _is = this._invoke(_os);
            return;
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            this._releaseReply(_is);
         }

      }
      ServantObject _so = this._servant_preinvoke("_set_name", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      } else {
         ConstantDefOperations _localServant = (ConstantDefOperations) _so.servant;

         try {
            _localServant.name(arg);
         } finally {
            this._servant_postinvoke(_so);
         }

      }
   }

   /**
    * Returns the container that holds this definition, read from the reply as an object reference
    * by ContainerHelper.
    */
   public Container defined_in() {
      while (!this._is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = this._request("_get_defined_in", true);
            _is = this._invoke(_os);
            Container _result = ContainerHelper.read(_is);
            return _result;
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            this._releaseReply(_is);
         }

      }
      ServantObject _so = this._servant_preinvoke("_get_defined_in", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      } else {
         ConstantDefOperations _localServant = (ConstantDefOperations) _so.servant;

         Container _result;
         try {
            _result = _localServant.defined_in();
         } finally {
            this._servant_postinvoke(_so);
         }

         return _result;
      }
   }

   /**
    * Getter for the version attribute, read as a string.
    */
   public String version() {
      while (!this._is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = this._request("_get_version", true);
            _is = this._invoke(_os);
            String _result = _is.read_string();
            return _result;
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            this._releaseReply(_is);
         }

      }
      ServantObject _so = this._servant_preinvoke("_get_version", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      } else {
         ConstantDefOperations _localServant = (ConstantDefOperations) _so.servant;

         String _result;
         try {
            _result = _localServant.version();
         } finally {
            this._servant_postinvoke(_so);
         }

         return _result;
      }
   }

   /**
    * Getter for value; the reply holds an Any, so the caller gets both the constant's type and its
    * value.
    */
   public Any value() {
      while (!this._is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = this._request("_get_value", true);
            _is = this._invoke(_os);
            Any _result = _is.read_any();
            return _result;
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            this._releaseReply(_is);
         }

      }
      ServantObject _so = this._servant_preinvoke("_get_value", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      } else {
         ConstantDefOperations _localServant = (ConstantDefOperations) _so.servant;

         Any _result;
         try {
            _result = _localServant.value();
         } finally {
            this._servant_postinvoke(_so);
         }

         return _result;
      }
   }

   /**
    * Setter for version; one string argument, no result.
    */
   public void version(String arg) {
      while (!this._is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = this._request("_set_version", true);
            _os.write_string(arg);
            _is = this._invoke(_os);
            return;
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            this._releaseReply(_is);
         }

      }
      ServantObject _so = this._servant_preinvoke("_set_version", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      } else {
         ConstantDefOperations _localServant = (ConstantDefOperations) _so.servant;

         try {
            _localServant.version(arg);
         } finally {
            this._servant_postinvoke(_so);
         }

      }
   }

   /**
    * An operation rather than an attribute, so the wire name is plain "describe" with no "_get_"
    * prefix; DescriptionHelper reads the returned struct.
    */
   public Description describe() {
      while (!this._is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = this._request("describe", true);
            _is = this._invoke(_os);
            Description _result = DescriptionHelper.read(_is);
            return _result;
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            this._releaseReply(_is);
         }

      }
      ServantObject _so = this._servant_preinvoke("describe", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      } else {
         ConstantDefOperations _localServant = (ConstantDefOperations) _so.servant;

         Description _result;
         try {
            _result = _localServant.describe();
         } finally {
            this._servant_postinvoke(_so);
         }

         return _result;
      }
   }

   /**
    * Getter for the id attribute, read as a string.
    */
   public String id() {
      while (!this._is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = this._request("_get_id", true);
            _is = this._invoke(_os);
            String _result = _is.read_string();
            return _result;
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            this._releaseReply(_is);
         }

      }
      ServantObject _so = this._servant_preinvoke("_get_id", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      } else {
         ConstantDefOperations _localServant = (ConstantDefOperations) _so.servant;

         String _result;
         try {
            _result = _localServant.id();
         } finally {
            this._servant_postinvoke(_so);
         }

         return _result;
      }
   }

   /**
    * The server reads arguments in the order they are written, so the container reference, name
    * and version must stay in this sequence.
    */
   public void move(Container new_container, String new_name, String new_version) {
      while (!this._is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = this._request("move", true);
            // The target container goes first, as an object reference via ContainerHelper.
            ContainerHelper.write(_os, new_container);
            _os.write_string(new_name);
            _os.write_string(new_version);
            _is = this._invoke(_os);
            return;
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            this._releaseReply(_is);
         }

      }
      ServantObject _so = this._servant_preinvoke("move", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      } else {
         ConstantDefOperations _localServant = (ConstantDefOperations) _so.servant;

         try {
            _localServant.move(new_container, new_name, new_version);
         } finally {
            this._servant_postinvoke(_so);
         }

      }
   }

   /**
    * Takes no arguments and returns nothing, yet still asks for a reply, so a failure on the
    * server is reported to the caller.
    */
   public void destroy() {
      while (!this._is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = this._request("destroy", true);
            _is = this._invoke(_os);
            return;
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            this._releaseReply(_is);
         }

      }
      ServantObject _so = this._servant_preinvoke("destroy", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      } else {
         ConstantDefOperations _localServant = (ConstantDefOperations) _so.servant;

         try {
            _localServant.destroy();
         } finally {
            this._servant_postinvoke(_so);
         }

      }
   }

   /**
    * Setter for id; writes one string and reads no result.
    */
   public void id(String arg) {
      while (!this._is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = this._request("_set_id", true);
            _os.write_string(arg);
            _is = this._invoke(_os);
            return;
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            this._releaseReply(_is);
         }

      }
      ServantObject _so = this._servant_preinvoke("_set_id", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      } else {
         ConstantDefOperations _localServant = (ConstantDefOperations) _so.servant;

         try {
            _localServant.id(arg);
         } finally {
            this._servant_postinvoke(_so);
         }

      }
   }

}

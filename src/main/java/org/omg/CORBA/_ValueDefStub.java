/*
 * Client-side proxy for a repository entry that describes a value type: each ValueDef method
 * either marshals its arguments into a request and unmarshals the reply, or calls a co-located
 * servant directly. Each of these methods runs the same two phases. First, a loop keeps sending
 * the remote request for as long as the delegate reports the reference as non-local. Then a local
 * dispatch brackets the servant call between _servant_preinvoke and _servant_postinvoke. Attribute
 * reads and writes travel as operations named _get_ and _set_ plus the attribute name, while
 * ordinary operations use their own names. The only instance state is the repository id array; the
 * operations class is shared, and everything else goes through the delegate inherited from
 * ObjectImpl.
 */
package org.omg.CORBA;

import org.omg.CORBA.ContainedPackage.DescriptionHelper;
import org.omg.CORBA.ContainerPackage.Description;
import org.omg.CORBA.ContainerPackage.DescriptionSeqHelper;
import org.omg.CORBA.ValueDefPackage.FullValueDescription;
import org.omg.CORBA.ValueDefPackage.FullValueDescriptionHelper;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Besides ValueDef's own operations, the proxy exposes the Container, Contained, IDLType and
 * IRObject operations that ValueDef inherits. The override tags mark the interface each method
 * comes from, which helps when matching a method to its server-side counterpart.
 */
public class _ValueDefStub extends ObjectImpl implements ValueDef {

   /**
    * Repository ids the proxy claims to support, with the ValueDef id first and its four base
    * interfaces after it. _ids hands out this same array instance, so its contents and order are
    * what the ORB sees when it asks which types the reference supports.
    */
   private String[] ids = {"IDL:omg.org/CORBA/ValueDef:1.0", "IDL:omg.org/CORBA/Contained:1.0", "IDL:omg.org/CORBA/Container:1.0", "IDL:omg.org/CORBA/IDLType:1.0", "IDL:omg.org/CORBA/IRObject:1.0"};
   /**
    * Expected operations type of a co-located servant. Every local path passes it to
    * _servant_preinvoke and then casts the returned servant to ValueDefOperations; a servant of
    * any other type would make that cast throw ClassCastException.
    */
   public static final Class _opsClass = ValueDefOperations.class;

   /**
    * Overrides ObjectImpl so the ORB can learn the supported types from the ids field without a
    * remote call.
    */
   @Override // org.omg.CORBA.portable.ObjectImpl
   public String[] _ids() {
      return this.ids;
   }

   /**
    * Creates a value definition inside this container and returns a reference to it. Arguments are
    * marshalled exactly in parameter order: three strings, two booleans, the base value reference,
    * another boolean, then the three sequences. The servant must unmarshal in the same order,
    * otherwise every later field is read from the wrong position.
    */
   @Override // org.omg.CORBA.ContainerOperations
   public ValueDef create_value(String id, String name, String version, boolean is_custom, boolean is_abstract, ValueDef base_value, boolean is_truncatable, ValueDef[] abstract_base_values, InterfaceDef[] supported_interfaces, Initializer[] initializers) {
      // Locality is checked again on each pass. A RemarshalException ends the pass without
      // returning, so the request is rebuilt from scratch. If the reference has become co-located
      // in the meantime, the loop exits and control falls through to the local dispatch below.
      while (!_is_local()) {
         // _is starts as null and is assigned only once _invoke returns a reply, so the finally
         // block is passed null when the request fails before any reply exists.
         InputStream _is = null;
         try {
            // Passing true to _request marks a response as expected, so _invoke waits for the
            // reply (or an exception) before this method continues.
            OutputStream _os = _request("create_value", true);
            _os.write_string(id);
            _os.write_string(name);
            _os.write_string(version);
            _os.write_boolean(is_custom);
            _os.write_boolean(is_abstract);
            ValueDefHelper.write(_os, base_value);
            _os.write_boolean(is_truncatable);
            ValueDefSeqHelper.write(_os, abstract_base_values);
            InterfaceDefSeqHelper.write(_os, supported_interfaces);
            InitializerSeqHelper.write(_os, initializers);
            // The result is unmarshalled right after _invoke and before the finally block runs,
            // because _releaseReply hands the reply stream back to the ORB.
            _is = _invoke(_os);
            ValueDef _result = ValueDefHelper.read(_is);
            return _result;
         } catch (ApplicationException _ax) {
            // No user exceptions are declared for this operation, so any ApplicationException is
            // unexpected. It is rethrown as an unchecked RuntimeException whose message carries
            // the exception's repository id, and the reply is still released by the finally block.
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            // Runs on every exit from the try block: a normal return, the rethrown
            // RuntimeException, or a RemarshalException that was swallowed just before the loop
            // retries.
            _releaseReply(_is);
         }
      }
      // Co-located path. The delegate is asked for the servant that handles create_value; a null
      // answer means local dispatch is impossible, and this is reported as the CORBA system
      // exception UNKNOWN.
      ServantObject _so = _servant_preinvoke("create_value", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      }
      ValueDefOperations _localServant = (ValueDefOperations)_so.servant;
      try {
         // Arguments pass straight to the servant with no marshalling, so the servant receives the
         // caller's own array objects rather than copies taken from a stream.
         return _localServant.create_value(id, name, version, is_custom, is_abstract, base_value, is_truncatable, abstract_base_values, supported_interfaces, initializers);
      } finally {
         // Placed in finally so that every successful preinvoke is paired with a postinvoke, even
         // when the servant throws.
         _servant_postinvoke(_so);
      }
   }

   /**
    * Setter for the is_truncatable attribute, sent as _set_is_truncatable with a single boolean in
    * the body. The reply carries no data, yet _is is still captured so the finally block can
    * release it.
    */
   @Override // org.omg.CORBA.ValueDefOperations
   public void is_truncatable(boolean value) {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("_set_is_truncatable", true);
            _os.write_boolean(value);
            _is = _invoke(_os);
            return;
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_is);
         }
      }
      ServantObject _so = _servant_preinvoke("_set_is_truncatable", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      }
      ValueDefOperations _localServant = (ValueDefOperations)_so.servant;
      try {
         _localServant.is_truncatable(value);
      } finally {
         _servant_postinvoke(_so);
      }
   }

   /**
    * Getter for the id attribute, sent as _get_id with an empty request body. The string is read
    * inside the return expression, so it is fully unmarshalled before the finally block releases
    * the reply.
    */
   @Override // org.omg.CORBA.ContainedOperations
   public String id() {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("_get_id", true);
            _is = _invoke(_os);
            return _is.read_string();
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_is);
         }
      }
      ServantObject _so = _servant_preinvoke("_get_id", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      }
      ValueDefOperations _localServant = (ValueDefOperations)_so.servant;
      try {
         return _localServant.id();
      } finally {
         _servant_postinvoke(_so);
      }
   }

   /**
    * Creates an interface definition in this container. Unlike create_value, the is_abstract flag
    * is marshalled last, after the base interface sequence, and the servant's reader must follow
    * that order.
    */
   @Override // org.omg.CORBA.ContainerOperations
   public InterfaceDef create_interface(String id, String name, String version, InterfaceDef[] base_interfaces, boolean is_abstract) {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("create_interface", true);
            _os.write_string(id);
            _os.write_string(name);
            _os.write_string(version);
            InterfaceDefSeqHelper.write(_os, base_interfaces);
            _os.write_boolean(is_abstract);
            _is = _invoke(_os);
            InterfaceDef _result = InterfaceDefHelper.read(_is);
            return _result;
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_is);
         }
      }
      ServantObject _so = _servant_preinvoke("create_interface", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      }
      ValueDefOperations _localServant = (ValueDefOperations)_so.servant;
      try {
         return _localServant.create_interface(id, name, version, base_interfaces, is_abstract);
      } finally {
         _servant_postinvoke(_so);
      }
   }

   /**
    * Getter sent as _get_absolute_name. On the local path the servant's absolute_name is called
    * with no arguments and its string is returned unchanged.
    */
   @Override // org.omg.CORBA.ContainedOperations
   public String absolute_name() {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("_get_absolute_name", true);
            _is = _invoke(_os);
            return _is.read_string();
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_is);
         }
      }
      ServantObject _so = _servant_preinvoke("_get_absolute_name", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      }
      ValueDefOperations _localServant = (ValueDefOperations)_so.servant;
      try {
         return _localServant.absolute_name();
      } finally {
         _servant_postinvoke(_so);
      }
   }

   /**
    * This is the IDL operation is_a, sent as an ordinary request to the repository entry with the
    * id string as its only argument; it is separate from ObjectImpl's _is_a, which checks the type
    * of the reference itself. The boolean answer comes from the remote repository or from the
    * local servant.
    */
   @Override // org.omg.CORBA.ValueDefOperations
   public boolean is_a(String id) {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("is_a", true);
            _os.write_string(id);
            _is = _invoke(_os);
            boolean _result = _is.read_boolean();
            return _result;
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_is);
         }
      }
      ServantObject _so = _servant_preinvoke("is_a", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      }
      ValueDefOperations _localServant = (ValueDefOperations)_so.servant;
      try {
         return _localServant.is_a(id);
      } finally {
         _servant_postinvoke(_so);
      }
   }

   /**
    * Setter for abstract_base_values, sent as _set_abstract_base_values. ValueDefSeqHelper writes
    * the array as one sequence of object references, and nothing is read back from the reply.
    */
   @Override // org.omg.CORBA.ValueDefOperations
   public void abstract_base_values(ValueDef[] value) {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("_set_abstract_base_values", true);
            ValueDefSeqHelper.write(_os, value);
            _is = _invoke(_os);
            return;
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_is);
         }
      }
      ServantObject _so = _servant_preinvoke("_set_abstract_base_values", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      }
      ValueDefOperations _localServant = (ValueDefOperations)_so.servant;
      try {
         _localServant.abstract_base_values(value);
      } finally {
         _servant_postinvoke(_so);
      }
   }

   /**
    * Creates a structure definition. The three identifying strings come first, followed by the
    * member sequence written through StructMemberSeqHelper; the new StructDef reference is
    * unmarshalled with StructDefHelper.
    */
   @Override // org.omg.CORBA.ContainerOperations
   public StructDef create_struct(String id, String name, String version, StructMember[] members) {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("create_struct", true);
            _os.write_string(id);
            _os.write_string(name);
            _os.write_string(version);
            StructMemberSeqHelper.write(_os, members);
            _is = _invoke(_os);
            StructDef _result = StructDefHelper.read(_is);
            return _result;
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_is);
         }
      }
      ServantObject _so = _servant_preinvoke("create_struct", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      }
      ValueDefOperations _localServant = (ValueDefOperations)_so.servant;
      try {
         return _localServant.create_struct(id, name, version, members);
      } finally {
         _servant_postinvoke(_so);
      }
   }

   /**
    * Getter sent as _get_initializers. The sequence is decoded by InitializerSeqHelper inside the
    * return expression, so all elements are read before the reply is released.
    */
   @Override // org.omg.CORBA.ValueDefOperations
   public Initializer[] initializers() {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("_get_initializers", true);
            _is = _invoke(_os);
            return InitializerSeqHelper.read(_is);
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_is);
         }
      }
      ServantObject _so = _servant_preinvoke("_get_initializers", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      }
      ValueDefOperations _localServant = (ValueDefOperations)_so.servant;
      try {
         return _localServant.initializers();
      } finally {
         _servant_postinvoke(_so);
      }
   }

   /**
    * Returns descriptions of this container's contents, using the Description type bound by the
    * ContainerPackage import. max_returned_objs goes out through write_long, which carries a
    * 32-bit CORBA long and so matches Java int exactly. limit_type is marshalled by
    * DefinitionKindHelper ahead of the two scalar arguments.
    */
   @Override // org.omg.CORBA.ContainerOperations
   public Description[] describe_contents(DefinitionKind limit_type, boolean exclude_inherited, int max_returned_objs) {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("describe_contents", true);
            DefinitionKindHelper.write(_os, limit_type);
            _os.write_boolean(exclude_inherited);
            _os.write_long(max_returned_objs);
            _is = _invoke(_os);
            Description[] _result = DescriptionSeqHelper.read(_is);
            return _result;
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_is);
         }
      }
      ServantObject _so = _servant_preinvoke("describe_contents", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      }
      ValueDefOperations _localServant = (ValueDefOperations)_so.servant;
      try {
         return _localServant.describe_contents(limit_type, exclude_inherited, max_returned_objs);
      } finally {
         _servant_postinvoke(_so);
      }
   }

   /**
    * Creates an alias definition. original_type is written as an IDLType object reference after
    * the three strings, and the reply holds an AliasDef reference.
    */
   @Override // org.omg.CORBA.ContainerOperations
   public AliasDef create_alias(String id, String name, String version, IDLType original_type) {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("create_alias", true);
            _os.write_string(id);
            _os.write_string(name);
            _os.write_string(version);
            IDLTypeHelper.write(_os, original_type);
            _is = _invoke(_os);
            AliasDef _result = AliasDefHelper.read(_is);
            return _result;
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_is);
         }
      }
      ServantObject _so = _servant_preinvoke("create_alias", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      }
      ValueDefOperations _localServant = (ValueDefOperations)_so.servant;
      try {
         return _localServant.create_alias(id, name, version, original_type);
      } finally {
         _servant_postinvoke(_so);
      }
   }

   /**
    * Creates an enum definition. The members array of strings is marshalled as one sequence by
    * EnumMemberSeqHelper, so the enum's member names keep the array's order on the wire.
    */
   @Override // org.omg.CORBA.ContainerOperations
   public EnumDef create_enum(String id, String name, String version, String[] members) {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("create_enum", true);
            _os.write_string(id);
            _os.write_string(name);
            _os.write_string(version);
            EnumMemberSeqHelper.write(_os, members);
            _is = _invoke(_os);
            EnumDef _result = EnumDefHelper.read(_is);
            return _result;
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_is);
         }
      }
      ServantObject _so = _servant_preinvoke("create_enum", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      }
      ValueDefOperations _localServant = (ValueDefOperations)_so.servant;
      try {
         return _localServant.create_enum(id, name, version, members);
      } finally {
         _servant_postinvoke(_so);
      }
   }

   /**
    * Sends the search string as the only argument and returns the Contained reference decoded by
    * ContainedHelper.
    */
   @Override // org.omg.CORBA.ContainerOperations
   public Contained lookup(String search_name) {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("lookup", true);
            _os.write_string(search_name);
            _is = _invoke(_os);
            Contained _result = ContainedHelper.read(_is);
            return _result;
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_is);
         }
      }
      ServantObject _so = _servant_preinvoke("lookup", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      }
      ValueDefOperations _localServant = (ValueDefOperations)_so.servant;
      try {
         return _localServant.lookup(search_name);
      } finally {
         _servant_postinvoke(_so);
      }
   }

   /**
    * Getter sent as _get_base_value; the Java getter and the setter below share the name
    * base_value and differ only by parameter list, while on the wire they are told apart by the
    * _get_ and _set_ prefixes.
    */
   @Override // org.omg.CORBA.ValueDefOperations
   public ValueDef base_value() {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("_get_base_value", true);
            _is = _invoke(_os);
            ValueDef _result = ValueDefHelper.read(_is);
            return _result;
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_is);
         }
      }
      ServantObject _so = _servant_preinvoke("_get_base_value", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      }
      ValueDefOperations _localServant = (ValueDefOperations)_so.servant;
      try {
         return _localServant.base_value();
      } finally {
         _servant_postinvoke(_so);
      }
   }

   /**
    * Setter sent as _set_version with one string in the body; the Java overload without arguments
    * is the matching getter.
    */
   @Override // org.omg.CORBA.ContainedOperations
   public void version(String value) {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("_set_version", true);
            _os.write_string(value);
            _is = _invoke(_os);
            return;
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_is);
         }
      }
      ServantObject _so = _servant_preinvoke("_set_version", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      }
      ValueDefOperations _localServant = (ValueDefOperations)_so.servant;
      try {
         _localServant.version(value);
      } finally {
         _servant_postinvoke(_so);
      }
   }

   /**
    * Written with the fully qualified ContainedPackage.Description, because the simple name
    * Description is bound by import to the ContainerPackage type used in describe_contents; the
    * two types are decoded by different helpers.
    */
   @Override // org.omg.CORBA.ContainedOperations
   public org.omg.CORBA.ContainedPackage.Description describe() {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("describe", true);
            _is = _invoke(_os);
            org.omg.CORBA.ContainedPackage.Description _result = DescriptionHelper.read(_is);
            return _result;
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_is);
         }
      }
      ServantObject _so = _servant_preinvoke("describe", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      }
      ValueDefOperations _localServant = (ValueDefOperations)_so.servant;
      try {
         return _localServant.describe();
      } finally {
         _servant_postinvoke(_so);
      }
   }

   /**
    * Setter sent as _set_name; the new name is the only value in the request and the reply is
    * released without being read.
    */
   @Override // org.omg.CORBA.ContainedOperations
   public void name(String value) {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("_set_name", true);
            _os.write_string(value);
            _is = _invoke(_os);
            return;
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_is);
         }
      }
      ServantObject _so = _servant_preinvoke("_set_name", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      }
      ValueDefOperations _localServant = (ValueDefOperations)_so.servant;
      try {
         _localServant.name(value);
      } finally {
         _servant_postinvoke(_so);
      }
   }

   /**
    * Getter sent as _get_is_abstract; the reply body is a single boolean read directly into the
    * return value.
    */
   @Override // org.omg.CORBA.ValueDefOperations
   public boolean is_abstract() {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("_get_is_abstract", true);
            _is = _invoke(_os);
            return _is.read_boolean();
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_is);
         }
      }
      ServantObject _so = _servant_preinvoke("_get_is_abstract", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      }
      ValueDefOperations _localServant = (ValueDefOperations)_so.servant;
      try {
         return _localServant.is_abstract();
      } finally {
         _servant_postinvoke(_so);
      }
   }

   /**
    * Getter sent as _get_defined_in, returning the enclosing Container reference decoded by
    * ContainerHelper.
    */
   @Override // org.omg.CORBA.ContainedOperations
   public Container defined_in() {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("_get_defined_in", true);
            _is = _invoke(_os);
            return ContainerHelper.read(_is);
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_is);
         }
      }
      ServantObject _so = _servant_preinvoke("_get_defined_in", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      }
      ValueDefOperations _localServant = (ValueDefOperations)_so.servant;
      try {
         return _localServant.defined_in();
      } finally {
         _servant_postinvoke(_so);
      }
   }

   /**
    * Creates an operation definition on this value type. After the three strings the order is:
    * result type, operation mode (via OperationModeHelper), the parameter descriptions (via
    * ParDescriptionSeqHelper), the exception sequence, and finally the context names written as a
    * string sequence by ContextIdSeqHelper.
    */
   @Override // org.omg.CORBA.ValueDefOperations
   public OperationDef create_operation(String id, String name, String version, IDLType result, OperationMode mode, ParameterDescription[] params, ExceptionDef[] exceptions, String[] contexts) {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("create_operation", true);
            _os.write_string(id);
            _os.write_string(name);
            _os.write_string(version);
            IDLTypeHelper.write(_os, result);
            OperationModeHelper.write(_os, mode);
            ParDescriptionSeqHelper.write(_os, params);
            ExceptionDefSeqHelper.write(_os, exceptions);
            ContextIdSeqHelper.write(_os, contexts);
            _is = _invoke(_os);
            OperationDef _result = OperationDefHelper.read(_is);
            return _result;
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_is);
         }
      }
      ServantObject _so = _servant_preinvoke("create_operation", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      }
      ValueDefOperations _localServant = (ValueDefOperations)_so.servant;
      try {
         return _localServant.create_operation(id, name, version, result, mode, params, exceptions, contexts);
      } finally {
         _servant_postinvoke(_so);
      }
   }

   /**
    * Getter sent as _get_is_custom; it has the same shape as the other boolean getters, differing
    * only in the operation name.
    */
   @Override // org.omg.CORBA.ValueDefOperations
   public boolean is_custom() {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("_get_is_custom", true);
            _is = _invoke(_os);
            return _is.read_boolean();
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_is);
         }
      }
      ServantObject _so = _servant_preinvoke("_get_is_custom", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      }
      ValueDefOperations _localServant = (ValueDefOperations)_so.servant;
      try {
         return _localServant.is_custom();
      } finally {
         _servant_postinvoke(_so);
      }
   }

   /**
    * Getter sent as _get_containing_repository. The Repository reference is decoded by
    * RepositoryHelper, and on the local path it comes straight from the servant.
    */
   @Override // org.omg.CORBA.ContainedOperations
   public Repository containing_repository() {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("_get_containing_repository", true);
            _is = _invoke(_os);
            return RepositoryHelper.read(_is);
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_is);
         }
      }
      ServantObject _so = _servant_preinvoke("_get_containing_repository", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      }
      ValueDefOperations _localServant = (ValueDefOperations)_so.servant;
      try {
         return _localServant.containing_repository();
      } finally {
         _servant_postinvoke(_so);
      }
   }

   /**
    * Creates a module definition from just the three identifying strings; no further arguments are
    * marshalled.
    */
   @Override // org.omg.CORBA.ContainerOperations
   public ModuleDef create_module(String id, String name, String version) {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("create_module", true);
            _os.write_string(id);
            _os.write_string(name);
            _os.write_string(version);
            _is = _invoke(_os);
            ModuleDef _result = ModuleDefHelper.read(_is);
            return _result;
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_is);
         }
      }
      ServantObject _so = _servant_preinvoke("create_module", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      }
      ValueDefOperations _localServant = (ValueDefOperations)_so.servant;
      try {
         return _localServant.create_module(id, name, version);
      } finally {
         _servant_postinvoke(_so);
      }
   }

   /**
    * Moves this entry to another container under a new name and version. Unlike the create
    * operations, the container reference is marshalled first and the two strings after it. The
    * operation returns nothing, but the caller still waits for the reply because a response is
    * requested.
    */
   @Override // org.omg.CORBA.ContainedOperations
   public void move(Container new_container, String new_name, String new_version) {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("move", true);
            ContainerHelper.write(_os, new_container);
            _os.write_string(new_name);
            _os.write_string(new_version);
            _is = _invoke(_os);
            return;
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_is);
         }
      }
      ServantObject _so = _servant_preinvoke("move", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      }
      ValueDefOperations _localServant = (ValueDefOperations)_so.servant;
      try {
         _localServant.move(new_container, new_name, new_version);
      } finally {
         _servant_postinvoke(_so);
      }
   }

   /**
    * Setter sent as _set_base_value. The reference is written by ValueDefHelper, the same helper
    * the getter uses to read it back.
    */
   @Override // org.omg.CORBA.ValueDefOperations
   public void base_value(ValueDef value) {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("_set_base_value", true);
            ValueDefHelper.write(_os, value);
            _is = _invoke(_os);
            return;
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_is);
         }
      }
      ServantObject _so = _servant_preinvoke("_set_base_value", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      }
      ValueDefOperations _localServant = (ValueDefOperations)_so.servant;
      try {
         _localServant.base_value(value);
      } finally {
         _servant_postinvoke(_so);
      }
   }

   /**
    * Getter sent as _get_version; the string read here is whatever the servant side currently
    * holds for the attribute.
    */
   @Override // org.omg.CORBA.ContainedOperations
   public String version() {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("_get_version", true);
            _is = _invoke(_os);
            return _is.read_string();
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_is);
         }
      }
      ServantObject _so = _servant_preinvoke("_get_version", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      }
      ValueDefOperations _localServant = (ValueDefOperations)_so.servant;
      try {
         return _localServant.version();
      } finally {
         _servant_postinvoke(_so);
      }
   }

   /**
    * Setter sent as _set_supported_interfaces, writing the whole array as one sequence through
    * InterfaceDefSeqHelper.
    */
   @Override // org.omg.CORBA.ValueDefOperations
   public void supported_interfaces(InterfaceDef[] value) {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("_set_supported_interfaces", true);
            InterfaceDefSeqHelper.write(_os, value);
            _is = _invoke(_os);
            return;
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_is);
         }
      }
      ServantObject _so = _servant_preinvoke("_set_supported_interfaces", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      }
      ValueDefOperations _localServant = (ValueDefOperations)_so.servant;
      try {
         _localServant.supported_interfaces(value);
      } finally {
         _servant_postinvoke(_so);
      }
   }

   /**
    * Creates a value member definition. The access flag is marshalled as a 16-bit CORBA short,
    * placed after the member's type reference.
    */
   @Override // org.omg.CORBA.ValueDefOperations
   public ValueMemberDef create_value_member(String id, String name, String version, IDLType type, short access) {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("create_value_member", true);
            _os.write_string(id);
            _os.write_string(name);
            _os.write_string(version);
            IDLTypeHelper.write(_os, type);
            // write_short emits exactly the Java short value, so no range conversion takes place
            // between the caller and the servant.
            _os.write_short(access);
            _is = _invoke(_os);
            ValueMemberDef _result = ValueMemberDefHelper.read(_is);
            return _result;
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_is);
         }
      }
      ServantObject _so = _servant_preinvoke("create_value_member", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      }
      ValueDefOperations _localServant = (ValueDefOperations)_so.servant;
      try {
         return _localServant.create_value_member(id, name, version, type, access);
      } finally {
         _servant_postinvoke(_so);
      }
   }

   /**
    * Creates a constant definition. The value is sent as an Any, which carries its own TypeCode
    * alongside the data, and is written after the separate IDLType reference for the constant's
    * declared type.
    */
   @Override // org.omg.CORBA.ContainerOperations
   public ConstantDef create_constant(String id, String name, String version, IDLType type, Any value) {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("create_constant", true);
            _os.write_string(id);
            _os.write_string(name);
            _os.write_string(version);
            IDLTypeHelper.write(_os, type);
            _os.write_any(value);
            _is = _invoke(_os);
            ConstantDef _result = ConstantDefHelper.read(_is);
            return _result;
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_is);
         }
      }
      ServantObject _so = _servant_preinvoke("create_constant", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      }
      ValueDefOperations _localServant = (ValueDefOperations)_so.servant;
      try {
         return _localServant.create_constant(id, name, version, type, value);
      } finally {
         _servant_postinvoke(_so);
      }
   }

   /**
    * Takes no arguments and returns nothing, yet the request is sent with a response expected, so
    * the caller blocks until the servant finishes. Unexpected application exceptions still surface
    * as RuntimeException.
    */
   @Override // org.omg.CORBA.IRObjectOperations
   public void destroy() {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("destroy", true);
            _is = _invoke(_os);
            return;
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_is);
         }
      }
      ServantObject _so = _servant_preinvoke("destroy", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      }
      ValueDefOperations _localServant = (ValueDefOperations)_so.servant;
      try {
         _localServant.destroy();
      } finally {
         _servant_postinvoke(_so);
      }
   }

   /**
    * Searches for contained entries by name. The wire order is: search string, levels_to_search as
    * a 32-bit CORBA long, the limit_type enum, then the exclude_inherited flag. Matches come back
    * as a sequence decoded by ContainedSeqHelper.
    */
   @Override // org.omg.CORBA.ContainerOperations
   public Contained[] lookup_name(String search_name, int levels_to_search, DefinitionKind limit_type, boolean exclude_inherited) {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("lookup_name", true);
            _os.write_string(search_name);
            _os.write_long(levels_to_search);
            DefinitionKindHelper.write(_os, limit_type);
            _os.write_boolean(exclude_inherited);
            _is = _invoke(_os);
            Contained[] _result = ContainedSeqHelper.read(_is);
            return _result;
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_is);
         }
      }
      ServantObject _so = _servant_preinvoke("lookup_name", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      }
      ValueDefOperations _localServant = (ValueDefOperations)_so.servant;
      try {
         return _localServant.lookup_name(search_name, levels_to_search, limit_type, exclude_inherited);
      } finally {
         _servant_postinvoke(_so);
      }
   }

   /**
    * Getter sent as _get_type. The reply holds a TypeCode, read with the stream's own
    * read_TypeCode rather than with a generated helper.
    */
   @Override // org.omg.CORBA.IDLTypeOperations
   public TypeCode type() {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("_get_type", true);
            _is = _invoke(_os);
            return _is.read_TypeCode();
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_is);
         }
      }
      ServantObject _so = _servant_preinvoke("_get_type", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      }
      ValueDefOperations _localServant = (ValueDefOperations)_so.servant;
      try {
         return _localServant.type();
      } finally {
         _servant_postinvoke(_so);
      }
   }

   /**
    * Setter sent as _set_id. Its Java name collides with the id() getter and is resolved by
    * overloading, while on the wire the _set_ prefix tells it apart.
    */
   @Override // org.omg.CORBA.ContainedOperations
   public void id(String value) {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("_set_id", true);
            _os.write_string(value);
            _is = _invoke(_os);
            return;
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_is);
         }
      }
      ServantObject _so = _servant_preinvoke("_set_id", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      }
      ValueDefOperations _localServant = (ValueDefOperations)_so.servant;
      try {
         _localServant.id(value);
      } finally {
         _servant_postinvoke(_so);
      }
   }

   /**
    * Lists the contents as references rather than descriptions. Its arguments are the first two
    * that describe_contents sends, with no count limit appended.
    */
   @Override // org.omg.CORBA.ContainerOperations
   public Contained[] contents(DefinitionKind limit_type, boolean exclude_inherited) {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("contents", true);
            DefinitionKindHelper.write(_os, limit_type);
            _os.write_boolean(exclude_inherited);
            _is = _invoke(_os);
            Contained[] _result = ContainedSeqHelper.read(_is);
            return _result;
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_is);
         }
      }
      ServantObject _so = _servant_preinvoke("contents", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      }
      ValueDefOperations _localServant = (ValueDefOperations)_so.servant;
      try {
         return _localServant.contents(limit_type, exclude_inherited);
      } finally {
         _servant_postinvoke(_so);
      }
   }

   /**
    * Getter sent as _get_def_kind. DefinitionKindHelper decodes the enum value from the reply,
    * mirroring how the limit_type arguments are written elsewhere.
    */
   @Override // org.omg.CORBA.IRObjectOperations
   public DefinitionKind def_kind() {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("_get_def_kind", true);
            _is = _invoke(_os);
            return DefinitionKindHelper.read(_is);
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_is);
         }
      }
      ServantObject _so = _servant_preinvoke("_get_def_kind", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      }
      ValueDefOperations _localServant = (ValueDefOperations)_so.servant;
      try {
         return _localServant.def_kind();
      } finally {
         _servant_postinvoke(_so);
      }
   }

   /**
    * Getter sent as _get_abstract_base_values. The whole sequence is decoded into a new array
    * before the reply is released.
    */
   @Override // org.omg.CORBA.ValueDefOperations
   public ValueDef[] abstract_base_values() {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("_get_abstract_base_values", true);
            _is = _invoke(_os);
            return ValueDefSeqHelper.read(_is);
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_is);
         }
      }
      ServantObject _so = _servant_preinvoke("_get_abstract_base_values", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      }
      ValueDefOperations _localServant = (ValueDefOperations)_so.servant;
      try {
         return _localServant.abstract_base_values();
      } finally {
         _servant_postinvoke(_so);
      }
   }

   /**
    * Setter sent as _set_is_custom; the body is one boolean and nothing is read from the reply.
    */
   @Override // org.omg.CORBA.ValueDefOperations
   public void is_custom(boolean value) {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("_set_is_custom", true);
            _os.write_boolean(value);
            _is = _invoke(_os);
            return;
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_is);
         }
      }
      ServantObject _so = _servant_preinvoke("_set_is_custom", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      }
      ValueDefOperations _localServant = (ValueDefOperations)_so.servant;
      try {
         _localServant.is_custom(value);
      } finally {
         _servant_postinvoke(_so);
      }
   }

   /**
    * Creates a value box definition. The boxed type is sent as an IDLType reference after the
    * three strings, and the result is decoded with ValueBoxDefHelper.
    */
   @Override // org.omg.CORBA.ContainerOperations
   public ValueBoxDef create_value_box(String id, String name, String version, IDLType original_type_def) {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("create_value_box", true);
            _os.write_string(id);
            _os.write_string(name);
            _os.write_string(version);
            IDLTypeHelper.write(_os, original_type_def);
            _is = _invoke(_os);
            ValueBoxDef _result = ValueBoxDefHelper.read(_is);
            return _result;
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_is);
         }
      }
      ServantObject _so = _servant_preinvoke("create_value_box", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      }
      ValueDefOperations _localServant = (ValueDefOperations)_so.servant;
      try {
         return _localServant.create_value_box(id, name, version, original_type_def);
      } finally {
         _servant_postinvoke(_so);
      }
   }

   /**
    * Getter sent as _get_is_truncatable, the counterpart of the boolean setter with the same Java
    * name.
    */
   @Override // org.omg.CORBA.ValueDefOperations
   public boolean is_truncatable() {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("_get_is_truncatable", true);
            _is = _invoke(_os);
            return _is.read_boolean();
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_is);
         }
      }
      ServantObject _so = _servant_preinvoke("_get_is_truncatable", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      }
      ValueDefOperations _localServant = (ValueDefOperations)_so.servant;
      try {
         return _localServant.is_truncatable();
      } finally {
         _servant_postinvoke(_so);
      }
   }

   /**
    * Setter sent as _set_initializers. The array goes out through InitializerSeqHelper, the same
    * helper create_value uses for its last argument.
    */
   @Override // org.omg.CORBA.ValueDefOperations
   public void initializers(Initializer[] value) {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("_set_initializers", true);
            InitializerSeqHelper.write(_os, value);
            _is = _invoke(_os);
            return;
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_is);
         }
      }
      ServantObject _so = _servant_preinvoke("_set_initializers", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      }
      ValueDefOperations _localServant = (ValueDefOperations)_so.servant;
      try {
         _localServant.initializers(value);
      } finally {
         _servant_postinvoke(_so);
      }
   }

   /**
    * Creates an attribute definition. After the strings and the type reference, the read or
    * read-write mode is marshalled by AttributeModeHelper as the final argument.
    */
   @Override // org.omg.CORBA.ValueDefOperations
   public AttributeDef create_attribute(String id, String name, String version, IDLType type, AttributeMode mode) {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("create_attribute", true);
            _os.write_string(id);
            _os.write_string(name);
            _os.write_string(version);
            IDLTypeHelper.write(_os, type);
            AttributeModeHelper.write(_os, mode);
            _is = _invoke(_os);
            AttributeDef _result = AttributeDefHelper.read(_is);
            return _result;
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_is);
         }
      }
      ServantObject _so = _servant_preinvoke("create_attribute", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      }
      ValueDefOperations _localServant = (ValueDefOperations)_so.servant;
      try {
         return _localServant.create_attribute(id, name, version, type, mode);
      } finally {
         _servant_postinvoke(_so);
      }
   }

   /**
    * Creates a union definition. The discriminator type is marshalled before the member sequence,
    * because the servant reads it first when decoding the request.
    */
   @Override // org.omg.CORBA.ContainerOperations
   public UnionDef create_union(String id, String name, String version, IDLType discriminator_type, UnionMember[] members) {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("create_union", true);
            _os.write_string(id);
            _os.write_string(name);
            _os.write_string(version);
            IDLTypeHelper.write(_os, discriminator_type);
            UnionMemberSeqHelper.write(_os, members);
            _is = _invoke(_os);
            UnionDef _result = UnionDefHelper.read(_is);
            return _result;
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_is);
         }
      }
      ServantObject _so = _servant_preinvoke("create_union", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      }
      ValueDefOperations _localServant = (ValueDefOperations)_so.servant;
      try {
         return _localServant.create_union(id, name, version, discriminator_type, members);
      } finally {
         _servant_postinvoke(_so);
      }
   }

   /**
    * Same request layout as create_struct (three strings plus a StructMember sequence), but sent
    * under a different operation name and decoded as an ExceptionDef.
    */
   @Override // org.omg.CORBA.ContainerOperations
   public ExceptionDef create_exception(String id, String name, String version, StructMember[] members) {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("create_exception", true);
            _os.write_string(id);
            _os.write_string(name);
            _os.write_string(version);
            StructMemberSeqHelper.write(_os, members);
            _is = _invoke(_os);
            ExceptionDef _result = ExceptionDefHelper.read(_is);
            return _result;
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_is);
         }
      }
      ServantObject _so = _servant_preinvoke("create_exception", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      }
      ValueDefOperations _localServant = (ValueDefOperations)_so.servant;
      try {
         return _localServant.create_exception(id, name, version, members);
      } finally {
         _servant_postinvoke(_so);
      }
   }

   /**
    * Getter sent as _get_name; on the local path the servant's no-argument name() supplies the
    * string.
    */
   @Override // org.omg.CORBA.ContainedOperations
   public String name() {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("_get_name", true);
            _is = _invoke(_os);
            return _is.read_string();
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_is);
         }
      }
      ServantObject _so = _servant_preinvoke("_get_name", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      }
      ValueDefOperations _localServant = (ValueDefOperations)_so.servant;
      try {
         return _localServant.name();
      } finally {
         _servant_postinvoke(_so);
      }
   }

   /**
    * Getter sent as _get_supported_interfaces, returning the sequence decoded by
    * InterfaceDefSeqHelper.
    */
   @Override // org.omg.CORBA.ValueDefOperations
   public InterfaceDef[] supported_interfaces() {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("_get_supported_interfaces", true);
            _is = _invoke(_os);
            return InterfaceDefSeqHelper.read(_is);
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_is);
         }
      }
      ServantObject _so = _servant_preinvoke("_get_supported_interfaces", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      }
      ValueDefOperations _localServant = (ValueDefOperations)_so.servant;
      try {
         return _localServant.supported_interfaces();
      } finally {
         _servant_postinvoke(_so);
      }
   }

   /**
    * Returns the full description of this value type as one FullValueDescription structure,
    * decoded in a single pass by its helper before the reply is released.
    */
   @Override // org.omg.CORBA.ValueDefOperations
   public FullValueDescription describe_value() {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("describe_value", true);
            _is = _invoke(_os);
            // Decoding the whole structure here, inside the try block, matters because nothing may
            // be read from _is after _releaseReply has run.
            FullValueDescription _result = FullValueDescriptionHelper.read(_is);
            return _result;
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_is);
         }
      }
      ServantObject _so = _servant_preinvoke("describe_value", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      }
      ValueDefOperations _localServant = (ValueDefOperations)_so.servant;
      try {
         return _localServant.describe_value();
      } finally {
         _servant_postinvoke(_so);
      }
   }

   /**
    * Setter sent as _set_is_abstract, with one boolean in the body and an empty reply.
    */
   @Override // org.omg.CORBA.ValueDefOperations
   public void is_abstract(boolean value) {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("_set_is_abstract", true);
            _os.write_boolean(value);
            _is = _invoke(_os);
            return;
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_is);
         }
      }
      ServantObject _so = _servant_preinvoke("_set_is_abstract", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      }
      ValueDefOperations _localServant = (ValueDefOperations)_so.servant;
      try {
         _localServant.is_abstract(value);
      } finally {
         _servant_postinvoke(_so);
      }
   }

   /**
    * Creates a native type definition from the three identifying strings only. Like every method
    * here, it throws UNKNOWN when the reference is local but no servant is available.
    */
   @Override // org.omg.CORBA.ContainerOperations
   public NativeDef create_native(String id, String name, String version) {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("create_native", true);
            _os.write_string(id);
            _os.write_string(name);
            _os.write_string(version);
            _is = _invoke(_os);
            NativeDef _result = NativeDefHelper.read(_is);
            return _result;
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_is);
         }
      }
      ServantObject _so = _servant_preinvoke("create_native", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      }
      ValueDefOperations _localServant = (ValueDefOperations)_so.servant;
      try {
         return _localServant.create_native(id, name, version);
      } finally {
         _servant_postinvoke(_so);
      }
   }
}

/*
 * Client-side proxy for a construction policy, using the same dispatch as the constant definition
 * stub. While the object is remote each method marshals a request, retries on RemarshalException
 * and turns an ApplicationException into a RuntimeException. Once it is local, the servant is
 * called between _servant_preinvoke and _servant_postinvoke.
 */
package org.omg.CORBA;

import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _ConstructionPolicyStub extends ObjectImpl implements ConstructionPolicy {
   /**
    * Repository ids for this stub: the construction policy first, then the base policy interface.
    */
   private String[] ids = { "IDL:omg.org/CORBA/ConstructionPolicy:1.0",
         "IDL:omg.org/CORBA/Policy:1.0" };
   /**
    * Names the operations interface that _servant_preinvoke must supply, which the local branches
    * cast to.
    */
   public static final Class _opsClass = ConstructionPolicyOperations.class;

   public String[] _ids() {
      return this.ids;
   }

   /**
    * The policy type travels as an IDL unsigned long but is returned in a Java int, so values
    * above 2147483647 come back negative; for example 4294967295 reads as -1.
    */
   public int policy_type() {
      while (!this._is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = this._request("_get_policy_type", true);
            _is = this._invoke(_os);
            int _result = _is.read_ulong();
            return _result;
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            this._releaseReply(_is);
         }

      }
      ServantObject _so = this._servant_preinvoke("_get_policy_type", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      } else {
         ConstructionPolicyOperations _localServant = (ConstructionPolicyOperations) _so.servant;

         int _result;
         try {
            _result = _localServant.policy_type();
         } finally {
            this._servant_postinvoke(_so);
         }

         return _result;
      }
   }

   /**
    * The copy comes back as a Policy object reference read by PolicyHelper; locally, whatever the
    * servant returns is passed through.
    */
   public Policy copy() {
      while (!this._is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = this._request("copy", true);
            _is = this._invoke(_os);
            Policy _result = PolicyHelper.read(_is);
            return _result;
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            this._releaseReply(_is);
         }

      }
      ServantObject _so = this._servant_preinvoke("copy", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      } else {
         ConstructionPolicyOperations _localServant = (ConstructionPolicyOperations) _so.servant;

         Policy _result;
         try {
            _result = _localServant.copy();
         } finally {
            this._servant_postinvoke(_so);
         }

         return _result;
      }
   }

   /**
    * Writes the interface reference and then the boolean flag, in the order the server reads them;
    * nothing is returned.
    */
   public void make_domain_manager(InterfaceDef object_type, boolean constr_policy) {
      while (!this._is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = this._request("make_domain_manager", true);
            InterfaceDefHelper.write(_os, object_type);
            _os.write_boolean(constr_policy);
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
      ServantObject _so = this._servant_preinvoke("make_domain_manager", _opsClass);
      if (_so == null) {
         throw new UNKNOWN("local invocations not supported!");
      } else {
         ConstructionPolicyOperations _localServant = (ConstructionPolicyOperations) _so.servant;

         try {
            _localServant.make_domain_manager(object_type, constr_policy);
         } finally {
            this._servant_postinvoke(_so);
         }

      }
   }

   /**
    * No arguments and no result, but a reply is still awaited so errors surface.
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
         // No servant for a direct call, and no other local fallback exists in this stub.
         throw new UNKNOWN("local invocations not supported!");
      } else {
         ConstructionPolicyOperations _localServant = (ConstructionPolicyOperations) _so.servant;

         try {
            _localServant.destroy();
         } finally {
            // In finally so the pre/post pair stays balanced if the servant throws.
            this._servant_postinvoke(_so);
         }

      }
   }

}

// Stand-in for the vendor ORB's object Delegate: wraps Apache Yoko's (final) Delegate so that
// getParsedIOR() can print where a reference points. Only ImR references carry it (wrapImR);
// Yoko gets its own delegate back wherever it needs one (unwrap).
package org.syrimex.orb;

import org.omg.CORBA.portable.ObjectImpl;

public class Delegate extends org.omg.CORBA_2_4.portable.Delegate
{
    private final org.apache.yoko.orb.CORBA.Delegate inner;
    /** The same reference with Yoko's own delegate, passed to Yoko as the target. */
    private final ObjectImpl plain = new ObjectImpl()
    {
        public String[] _ids()
        {
            return new String[] { "IDL:omg.org/CORBA/Object:1.0" };
        }
    };

    private Delegate(org.apache.yoko.orb.CORBA.Delegate inner)
    {
        this.inner = inner;
        plain._set_delegate(inner);
    }

    /** Gives a reference to an ImR (Repository or RepositoryAdmin) this delegate. */
    static org.omg.CORBA.Object wrapImR(org.omg.CORBA.Object obj)
    {
        if (obj instanceof ObjectImpl && ((ObjectImpl) obj)._get_delegate() instanceof org.apache.yoko.orb.CORBA.Delegate)
        {
            org.apache.yoko.orb.CORBA.Delegate d = (org.apache.yoko.orb.CORBA.Delegate) ((ObjectImpl) obj)._get_delegate();
            String id = d._OB_IOR().type_id;
            if (id.equals("IDL:imr/Repository:1.0") || id.equals("IDL:imr/RepositoryAdmin:1.0"))
            {
                ((ObjectImpl) obj)._set_delegate(new Delegate(d));
            }
        }
        return obj;
    }

    /** The reference as Yoko knows it (with Yoko's own delegate). */
    static org.omg.CORBA.Object unwrap(org.omg.CORBA.Object obj)
    {
        if (obj instanceof ObjectImpl && ((ObjectImpl) obj)._get_delegate() instanceof Delegate)
        {
            return ((Delegate) ((ObjectImpl) obj)._get_delegate()).plain;
        }
        return obj;
    }

    /** The reference's current IOR (after any forward). */
    public ParsedIOR getParsedIOR()
    {
        return new ParsedIOR(inner._OB_IOR());
    }

    public org.omg.CORBA.InterfaceDef get_interface(org.omg.CORBA.Object self) { return inner.get_interface(plain); }
    public org.omg.CORBA.Object get_interface_def(org.omg.CORBA.Object self) { return inner.get_interface_def(plain); }
    public org.omg.CORBA.Object duplicate(org.omg.CORBA.Object self) { return self; }
    public void release(org.omg.CORBA.Object self) { inner.release(plain); }
    public boolean is_a(org.omg.CORBA.Object self, String id) { return inner.is_a(plain, id); }
    public boolean non_existent(org.omg.CORBA.Object self) { return inner.non_existent(plain); }
    public boolean is_equivalent(org.omg.CORBA.Object self, org.omg.CORBA.Object rhs) { return inner.is_equivalent(plain, unwrap(rhs)); }
    public int hash(org.omg.CORBA.Object self, int max) { return inner.hash(plain, max); }
    public org.omg.CORBA.Request create_request(org.omg.CORBA.Object self, org.omg.CORBA.Context ctx, String op, org.omg.CORBA.NVList args, org.omg.CORBA.NamedValue result) { return inner.create_request(plain, ctx, op, args, result); }
    public org.omg.CORBA.Request create_request(org.omg.CORBA.Object self, org.omg.CORBA.Context ctx, String op, org.omg.CORBA.NVList args, org.omg.CORBA.NamedValue result, org.omg.CORBA.ExceptionList exceptions, org.omg.CORBA.ContextList contexts) { return inner.create_request(plain, ctx, op, args, result, exceptions, contexts); }
    public org.omg.CORBA.Request request(org.omg.CORBA.Object self, String op) { return inner.request(plain, op); }
    public org.omg.CORBA.portable.OutputStream request(org.omg.CORBA.Object self, String op, boolean response) { return inner.request(plain, op, response); }
    public org.omg.CORBA.portable.InputStream invoke(org.omg.CORBA.Object self, org.omg.CORBA.portable.OutputStream os) throws org.omg.CORBA.portable.ApplicationException, org.omg.CORBA.portable.RemarshalException { return inner.invoke(plain, os); }
    public void releaseReply(org.omg.CORBA.Object self, org.omg.CORBA.portable.InputStream is) { inner.releaseReply(plain, is); }
    public org.omg.CORBA.Policy get_policy(org.omg.CORBA.Object self, int type) { return inner.get_policy(plain, type); }
    public org.omg.CORBA.DomainManager[] get_domain_managers(org.omg.CORBA.Object self) { return inner.get_domain_managers(plain); }
    public org.omg.CORBA.Object set_policy_override(org.omg.CORBA.Object self, org.omg.CORBA.Policy[] policies, org.omg.CORBA.SetOverrideType how) { return inner.set_policy_override(plain, policies, how); }
    public org.omg.CORBA.ORB orb(org.omg.CORBA.Object self) { return inner.orb(plain); }
    public boolean is_local(org.omg.CORBA.Object self) { return inner.is_local(plain); }
    public org.omg.CORBA.portable.ServantObject servant_preinvoke(org.omg.CORBA.Object self, String op, Class type) { return inner.servant_preinvoke(plain, op, type); }
    public void servant_postinvoke(org.omg.CORBA.Object self, org.omg.CORBA.portable.ServantObject servant) { inner.servant_postinvoke(plain, servant); }
    public String get_codebase(org.omg.CORBA.Object self) { return inner.get_codebase(plain); }
    public org.omg.CORBA.Policy[] get_policy_overrides(org.omg.CORBA.Object self, int[] types) { return inner.get_policy_overrides(plain, types); }
    public org.omg.CORBA.Policy get_client_policy(org.omg.CORBA.Object self, int type) { return inner.get_client_policy(plain, type); }
    public boolean validate_connection(org.omg.CORBA.Object self, org.omg.CORBA.PolicyListHolder inconsistent) { return inner.validate_connection(plain, inconsistent); }
}

// Stand-in for the vendor ORB class, handing the work on to Apache Yoko: a facade over a Yoko
// ORB (Yoko casts its ORB to its own final class, so a subclass cannot work). Selected with
// -Dorg.omg.CORBA.ORBClass=org.syrimex.orb.ORB.
package org.syrimex.orb;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.yoko.orb.OB.BootManager;
import org.apache.yoko.orb.OB.BootManagerHelper;
import org.apache.yoko.orb.OBCORBA.ORB_impl;
import org.apache.yoko.orb.OCI.Acceptor;
import org.omg.CORBA.INTERNAL;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.IIOP.ListenPoint;
import org.omg.IIOP.ListenPointHelper;
import org.omg.IIOP.ProfileBody_1_0;
import org.omg.IIOP.ProfileBody_1_0Helper;
import org.omg.IIOP.ProfileBody_1_1;
import org.omg.IIOP.ProfileBody_1_1Helper;
import org.omg.IIOP.Version;
import org.omg.IOP.IOR;
import org.omg.IOP.TAG_ALTERNATE_IIOP_ADDRESS;
import org.omg.IOP.TAG_INTERNET_IOP;
import org.omg.IOP.TaggedComponent;
import org.omg.IOP.TaggedProfile;
import org.syrimex.imrutility.imr.EndpointProfile;
import org.syrimex.imrutility.imr.Repository;
import org.syrimex.imrutility.imr.RepositoryHelper;
import org.syrimex.orb.dsi.RequestForwarder;
import org.syrimex.util.Environment;
import org.syrimex.util.ObjectUtil;

public class ORB extends org.omg.CORBA_2_3.ORB
{
    private ORB_impl inner;
    private org.syrimex.poa.POA rootPOA;

    /** The Yoko ORB behind a facade (or the Yoko ORB itself). */
    static ORB_impl yoko(org.omg.CORBA.ORB orb)
    {
        return orb instanceof ORB ? ((ORB) orb).inner : (ORB_impl) orb;
    }

    /**
     * System properties under props (props win) go to Yoko; OAPort and OAIAddr become Yoko's
     * listen endpoint (bound to OAIAddr only when it is given).
     */
    protected void set_parameters(String[] args, Properties props)
    {
        Environment.addProperties(props);
        Properties p = new Properties();
        p.putAll(System.getProperties());
        if (props != null)
        {
            p.putAll(props);
        }
        String port = p.getProperty("OAPort");
        String addr = p.getProperty("OAIAddr");
        if (port != null || addr != null)
        {
            p.setProperty("yoko.orb.oa.endpoint", "iiop" + (addr != null ? " --host " + addr + " --bind " + addr : "")
                + (port != null ? " --port " + port : ""));
        }
        p.setProperty("org.omg.CORBA.ORBClass", "org.apache.yoko.orb.CORBA.ORB");
        inner = (ORB_impl) ORB_impl.init(args != null ? args : new String[0], p, null);
    }

    protected void set_parameters(java.applet.Applet app, Properties props)
    {
        set_parameters((String[]) null, props);
    }

    /** Makes corbaloc::host:port/name reach the object of the given IOR. */
    public void addObjectKey(String name, String ior)
    {
        try
        {
            BootManager bm = BootManagerHelper.narrow(inner.resolve_initial_references("BootManager"));
            byte[] key = name.getBytes(StandardCharsets.ISO_8859_1);
            try
            {
                bm.remove_binding(key);
            }
            catch (org.apache.yoko.orb.OB.BootManagerPackage.NotFound e)
            {
                // not bound yet
            }
            bm.add_binding(key, inner.string_to_object(ior));
        }
        catch (org.omg.CORBA.UserException e)
        {
            throw new INTERNAL(e.toString());
        }
    }

    /** The ImR's reference from the IOR file named by syrimex.imr.ior_file, or null. */
    public Repository getImR()
    {
        String file = Environment.getProperty("syrimex.imr.ior_file");
        try
        {
            return file == null ? null : RepositoryHelper.narrow(inner.string_to_object(ObjectUtil.readURL(file)));
        }
        catch (Exception e)
        {
            return null;
        }
    }

    /** A reference with one IIOP profile per IIOP endpoint, each carrying objectKey. */
    public org.omg.CORBA.Object createIOR(String repId, byte[] objectKey, EndpointProfile[] endpoints)
    {
        List profiles = new ArrayList();
        for (int i = 0; i < endpoints.length; i++)
        {
            EndpointProfile ep = endpoints[i];
            if (ep.tag != TAG_INTERNET_IOP.value)
            {
                continue;
            }
            CDRInputStream in = new CDRInputStream(null, ep.addressProfile);
            in.openEncapsulatedArray();
            ListenPoint lp = ListenPointHelper.read(in);
            Version version = new Version((byte) (ep.encapsulation >> 8), (byte) ep.encapsulation);
            CDROutputStream out = new CDROutputStream();
            out.beginEncapsulatedArray();
            if (version.minor == 0)
            {
                ProfileBody_1_0Helper.write(out, new ProfileBody_1_0(version, lp.host, lp.port, objectKey));
            }
            else
            {
                ProfileBody_1_1Helper.write(out, new ProfileBody_1_1(version, lp.host, lp.port, objectKey,
                    ep.taggedComponents != null ? ep.taggedComponents : new TaggedComponent[0]));
            }
            profiles.add(new TaggedProfile(TAG_INTERNET_IOP.value, out.getBufferCopy()));
        }
        IOR ior = new IOR(repId, (TaggedProfile[]) profiles.toArray(new TaggedProfile[0]));
        return inner._OB_ORBInstance().getObjectFactory().createObject(ior);
    }

    /**
     * One EndpointProfile per host of each IIOP acceptor: the address as an encapsulated
     * ListenPoint, the IIOP version and the components of the ORB's own profiles (less tag 3).
     */
    private EndpointProfile[] getEndpoints(org.omg.PortableServer.POA root) throws Exception
    {
        org.omg.CORBA.Object ref = root.create_reference("IDL:omg.org/CORBA/Object:1.0");
        IOR ior = ((org.apache.yoko.orb.CORBA.Delegate) ((ObjectImpl) ref)._get_delegate())._OB_IOR();
        Version version = null;
        List comps = new ArrayList();
        for (int i = 0; i < ior.profiles.length && version == null; i++)
        {
            if (ior.profiles[i].tag == TAG_INTERNET_IOP.value)
            {
                CDRInputStream in = new CDRInputStream(null, ior.profiles[i].profile_data);
                in.openEncapsulatedArray();
                version = ProfileBody_1_0Helper.read(in).iiop_version;
                if (version.minor > 0)
                {
                    in = new CDRInputStream(null, ior.profiles[i].profile_data);
                    in.openEncapsulatedArray();
                    TaggedComponent[] all = ProfileBody_1_1Helper.read(in).components;
                    for (int j = 0; j < all.length; j++)
                    {
                        if (all[j].tag != TAG_ALTERNATE_IIOP_ADDRESS.value)
                        {
                            comps.add(all[j]);
                        }
                    }
                }
            }
        }
        List endpoints = new ArrayList();
        Acceptor[] acceptors = ((org.apache.yoko.orb.OBPortableServer.POAManager) root.the_POAManager()).get_acceptors();
        for (int i = 0; i < acceptors.length && version != null; i++)
        {
            if (acceptors[i].get_info() instanceof org.apache.yoko.orb.OCI.IIOP.AcceptorInfo)
            {
                org.apache.yoko.orb.OCI.IIOP.AcceptorInfo info = (org.apache.yoko.orb.OCI.IIOP.AcceptorInfo) acceptors[i].get_info();
                String[] hosts = info.hosts();
                for (int j = 0; j < hosts.length; j++)
                {
                    CDROutputStream out = new CDROutputStream();
                    out.beginEncapsulatedArray();
                    ListenPointHelper.write(out, new ListenPoint(hosts[j], info.port()));
                    EndpointProfile ep = new EndpointProfile();
                    ep.tag = TAG_INTERNET_IOP.value;
                    ep.encapsulation = (short) ((version.major & 0xff) << 8 | (version.minor & 0xff));
                    ep.addressProfile = out.getBufferCopy();
                    ep.taggedComponents = (TaggedComponent[]) comps.toArray(new TaggedComponent[0]);
                    endpoints.add(ep);
                }
            }
        }
        return (EndpointProfile[]) endpoints.toArray(new EndpointProfile[0]);
    }

    /**
     * RootPOA is Yoko's root POA behind an org.syrimex.poa.POA proxy. In the ImR (Environment.isImR)
     * the first call also installs the hook that hands unknown object keys to IMRRequestHandler.
     */
    public synchronized org.omg.CORBA.Object resolve_initial_references(String name) throws org.omg.CORBA.ORBPackage.InvalidName
    {
        if (!name.equals("RootPOA"))
        {
            return inner.resolve_initial_references(name);
        }
        if (rootPOA == null)
        {
            final org.omg.PortableServer.POA root = org.omg.PortableServer.POAHelper.narrow(inner.resolve_initial_references(name));
            if (Environment.isImR())
            {
                try
                {
                    RequestForwarder.install(this, inner, root);
                }
                catch (Exception e)
                {
                    throw (org.omg.CORBA.INITIALIZE) new org.omg.CORBA.INITIALIZE(e.toString()).initCause(e);
                }
            }
            rootPOA = (org.syrimex.poa.POA) Proxy.newProxyInstance(org.syrimex.poa.POA.class.getClassLoader(),
                new Class[] { org.syrimex.poa.POA.class }, (proxy, method, args) ->
                {
                    if (method.getName().equals("getEndpoints"))
                    {
                        return getEndpoints(root);
                    }
                    try
                    {
                        return method.invoke(root, args);
                    }
                    catch (InvocationTargetException e)
                    {
                        throw e.getCause();
                    }
                });
        }
        return rootPOA;
    }

    /** Yoko writes only references with its own delegate. */
    public String object_to_string(org.omg.CORBA.Object obj)
    {
        return inner.object_to_string(Delegate.unwrap(obj));
    }

    /** References to an ImR get the Delegate stand-in (see Delegate.wrapImR). */
    public org.omg.CORBA.Object string_to_object(String str)
    {
        return Delegate.wrapImR(inner.string_to_object(str));
    }

    /** Yoko's shutdown(true) inside a request waits for that very request: there it does not wait. */
    public void shutdown(boolean wait)
    {
        inner.shutdown(wait && !StackWalker.getInstance().walk(frames -> frames.anyMatch(
            frame -> frame.getClassName().equals("org.apache.yoko.orb.OB.DispatchRequest_impl"))));
    }

    // The rest is forwarded to Yoko as it is.
    public void register_initial_reference(String name, org.omg.CORBA.Object obj) throws org.omg.CORBA.ORBPackage.InvalidName { inner.register_initial_reference(name, obj); }
    public String[] list_initial_services() { return inner.list_initial_services(); }
    public org.omg.CORBA.NVList create_list(int count) { return inner.create_list(count); }
    public org.omg.CORBA.NVList create_operation_list(org.omg.CORBA.OperationDef oper) { return inner.create_operation_list(oper); }
    public org.omg.CORBA.NVList create_operation_list(org.omg.CORBA.Object oper) { return inner.create_operation_list(oper); }
    public org.omg.CORBA.NamedValue create_named_value(String s, org.omg.CORBA.Any any, int flags) { return inner.create_named_value(s, any, flags); }
    public org.omg.CORBA.ExceptionList create_exception_list() { return inner.create_exception_list(); }
    public org.omg.CORBA.ContextList create_context_list() { return inner.create_context_list(); }
    public org.omg.CORBA.Context get_default_context() { return inner.get_default_context(); }
    public org.omg.CORBA.Environment create_environment() { return inner.create_environment(); }
    public void send_multiple_requests_oneway(org.omg.CORBA.Request[] req) { inner.send_multiple_requests_oneway(req); }
    public void send_multiple_requests_deferred(org.omg.CORBA.Request[] req) { inner.send_multiple_requests_deferred(req); }
    public boolean poll_next_response() { return inner.poll_next_response(); }
    public org.omg.CORBA.Request get_next_response() throws org.omg.CORBA.WrongTransaction { return inner.get_next_response(); }
    public boolean get_service_information(short type, org.omg.CORBA.ServiceInformationHolder info) { return inner.get_service_information(type, info); }
    public TypeCode create_struct_tc(String id, String name, org.omg.CORBA.StructMember[] members) { return inner.create_struct_tc(id, name, members); }
    public TypeCode create_union_tc(String id, String name, TypeCode disc, org.omg.CORBA.UnionMember[] members) { return inner.create_union_tc(id, name, disc, members); }
    public TypeCode create_enum_tc(String id, String name, String[] members) { return inner.create_enum_tc(id, name, members); }
    public TypeCode create_alias_tc(String id, String name, TypeCode original) { return inner.create_alias_tc(id, name, original); }
    public TypeCode create_exception_tc(String id, String name, org.omg.CORBA.StructMember[] members) { return inner.create_exception_tc(id, name, members); }
    public TypeCode create_interface_tc(String id, String name) { return inner.create_interface_tc(id, name); }
    public TypeCode create_string_tc(int bound) { return inner.create_string_tc(bound); }
    public TypeCode create_wstring_tc(int bound) { return inner.create_wstring_tc(bound); }
    public TypeCode create_fixed_tc(short digits, short scale) { return inner.create_fixed_tc(digits, scale); }
    public TypeCode create_sequence_tc(int bound, TypeCode element) { return inner.create_sequence_tc(bound, element); }
    public TypeCode create_recursive_sequence_tc(int bound, int offset) { return inner.create_recursive_sequence_tc(bound, offset); }
    public TypeCode create_array_tc(int length, TypeCode element) { return inner.create_array_tc(length, element); }
    public TypeCode create_value_tc(String id, String name, short modifier, TypeCode base, org.omg.CORBA.ValueMember[] members) { return inner.create_value_tc(id, name, modifier, base, members); }
    public TypeCode create_value_box_tc(String id, String name, TypeCode boxed) { return inner.create_value_box_tc(id, name, boxed); }
    public TypeCode create_native_tc(String id, String name) { return inner.create_native_tc(id, name); }
    public TypeCode create_recursive_tc(String id) { return inner.create_recursive_tc(id); }
    public TypeCode create_abstract_interface_tc(String id, String name) { return inner.create_abstract_interface_tc(id, name); }
    public TypeCode get_primitive_tc(org.omg.CORBA.TCKind kind) { return inner.get_primitive_tc(kind); }
    public boolean work_pending() { return inner.work_pending(); }
    public void perform_work() { inner.perform_work(); }
    public void run() { inner.run(); }
    public void destroy() { inner.destroy(); }
    public org.omg.CORBA.Any create_any() { return inner.create_any(); }
    public org.omg.CORBA.portable.OutputStream create_output_stream() { return inner.create_output_stream(); }
    public void connect(org.omg.CORBA.Object obj) { inner.connect(obj); }
    public void disconnect(org.omg.CORBA.Object obj) { inner.disconnect(obj); }
    public org.omg.CORBA.Policy create_policy(int type, org.omg.CORBA.Any val) throws org.omg.CORBA.PolicyError { return inner.create_policy(type, val); }
    public org.omg.CORBA.Current get_current() { return inner.get_current(); }
    public org.omg.CORBA.Object get_value_def(String id) { return inner.get_value_def(id); }
    public org.omg.CORBA.portable.ValueFactory register_value_factory(String id, org.omg.CORBA.portable.ValueFactory factory) { return inner.register_value_factory(id, factory); }
    public void unregister_value_factory(String id) { inner.unregister_value_factory(id); }
    public org.omg.CORBA.portable.ValueFactory lookup_value_factory(String id) { return inner.lookup_value_factory(id); }
    public void set_delegate(Object wrapper) { inner.set_delegate(wrapper); }
}

// Part of the stand-in for the vendor ORB (over Apache Yoko): in the ImR, requests for object
// keys the ORB does not know go to the IMRRequestHandler. Yoko's BootManager passes such a key
// to locate(), which forwards it to a reference of a servant-locator POA with the key as object
// id; preinvoke then runs the handler on a dispatcher thread and answers with its forward or
// its system exception.
package org.syrimex.orb.dsi;

import org.apache.yoko.orb.OB.BootLocator;
import org.apache.yoko.orb.OB.BootManagerHelper;
import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.CORBA.ObjectHolder;
import org.omg.PortableServer.ForwardRequest;
import org.omg.PortableServer.IdAssignmentPolicyValue;
import org.omg.PortableServer.LifespanPolicyValue;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.RequestProcessingPolicyValue;
import org.omg.PortableServer.Servant;
import org.omg.PortableServer.ServantLocator;
import org.omg.PortableServer.ServantLocatorPackage.CookieHolder;
import org.omg.PortableServer.ServantRetentionPolicyValue;
import org.syrimex.imrutility.imr.handler.IMRRequestHandler;

public final class RequestForwarder extends LocalObject implements BootLocator, ServantLocator
{
    private final IMRRequestHandler handler;
    private POA forwardPOA;

    private RequestForwarder(org.omg.CORBA.ORB orb)
    {
        handler = new IMRRequestHandler(orb);
    }

    /** Installs the hook; orb is the facade, yokoORB the Yoko ORB inside it, root its root POA. */
    public static void install(org.omg.CORBA.ORB orb, org.omg.CORBA.ORB yokoORB, POA root)
        throws Exception
    {
        RequestForwarder forwarder = new RequestForwarder(orb);
        forwarder.forwardPOA = root.create_POA("IMRRequestHandler", root.the_POAManager(),
            new org.omg.CORBA.Policy[]
            {
                root.create_lifespan_policy(LifespanPolicyValue.PERSISTENT),
                root.create_id_assignment_policy(IdAssignmentPolicyValue.USER_ID),
                root.create_servant_retention_policy(ServantRetentionPolicyValue.NON_RETAIN),
                root.create_request_processing_policy(RequestProcessingPolicyValue.USE_SERVANT_MANAGER)
            });
        forwarder.forwardPOA.set_servant_manager(forwarder);
        BootManagerHelper.narrow(yokoORB.resolve_initial_references("BootManager")).set_locator(forwarder);
    }

    public void locate(byte[] key, ObjectHolder obj, BooleanHolder add)
    {
        obj.value = forwardPOA.create_reference_with_id(key, "IDL:omg.org/CORBA/Object:1.0");
        add.value = false;
    }

    public Servant preinvoke(byte[] oid, POA adapter, String operation, CookieHolder cookie)
        throws ForwardRequest
    {
        ServerRequest request = new ServerRequest(operation, oid);
        handler.handle_request(request);
        if (request.forward != null)
        {
            throw new ForwardRequest(request.forward);
        }
        throw request.exception != null ? request.exception : new OBJECT_NOT_EXIST();
    }

    public void postinvoke(byte[] oid, POA adapter, String operation, Object cookie, Servant servant)
    {
    }
}

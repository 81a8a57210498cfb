/*
 * Answers requests sent to the implementation repository by finding where the target object now
 * lives. Each call takes the object key and pulls out the POA path and implementation name. It
 * then asks the repository to locate them. If endpoints are found, the reply is a location forward
 * to an IOR with the same key; otherwise it is a TRANSIENT system exception.
 */
package org.syrimex.imrutility.imr.handler;

import java.util.List;

import org.apache.avalon.framework.logger.Logger;
import org.syrimex.imrutility.imr.EndpointProfile;
import org.syrimex.imrutility.imr.Repository;
import org.syrimex.orb.dsi.ServerRequest;
import org.syrimex.poa.util.POAUtil;
import org.syrimex.util.Debug;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TRANSIENT;

/**
 *    Handles incoming request on behalf of SyriMex implementation repository
 *    Tries to locate target object in repository and forwards to target
 *    implementation or raises TRANSIENT
 */
public class IMRRequestHandler
{
	/**
	 * Fetched from the ORB on first use and cached; while the ORB returns null, the lookup is
	 * retried on every request.
	 */
	private Repository rep;
	private final ORB orb;
	
	private final Logger logger = Debug.getNamedLogger("syrimex.imr");

	public IMRRequestHandler(ORB orb)
	{
		this.orb = orb;
	}
	
	public void handle_request(ServerRequest request)
	{
		String[] poaName    = null;
		List     pnames     = null;
		String   pname      = null;
		
		if(logger.isDebugEnabled())
			logger.debug("IMRRequestHandler: handle_request for " + request.operation());

		byte[] objKey = request.objectKey();
		
		//get a reference to the IMR
		if(rep == null)
		{
			rep = ((org.syrimex.orb.ORB)orb).getImR();
			if(rep == null)
				throw new TRANSIENT("Unable to locate ImR", 0, CompletionStatus.COMPLETED_NO);
		}
		
		//attempt to locate object
		pname  = POAUtil.extractPOAName( objKey);
		// Splits the scoped POA name into its nested names so locate receives them as an array.
		pnames = POAUtil.extractScopedPOANames(pname);
		poaName = new String[pnames.size()];
		pnames.toArray(poaName);
		
		String implName = POAUtil.extractImplName( objKey);
		EndpointProfile[] forwardEndpoints = null;
		
		try
		{
			// Any exception from locate is only logged; forwardEndpoints stays null and the client
			// gets TRANSIENT below.
			forwardEndpoints = rep.locate(implName,poaName);
		}
		catch (Exception ex)
		{
			if(logger.isDebugEnabled())
				logger.debug("Caught exception locating " + implName + '/' + pname, ex);
		}
		
		if(forwardEndpoints != null && forwardEndpoints.length > 0)
		{
			// The generic Object type id and the original key let the client resend the same
			// request to the located endpoints.
			request.setLocationForward(((org.syrimex.orb.ORB)orb).createIOR("IDL:omg.org/CORBA/Object:1.0", objKey, forwardEndpoints));
			if(logger.isDebugEnabled())
					logger.debug("IMRRequestHandler: Forwarding request.");
		}	
		else
		{
			request.setSystemException(new TRANSIENT("IMR unable to locate target object", 0, CompletionStatus.COMPLETED_NO));
		}		
		// Sent on both branches, after either the forward or the exception has been set.
		request.reply();
	}
}

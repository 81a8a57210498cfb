/*
 * Server-side skeleton for Repository: a subclass supplies the RepositoryOperations logic, and the
 * ORB calls _invoke with an operation name and an argument stream. _invoke maps the name to an
 * index through the static table, then reads the arguments and calls the matching abstract method.
 * It then writes the result, or a declared user exception, into the reply. Attribute accessors
 * arrive as _get_ and _set_ names and map to the overloaded getter and setter methods. _this
 * narrows the servant's activated reference through RepositoryHelper.
 */
package org.syrimex.imrutility.imr;

/**
 * Generated from IDL definition of interface "Repository"
 */

public abstract class RepositoryPOA
    extends org.omg.PortableServer.Servant
    implements org.omg.CORBA.portable.InvokeHandler, RepositoryOperations
{
    public Repository _this()
    {
        return RepositoryHelper.narrow( _this_object() );
    }

    public Repository _this( org.omg.CORBA.ORB orb )
    {
        return RepositoryHelper.narrow( _this_object( orb ) );
    }

    /**
     * Maps each of the 23 operation and accessor names to the case index that the switch in
     * _invoke uses; it is filled once in the static block and only read afterwards.
     */
    private static final java.util.Hashtable m_opsHash = new java.util.Hashtable();

    static
    {
        m_opsHash.put ( "_set_checkAlive", new Integer (0));
        m_opsHash.put ( "imrLocateRequest", new Integer (1));
        m_opsHash.put ( "removeImpl", new Integer (2));
        m_opsHash.put ( "_get_aliveness", new Integer (3));
        m_opsHash.put ( "registerIMR", new Integer (4));
        m_opsHash.put ( "_set_id", new Integer (5));
        m_opsHash.put ( "nextID", new Integer (6));
        m_opsHash.put ( "_set_aliveness", new Integer (7));
        m_opsHash.put ( "_get_allowAuto", new Integer (8));
        m_opsHash.put ( "addImpl", new Integer (9));
        m_opsHash.put ( "_get_heartbeat", new Integer (10));
        m_opsHash.put ( "deregisterPOA", new Integer (11));
        m_opsHash.put ( "_set_activeTimeout", new Integer (12));
        m_opsHash.put ( "_set_allowAuto", new Integer (13));
        m_opsHash.put ( "_get_id", new Integer (14));
        m_opsHash.put ( "locate", new Integer (15));
        m_opsHash.put ( "registerPOA", new Integer (16));
        m_opsHash.put ( "_get_activeTimeout", new Integer (17));
        m_opsHash.put ( "deregisterAll", new Integer (18));
        m_opsHash.put ( "shutdown", new Integer (19));
        m_opsHash.put ( "ping", new Integer (20));
        m_opsHash.put ( "_get_checkAlive", new Integer (21));
        m_opsHash.put ( "_set_heartbeat", new Integer (22));
    }
    /**
     * Repository ids reported by _all_interfaces: the Repository id first, followed by three
     * further interface ids.
     */
    private String[] ids = {"IDL:imr/Repository:1.0", "IDL:imr/Server:1.0", "IDL:imr/IMRClient:1.0", "IDL:imr/Registry:1.0"};
    public org.omg.CORBA.portable.OutputStream _invoke ( String method,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler handler)
        throws org.omg.CORBA.SystemException
    {
	org.omg.CORBA.portable.OutputStream out = null;
        // A name that is not in the table, such as a misspelt operation, gives BAD_OPERATION
        // before any argument is read.
        Integer opsIndex = (Integer)m_opsHash.get ( method );
        if ( null == opsIndex )
            throw new org.omg.CORBA.BAD_OPERATION(method + " not found");
        switch ( opsIndex.intValue() )
        {
        case 0: // _set_checkAlive
        {
            // Setter replies carry no body, because the setter returns nothing.
            out = handler.createReply();
            boolean _value = in.read_boolean();
	    checkAlive (_value);
            break;
        }

        case 1: // imrLocateRequest
        {
            // Arguments are read in the parameter order of imrLocateRequest, the string and then
            // the POA name sequence.
            String impl = in.read_string();
            String[] poas = POANameSeqHelper.read(in);
            out = handler.createReply();
            EndpointProfileSeqHelper.write (out, imrLocateRequest(impl, poas));
            break;
        }

        case 2: // removeImpl
        {
	    // Only the declared ImplActive and NotFound become exception replies, and each catch ends
	    // in break, so no path falls into the next case; other exceptions propagate out of
	    // _invoke.
	    try
	    {
		ServerName name = ServerNameHelper.read(in);
		Activator startupLocation = ActivatorHelper.read(in);
		out = handler.createReply();
		removeImpl (name, startupLocation);
		break;
	    }
	    catch( ImplActive ex )
	    {
		out = handler.createExceptionReply();
		ImplActiveHelper.write(out, ex );
		break;
	    }
	    catch( NotFound ex )
	    {
		out = handler.createExceptionReply();
		NotFoundHelper.write(out, ex );
		break;
	    }
        }

        case 3: // _get_aliveness
        {
            out = handler.createReply();
            AlivenessPolicyHelper.write (out, aliveness());
            break;
        }

        case 4: // registerIMR
        {
            Repository rep = RepositoryHelper.read(in);
            out = handler.createReply();
            registerIMR (rep);
            break;
        }

        case 5: // _set_id
        {
            out = handler.createReply();
            // Ids travel as unsigned 64-bit values but are held in a signed Java long, so values
            // above Long.MAX_VALUE appear negative.
            long _value = in.read_ulonglong();
	    id (_value);
            break;
        }

        case 6: // nextID
        {
            out = handler.createReply();
	    // The value from nextID is written straight into the reply body as an unsigned 64-bit
	    // value.
	    out.write_ulonglong (nextID());
            break;
        }

        case 7: // _set_aliveness
        {
            out = handler.createReply();
            AlivenessPolicy _value = AlivenessPolicyHelper.read(in);
	    aliveness (_value);
            break;
        }

        case 8: // _get_allowAuto
        {
            out = handler.createReply();
            out.write_boolean (allowAuto());
            break;
        }

        case 9: // addImpl
        {
	    try
	    {
		ImplInfo iInfo = ImplInfoHelper.read(in);
		Activator startupLocation = ActivatorHelper.read(in);
		out = handler.createReply();
		addImpl (iInfo, startupLocation);
		break;
	    }
	    catch( AlreadyRegistered ex )
	    {
		out = handler.createExceptionReply();
		AlreadyRegisteredHelper.write(out, ex );
		break;
	    }
        }

        case 10: // _get_heartbeat
        {
            out = handler.createReply();
            // heartbeat is an unsigned 32-bit attribute carried in a Java int.
            out.write_ulong (heartbeat());
            break;
        }

        case 11: // deregisterPOA
        {
	    try
	    {
		long id = in.read_ulonglong();
		String[] poas = POANameSeqHelper.read(in);
		out = handler.createReply();
		deregisterPOA (id, poas);
		break;
	    }
	    catch( NotFound ex )
	    {
		out = handler.createExceptionReply();
		NotFoundHelper.write(out, ex );
		break;
	    }
        }

        case 12: // _set_activeTimeout
        {
            out = handler.createReply();
            int _value = in.read_ulong();
	    activeTimeout (_value);
            break;
        }

        case 13: // _set_allowAuto
        {
            out = handler.createReply();
            boolean _value = in.read_boolean();
	    allowAuto (_value);
            break;
        }

        case 14: // _get_id
        {
            out = handler.createReply();
	    out.write_ulonglong (id());
            break;
        }

        case 15: // locate
        {
	    String impl = in.read_string();
            String[] poas = POANameSeqHelper.read(in);
	    out = handler.createReply();
            EndpointProfileSeqHelper.write (out, locate(impl, poas));
            break;
        }

        case 16: // registerPOA
        {
	    try
	    {
		// id is an inout parameter: the holder is filled from the request, can be changed by
		// registerPOA, and is written back in the reply.
		org.omg.CORBA.LongHolder id = new org.omg.CORBA.LongHolder();
		id._read(in);
		String[] poas = POANameSeqHelper.read(in);
		Registration reg = RegistrationHelper.read(in);
		// imrEndpoints is an out parameter, so it starts empty and is only written after the call.
		EndpointProfileSeqHolder imrEndpoints = new EndpointProfileSeqHolder();
		out = handler.createReply();
		registerPOA (id, poas, reg, imrEndpoints);
		// The reply holds the updated id first and the endpoint sequence second, following the
		// parameter order of registerPOA.
		out.write_ulonglong( id.value );
		EndpointProfileSeqHelper.write (out, imrEndpoints.value);
		break;
	    }
	    catch( ImplActive ex )
	    {
		out = handler.createExceptionReply();
		ImplActiveHelper.write(out, ex );
		break;
	    }
	    catch( NotFound ex )
	    {
		out = handler.createExceptionReply();
		NotFoundHelper.write(out, ex );
		break;
	    }
	    catch( AlreadyRegistered ex )
	    {
		out = handler.createExceptionReply();
		AlreadyRegisteredHelper.write(out, ex );
		break;
	    }
        }

        case 17: // _get_activeTimeout
        {
            out = handler.createReply();
            out.write_ulong (activeTimeout());
            break;
        }

        case 18: // deregisterAll
        {
	    try
	    {
		long id = in.read_ulonglong();
		out = handler.createReply();
		deregisterAll (id);
		break;
	    }
	    catch( NotFound ex )
	    {
		out = handler.createExceptionReply();
		NotFoundHelper.write(out, ex );
		break;
	    }
        }

        case 19: // shutdown
        {
            // The wait flag is read and the reply created before shutdown runs; the reply leaves
            // only when _invoke returns, after shutdown has returned.
            boolean _wait = in.read_boolean();
            out = handler.createReply();
	    shutdown (_wait);
            break;
        }

        case 20: // ping
        {
            long from = in.read_ulonglong();
            out = handler.createReply();
            ping (from);
            break;
        }

        case 21: // _get_checkAlive
        {
            out = handler.createReply();
            out.write_boolean (checkAlive());
            break;
        }

        case 22: // _set_heartbeat
        {
            out = handler.createReply();
            int _value = in.read_ulong();
	    heartbeat (_value);
            break;
        }

        }
        // Every index from 0 to 22 has a case, and each case assigns out on every path that
        // completes normally.
        return out;
    }
    public String[] _all_interfaces( org.omg.PortableServer.POA poa, byte[] obj_id )
    {
        // Returns the same ids array whatever poa and obj_id are passed.
        return ids;
    }
}

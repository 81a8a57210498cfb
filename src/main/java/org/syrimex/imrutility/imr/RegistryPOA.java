/*
 * Dispatches incoming Registry requests on the server side. The request's operation name is looked
 * up in a static table to get an index. The switch on that index reads the arguments from the
 * request stream, calls the matching abstract operation a subclass supplies, and writes the result
 * or a declared user exception into the reply stream. Attribute reads and writes arrive as _get_
 * and _set_ names and reach the no-argument and one-argument overloads of the same method. The
 * table is filled once when the class loads and is only read afterwards, so all instances share
 * it.
 */
package org.syrimex.imrutility.imr;

import java.util.Hashtable;

import org.omg.CORBA.portable.InvokeHandler;
import org.omg.PortableServer.Servant;

public abstract class RegistryPOA
    extends Servant
    implements InvokeHandler,
               RegistryOperations
{
     /**
      * Repository ids that _all_interfaces reports for every POA and object id; the first is this
      * interface's own id.
      */
     private String[] ids = {"IDL:imr/Registry:1.0","IDL:imr/Server:1.0"};
    /**
     * Maps operation names to switch indices. Each value must match a case label in _invoke, so
     * adding an operation means adding both, or the request lands in the wrong branch.
     */
    private static final Hashtable m_opsHash = new Hashtable();
    static {
        m_opsHash.put ( "_get_heartbeat", new Integer(0));
        m_opsHash.put ( "_get_aliveness", new Integer(1));
        m_opsHash.put ( "shutdown", new Integer(2));
        m_opsHash.put ( "_get_id", new Integer(3));
        m_opsHash.put ( "_set_aliveness", new Integer(4));
        m_opsHash.put ( "deregisterPOA", new Integer(5));
        m_opsHash.put ( "ping", new Integer(6));
        m_opsHash.put ( "_set_id", new Integer(7));
        m_opsHash.put ( "registerPOA", new Integer(8));
        m_opsHash.put ( "_set_heartbeat", new Integer(9));
        m_opsHash.put ( "nextID", new Integer(10));
    }
    /**
     * Narrows the reference the inherited Servant machinery produces for this servant to the typed
     * Registry interface.
     */
    public Registry _this()
    {
        return RegistryHelper.narrow(_this_object());
    }
    /**
     * Same as _this(), but the servant is first bound to the given ORB.
     */
    public Registry _this(org.omg.CORBA.ORB orb)
    {
        return RegistryHelper.narrow(_this_object(orb));
    }
    /**
     * Returns the reply stream. An unknown name fails with BAD_OPERATION before any argument is
     * read. For example, "ping" maps to 6, which reads one unsigned 64-bit session id, calls ping
     * and sends an empty reply.
     */
    public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler)
    throws org.omg.CORBA.SystemException
    {
        org.omg.CORBA.portable.OutputStream _out = null;
        //  quick lookup of operation
        Integer opsIndex = (Integer)m_opsHash.get ( method );
        if ( null == opsIndex )
            throw new org.omg.CORBA.BAD_OPERATION(method + " not found");
        switch ( opsIndex.intValue() )
        {
        case 0: // heartbeat
        {
            // Getters create the reply and then write the value the operation returns. Exceptions
            // from the operation are not caught here and reach the ORB.
            _out = handler.createReply();
            _out.write_ulong(heartbeat());
            break;
        }
        case 1: // aliveness
        {
            _out = handler.createReply();
            AlivenessPolicyHelper.write(_out, aliveness());
            break;
        }
        case 2: // shutdown
        {
            // The flag is read from the request before the reply is created and before shutdown
            // runs.
            boolean _arg0=_input.read_boolean();
            _out = handler.createReply();
            shutdown(_arg0);
            break;
        }
        case 3: // id
        {
            _out = handler.createReply();
            _out.write_ulonglong(id());
            break;
        }
        case 4: // aliveness
        {
            _out = handler.createReply();
            aliveness(AlivenessPolicyHelper.read(_input));
            break;
        }
        case 5: // deregisterPOA
        {      try {
          long _arg0=_input.read_ulonglong();
          String[] _arg1=POANameSeqHelper.read(_input);
          _out = handler.createReply();
          deregisterPOA(_arg0, _arg1);
        } catch (NotFound exc) {
          _out = handler.createExceptionReply();
          NotFoundHelper.write(_out,exc);
        }
            break;
        }
        case 6: // ping
        {
            long _arg0=_input.read_ulonglong();
            _out = handler.createReply();
            ping(_arg0);
            break;
        }
        case 7: // id
        {
            _out = handler.createReply();
            id(_input.read_ulonglong());
            break;
        }
        case 8: // registerPOA
        {      try {
          // The session id travels both ways: the holder is filled from the request, may be
          // changed by registerPOA, and is written back. The endpoint holder is never read, so it
          // starts empty.
          org.omg.CORBA.LongHolder _arg0=new org.omg.CORBA.LongHolder();
                  _arg0._read(_input);
          String[] _arg1=POANameSeqHelper.read(_input);
          Registration _arg2=RegistrationHelper.read(_input);
          EndpointProfileSeqHolder _arg3=new EndpointProfileSeqHolder();
          _out = handler.createReply();
          registerPOA(_arg0, _arg1, _arg2, _arg3);
          // These values are written only after registerPOA returns normally, session id first and
          // then endpoints; the caller reads them back in that order.
          _out.write_ulonglong(_arg0.value);
          EndpointProfileSeqHelper.write(_out,_arg3.value);
        } catch (ImplActive exc) {
          _out = handler.createExceptionReply();
          ImplActiveHelper.write(_out,exc);
        } catch (NotFound exc) {
          _out = handler.createExceptionReply();
          NotFoundHelper.write(_out,exc);
        } catch (AlreadyRegistered exc) {
          _out = handler.createExceptionReply();
          AlreadyRegisteredHelper.write(_out,exc);
        }
            break;
        }
        case 9: // heartbeat
        {
            _out = handler.createReply();
            heartbeat(_input.read_ulong());
            break;
        }
        case 10: // nextID
        {
            _out = handler.createReply();
            _out.write_ulonglong(nextID());
            break;
        }
        } // switch
        return _out;
    }
    /**
     * Ignores both arguments and returns the same ids array for every object.
     */
    public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] obj_id)
    {
        return ids;
    }
} // class RegistryPOA

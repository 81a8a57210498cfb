/*
 * Dispatches incoming RepositoryAdmin requests on the server side. These cover the Registry
 * operations plus server, implementation, activator and POA management and locating. The operation
 * name is looked up in a static table to get an index, and the switch on that index reads the
 * arguments, calls the matching abstract operation, and writes the result or a declared user
 * exception into the reply. Attribute reads and writes come in as _get_ and _set_ names and reach
 * the getter and setter overloads. The table is built once at class load and shared read-only by
 * all instances.
 */
package org.syrimex.imrutility.imr;

import java.util.Hashtable;

import org.omg.CORBA.portable.InvokeHandler;
import org.omg.PortableServer.Servant;

public abstract class RepositoryAdminPOA
    extends Servant
    implements InvokeHandler,
               RepositoryAdminOperations
{
     /**
      * Five repository ids returned by _all_interfaces, this interface's own id first.
      * Servant._is_a checks against this list, so a query for any of these ids succeeds.
      */
     private String[] ids = {"IDL:imr/RepositoryAdmin:1.0","IDL:imr/Repository:1.0","IDL:imr/Server:1.0","IDL:imr/IMRClient:1.0","IDL:imr/Registry:1.0"};
    /**
     * Maps 27 operation names to indices 0 through 26. Each index must equal its case label in
     * _invoke, or a request runs the wrong branch.
     */
    private static final Hashtable m_opsHash = new Hashtable();
    static {
        m_opsHash.put ( "_set_checkAlive", new Integer(0));
        m_opsHash.put ( "imrLocateRequest", new Integer(1));
        m_opsHash.put ( "listServers", new Integer(2));
        m_opsHash.put ( "removeImpl", new Integer(3));
        m_opsHash.put ( "_get_aliveness", new Integer(4));
        m_opsHash.put ( "registerIMR", new Integer(5));
        m_opsHash.put ( "_set_id", new Integer(6));
        m_opsHash.put ( "listAllImpls", new Integer(7));
        m_opsHash.put ( "nextID", new Integer(8));
        m_opsHash.put ( "_set_aliveness", new Integer(9));
        m_opsHash.put ( "_get_allowAuto", new Integer(10));
        m_opsHash.put ( "addImpl", new Integer(11));
        m_opsHash.put ( "_get_heartbeat", new Integer(12));
        m_opsHash.put ( "deregisterPOA", new Integer(13));
        m_opsHash.put ( "_set_activeTimeout", new Integer(14));
        m_opsHash.put ( "_set_allowAuto", new Integer(15));
        m_opsHash.put ( "listActivators", new Integer(16));
        m_opsHash.put ( "locate", new Integer(17));
        m_opsHash.put ( "_get_id", new Integer(18));
        m_opsHash.put ( "registerPOA", new Integer(19));
        m_opsHash.put ( "listPOAs", new Integer(20));
        m_opsHash.put ( "_get_activeTimeout", new Integer(21));
        m_opsHash.put ( "deregisterAll", new Integer(22));
        m_opsHash.put ( "shutdown", new Integer(23));
        m_opsHash.put ( "_get_checkAlive", new Integer(24));
        m_opsHash.put ( "ping", new Integer(25));
        m_opsHash.put ( "_set_heartbeat", new Integer(26));
    }
    public RepositoryAdmin _this()
    {
        return RepositoryAdminHelper.narrow(_this_object());
    }
    public RepositoryAdmin _this(org.omg.CORBA.ORB orb)
    {
        return RepositoryAdminHelper.narrow(_this_object(orb));
    }
    /**
     * Returns the reply stream. Unknown names raise BAD_OPERATION before the input is touched. For
     * example, "_get_checkAlive" maps to 24 and replies with one boolean, while "_set_checkAlive"
     * maps to 0 and reads one boolean.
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
        case 0: // checkAlive
        {
            // Setters create the empty reply, then read the single new value and hand it on.
            // Nothing but the reply header goes back.
            _out = handler.createReply();
            checkAlive(_input.read_boolean());
            break;
        }
        case 1: // imrLocateRequest
        {
            // Reads the server type string and then the POA name sequence, the same order the
            // caller writes them. The returned endpoint sequence is the whole reply body.
            String _arg0=_input.read_string();
            String[] _arg1=POANameSeqHelper.read(_input);
            _out = handler.createReply();
            EndpointProfileSeqHelper.write(_out,imrLocateRequest(_arg0, _arg1));
            break;
        }
        case 2: // listServers
        {      try {
          // The reply is created only after the name is read. On NotFound it is replaced by an
          // exception reply, so no partial server list is sent.
          ServerName _arg0=ServerNameHelper.read(_input);
          _out = handler.createReply();
          ServerInfoSeqHelper.write(_out,listServers(_arg0));
        } catch (NotFound exc) {
          _out = handler.createExceptionReply();
          NotFoundHelper.write(_out,exc);
        }
            break;
        }
        case 3: // removeImpl
        {      try {
          // Reads the server name and then the activator reference. ImplActive and NotFound each
          // produce their own exception reply, and any other exception goes to the ORB.
          ServerName _arg0=ServerNameHelper.read(_input);
          Activator _arg1=ActivatorHelper.read(_input);
          _out = handler.createReply();
          removeImpl(_arg0, _arg1);
        } catch (ImplActive exc) {
          _out = handler.createExceptionReply();
          ImplActiveHelper.write(_out,exc);
        } catch (NotFound exc) {
          _out = handler.createExceptionReply();
          NotFoundHelper.write(_out,exc);
        }
            break;
        }
        case 4: // aliveness
        {
            _out = handler.createReply();
            AlivenessPolicyHelper.write(_out, aliveness());
            break;
        }
        case 5: // registerIMR
        {
            // The argument is an object reference, read and narrowed through RepositoryHelper.
            Repository _arg0=RepositoryHelper.read(_input);
            _out = handler.createReply();
            registerIMR(_arg0);
            break;
        }
        case 6: // id
        {
            _out = handler.createReply();
            id(_input.read_ulonglong());
            break;
        }
        case 7: // listAllImpls
        {
            _out = handler.createReply();
            // Takes no arguments; the whole implementation sequence is the reply.
            ImplInfoSeqHelper.write(_out, listAllImpls());
            break;
        }
        case 8: // nextID
        {
            _out = handler.createReply();
            _out.write_ulonglong(nextID());
            break;
        }
        case 9: // aliveness
        {
            _out = handler.createReply();
            aliveness(AlivenessPolicyHelper.read(_input));
            break;
        }
        case 10: // allowAuto
        {
            _out = handler.createReply();
            _out.write_boolean(allowAuto());
            break;
        }
        case 11: // addImpl
        {      try {
          // Only AlreadyRegistered is declared. The ImplInfo struct is read before the activator
          // reference, matching the caller's write order.
          ImplInfo _arg0=ImplInfoHelper.read(_input);
          Activator _arg1=ActivatorHelper.read(_input);
          _out = handler.createReply();
          addImpl(_arg0, _arg1);
        } catch (AlreadyRegistered exc) {
          _out = handler.createExceptionReply();
          AlreadyRegisteredHelper.write(_out,exc);
        }
            break;
        }
        case 12: // heartbeat
        {
            _out = handler.createReply();
            // The unsigned 32-bit value travels as a Java int, so values of 2^31 and above show up
            // negative on the Java side.
            _out.write_ulong(heartbeat());
            break;
        }
        case 13: // deregisterPOA
        {      try {
          // The session id is read before the POA name sequence. NotFound from deregisterPOA
          // becomes an exception reply.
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
        case 14: // activeTimeout
        {
            _out = handler.createReply();
            activeTimeout(_input.read_ulong());
            break;
        }
        case 15: // allowAuto
        {
            _out = handler.createReply();
            allowAuto(_input.read_boolean());
            break;
        }
        case 16: // listActivators
        {
            _out = handler.createReply();
            ServerInfoSeqHelper.write(_out, listActivators());
            break;
        }
        case 17: // locate
        {
            String _arg0=_input.read_string();
            String[] _arg1=POANameSeqHelper.read(_input);
            _out = handler.createReply();
            EndpointProfileSeqHelper.write(_out,locate(_arg0, _arg1));
            break;
        }
        case 18: // id
        {
            _out = handler.createReply();
            _out.write_ulonglong(id());
            break;
        }
        case 19: // registerPOA
        {      try {
          // The session id travels both ways: the holder is filled from the request, may be
          // updated by registerPOA, and is written back. The endpoint holder is never read and
          // starts empty.
          org.omg.CORBA.LongHolder _arg0=new org.omg.CORBA.LongHolder();
                  _arg0._read(_input);
          String[] _arg1=POANameSeqHelper.read(_input);
          Registration _arg2=RegistrationHelper.read(_input);
          EndpointProfileSeqHolder _arg3=new EndpointProfileSeqHolder();
          _out = handler.createReply();
          registerPOA(_arg0, _arg1, _arg2, _arg3);
          // Written only after a normal return, session id before endpoints. Any of the three
          // declared exceptions replaces this reply entirely.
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
        case 20: // listPOAs
        {      try {
          // The single argument is the session id whose POAs are listed. NotFound becomes an
          // exception reply instead of a sequence.
          long _arg0=_input.read_ulonglong();
          _out = handler.createReply();
          POAInfoSeqHelper.write(_out,listPOAs(_arg0));
        } catch (NotFound exc) {
          _out = handler.createExceptionReply();
          NotFoundHelper.write(_out,exc);
        }
            break;
        }
        case 21: // activeTimeout
        {
            _out = handler.createReply();
            _out.write_ulong(activeTimeout());
            break;
        }
        case 22: // deregisterAll
        {      try {
          // Works like deregisterPOA but takes only the session id, so it carries no POA names.
          long _arg0=_input.read_ulonglong();
          _out = handler.createReply();
          deregisterAll(_arg0);
        } catch (NotFound exc) {
          _out = handler.createExceptionReply();
          NotFoundHelper.write(_out,exc);
        }
            break;
        }
        case 23: // shutdown
        {
            // The wait flag is read before the reply exists and before shutdown is called.
            boolean _arg0=_input.read_boolean();
            _out = handler.createReply();
            shutdown(_arg0);
            break;
        }
        case 24: // checkAlive
        {
            _out = handler.createReply();
            _out.write_boolean(checkAlive());
            break;
        }
        case 25: // ping
        {
            // Reads the session id and sends an empty reply once ping returns.
            long _arg0=_input.read_ulonglong();
            _out = handler.createReply();
            ping(_arg0);
            break;
        }
        case 26: // heartbeat
        {
            _out = handler.createReply();
            heartbeat(_input.read_ulong());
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
} // class RepositoryAdminPOA

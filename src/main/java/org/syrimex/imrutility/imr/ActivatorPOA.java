/*
 * Server-side skeleton for the Activator interface. The ORB calls _invoke with an operation name
 * and an argument stream, and the name is mapped through a static table to a case index. The
 * arguments are then unmarshalled and the matching abstract operation is called; a subclass such
 * as ActivatorImpl or the tie supplies it. The result, or a declared user exception, is marshalled
 * into the reply. The id and heartbeat attributes arrive as operations named with _get_ and _set_
 * prefixes.
 */
package org.syrimex.imrutility.imr;

import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

public abstract class ActivatorPOA extends Servant implements InvokeHandler, ActivatorOperations {
    /**
     * Keys are operation names as they arrive on the wire and values are the case labels in
     * _invoke, so a new operation needs both an entry here and a matching case.
     */
    private static final Hashtable m_opsHash = new Hashtable ();

    static {
        m_opsHash.put ( "_get_heartbeat", new java.lang.Integer (0));
        m_opsHash.put ( "listPOACommands", new java.lang.Integer (1));
        m_opsHash.put ( "startServer", new java.lang.Integer (2));
        m_opsHash.put ( "addCommand", new java.lang.Integer (3));
        m_opsHash.put ( "listCommands", new java.lang.Integer (4));
        m_opsHash.put ( "shutdown", new java.lang.Integer (5));
        m_opsHash.put ( "_get_id", new java.lang.Integer (6));
        m_opsHash.put ( "ping", new java.lang.Integer (7));
        m_opsHash.put ( "removeCommand", new java.lang.Integer (8));
        m_opsHash.put ( "_set_id", new java.lang.Integer (9));
        m_opsHash.put ( "_set_heartbeat", new java.lang.Integer (10));
        m_opsHash.put ( "serverStarted", new java.lang.Integer (11));
    }
    /**
     * Repository ids returned by _all_interfaces, which the POA uses for type queries such as
     * _is_a; the servant thus also claims the Server interface.
     */
    private String[] ids = {"IDL:imr/Activator:1.0","IDL:imr/Server:1.0"};
    public Activator _this() {
        return ActivatorHelper.narrow(_this_object());
    }
    public Activator _this(ORB orb) {
        return ActivatorHelper.narrow(_this_object(orb));
    }
    public OutputStream _invoke(final String $method, final InputStream in, final ResponseHandler $rh) throws SystemException {
        OutputStream out = null;
        java.lang.Integer __method = (java.lang.Integer)m_opsHash.get ( $method );
        // Names missing from the table, such as calls from a client built from different IDL, are
        // rejected before any argument is read.
        if ( null == __method ) throw new BAD_OPERATION($method + " not found");
        switch (__method.intValue()) {
            case 0 : // _get_heartbeat
            {
                out = $rh.createReply();
                // The IDL unsigned long is carried in a Java int, so values above
                // Integer.MAX_VALUE appear negative on the Java side.
                out.write_ulong(heartbeat());
                break;
            }
            case 1 : // listPOACommands
            {
                ServerName sname = ServerNameHelper.read(in);
                out = $rh.createReply();
                CommandInfoSeqHelper.write(out,listPOACommands(sname));
                break;
            }
            case 2 : // startServer
            {
                ServerName sname = ServerNameHelper.read(in);
                boolean shared = in.read_boolean();
                // A normal reply is created first. If startServer throws a declared exception, the
                // returned stream is replaced by an exception reply carrying the marshalled
                // exception.
                try {
                    out = $rh.createReply();
                    startServer(sname,shared);
                } catch(org.syrimex.imrutility.imr.StartupFailed $e) {
                    out = $rh.createExceptionReply();
                    StartupFailedHelper.write(out,$e);
                } catch(org.syrimex.imrutility.imr.UnknownServer $e) {
                    out = $rh.createExceptionReply();
                    UnknownServerHelper.write(out,$e);
                }
                break;
            }
            case 3 : // addCommand
            {
                CommandInfo info = CommandInfoHelper.read(in);
                try {
                    out = $rh.createReply();
                    addCommand(info);
                } catch(org.syrimex.imrutility.imr.AlreadyRegistered $e) {
                    out = $rh.createExceptionReply();
                    AlreadyRegisteredHelper.write(out,$e);
                }
                break;
            }
            case 4 : // listCommands
            {
                out = $rh.createReply();
                CommandInfoSeqHelper.write(out,listCommands());
                break;
            }
            case 5 : // shutdown
            {
                // The wait flag is read before the reply is created, and shutdown runs inside this
                // request before _invoke returns the reply.
                boolean _wait = in.read_boolean();
                out = $rh.createReply();
                shutdown(_wait);
                break;
            }
            case 6 : // _get_id
            {
                out = $rh.createReply();
                // id is an IDL unsigned long long held in a Java long; the same mapping applies to
                // the ping argument and the _set_id value.
                out.write_ulonglong(id());
                break;
            }
            case 7 : // ping
            {
                long from = in.read_ulonglong();
                out = $rh.createReply();
                ping(from);
                break;
            }
            case 8 : // removeCommand
            {
                ServerName sname = ServerNameHelper.read(in);
                try {
                    out = $rh.createReply();
                    removeCommand(sname);
                } catch(org.syrimex.imrutility.imr.NotFound $e) {
                    out = $rh.createExceptionReply();
                    NotFoundHelper.write(out,$e);
                }
                break;
            }
            case 9 : // _set_id
            {
                out = $rh.createReply();
                id(in.read_ulonglong());
                break;
            }
            case 10 : // _set_heartbeat
            {
                out = $rh.createReply();
                heartbeat(in.read_ulong());
                break;
            }
            case 11 : // serverStarted
            {
                ServerName sname = ServerNameHelper.read(in);
                try {
                    out = $rh.createReply();
                    serverStarted(sname);
                } catch(org.syrimex.imrutility.imr.UnknownServer $e) {
                    out = $rh.createExceptionReply();
                    UnknownServerHelper.write(out,$e);
                }
                break;
            }
        }
        // out is null only if no case matched, which the table lookup above rules out, so every
        // dispatched call returns a reply stream.
        return out;
    }
    public String[] _all_interfaces(POA poa, byte[] objectId) {
        return ids;
    }
}

package org.syrimex.imrutility.imr;

import java.io.File;
import java.nio.file.Files;
import java.util.Properties;

import org.omg.CORBA.LongHolder;
import org.omg.CORBA.ORB;
import org.omg.CORBA.ORBPackage.InvalidName;
import org.omg.CORBA.UserException;
import org.omg.IIOP.ListenPointHelper;
import org.omg.PortableServer.POAHelper;
import org.syrimex.orb.CDRInputStream;
import org.syrimex.util.ObjectUtil;

/**
 * A server for the ImR tests: its own ORB on loopback serves the key implname/poa/oid with a
 * Server (here an Activator, whose interface extends Server) whose id() is a given value, counts
 * the pings it gets, and registers its POA with an ImR. Its main is the command an Activator
 * starts: args ImR-IOR-file implname poa out-file; it registers, writes "pid port" to out-file
 * and serves until shut down (at most 60 s).
 */
final class SampleServer extends ActivatorPOA
{
    final ORB orb;
    final String impl;
    final String poa;
    /**
     * Written by the ImR's id(long) call on an ORB thread and read by the test thread.
     */
    volatile long value;
    final Activator ref;
    /**
     * Incremented on ORB threads.
     */
    volatile int pings;
    private boolean stopped;
    /**
     * Set by every register call from the ImR's out parameter.
     */
    EndpointProfile[] imrEndpoints;

    SampleServer(ORB orb, String impl, String poa, long value) throws Exception
    {
        this.orb = orb;
        this.impl = impl;
        this.poa = poa;
        this.value = value;
        org.omg.PortableServer.POA root = POAHelper.narrow(orb.resolve_initial_references("RootPOA"));
        // The POA manager is activated before any reference goes out; a POA manager in the holding
        // state would hold incoming requests.
        root.the_POAManager().activate();
        // This reference is also bound under the key impl/poa/oid, so corbaloc lookups and
        // forwarding reach it.
        ref = ActivatorHelper.narrow(root.servant_to_reference(this));
        ((org.syrimex.orb.ORB)orb).addObjectKey(impl + "/" + poa + "/oid", orb.object_to_string(ref));
    }

    /** A sample server with an ORB of its own in this JVM. */
    static SampleServer start(String impl, String poa, long value) throws Exception
    {
        // Each server gets its own ORB, so stop() destroys only this server's ORB.
        return new SampleServer(Programs.clientOrb(), impl, poa, value);
    }

    EndpointProfile[] endpoints() throws InvalidName
    {
        return ((org.syrimex.poa.POA)orb.resolve_initial_references("RootPOA")).getEndpoints();
    }

    /** registerPOA of its POA with full details (a FALSE Registration); returns the id it gets. */
    long register(Registry imr, long id) throws Exception
    {
        return register(imr, id, impl, poa);
    }

    /** registerPOA of a POA of an implementation for this server; returns the id it gets. */
    long register(Registry imr, long id, String impl, String poa) throws Exception
    {
        Registration reg = new Registration();
        // Uses the RegistrationInfo branch, which carries the impl, this server's endpoints and
        // its reference.
        reg.reg(new RegistrationInfo(impl, endpoints(), ref));
        return register(imr, id, reg, poa);
    }

    /** registerPOA with the given Registration; keeps the ImR's endpoints handed back. */
    long register(Registry imr, long id, Registration reg, String poa) throws UserException
    {
        // The id is in and out: 0 asks for a new id, and the ImR writes the assigned id back.
        LongHolder lid = new LongHolder(id);
        EndpointProfileSeqHolder out = new EndpointProfileSeqHolder();
        imr.registerPOA(lid, new String[] {poa}, reg, out);
        imrEndpoints = out.value;
        return lid.value;
    }

    void stop()
    {
        // Both a test and @After may stop the same server.
        if (stopped)
            return;
        stopped = true;
        orb.destroy();
    }

    /** The port of the first endpoint. */
    static int port(EndpointProfile[] endpoints)
    {
        // The first endpoint's addressProfile is an encapsulated IIOP ListenPoint.
        CDRInputStream in = new CDRInputStream(null, endpoints[0].addressProfile);
        in.openEncapsulatedArray();
        // The port is an IDL short, so the mask restores ports above 32767; for example, 40000 is
        // read as -25536 and comes back as 40000.
        return ListenPointHelper.read(in).port & 0xffff;
    }

    static ServerName implName(String impl)
    {
        ServerName name = new ServerName();
        name.impl(impl);
        return name;
    }

    static ImplInfo implInfo(String impl, boolean multiples, LoadBalancingPolicy lb, ActivationMode mode)
    {
        return new ImplInfo(implName(impl), multiples, lb, mode);
    }

    static RepositoryAdmin imr(ORB orb, File iorFile) throws Exception
    {
        return RepositoryAdminHelper.narrow(orb.string_to_object(ObjectUtil.readURL(iorFile.getPath())));
    }

    /**
     * Calls shutdown on an ImR. Its skeleton creates the reply before the call, which Yoko takes as
     * the end of the request, so the ImR may close the connection before the reply goes out.
     */
    static void shutdown(RepositoryAdmin imr, boolean wait)
    {
        try
        {
            imr.shutdown(wait);
        }
        catch (org.omg.CORBA.COMM_FAILURE replyLost)
        {
        }
    }

    public static void main(String[] args) throws Exception
    {
        final ORB orb = ORB.init(new String[0], new Properties());
        SampleServer server = new SampleServer(orb, args[1], args[2], 7);
        server.register(imr(orb, new File(args[0])), 0);
        Files.write(new File(args[3]).toPath(),
            (ProcessHandle.current().pid() + " " + port(server.endpoints())).getBytes());
        // Ends the JVM after 60 s even if nothing shuts it down; as a daemon thread, it does not
        // keep the JVM alive after a normal exit.
        Thread limit = new Thread(() -> {
            try
            {
                Thread.sleep(60000);
            }
            catch (InterruptedException e)
            {
            }
            System.exit(0);
        });
        limit.setDaemon(true);
        limit.start();
        orb.run();
        // orb.run() returns once shutdown is called.
        System.exit(0);
    }

    public long id()
    {
        return value;
    }

    public void id(long id)
    {
        value = id;
    }

    public int heartbeat()
    {
        return 0;
    }

    public void heartbeat(int beat)
    {
    }

    public void ping(long from)
    {
        pings++;
    }

    public void shutdown(boolean wait)
    {
        // This runs inside a request, where shutdown(true) is not allowed because the ORB would
        // wait for this very call to finish.
        orb.shutdown(false);
    }

    public void addCommand(CommandInfo info)
    {
    }

    public void removeCommand(ServerName name)
    {
    }

    public CommandInfo[] listCommands()
    {
        return new CommandInfo[0];
    }

    public CommandInfo[] listPOACommands(ServerName name)
    {
        return new CommandInfo[0];
    }

    public void startServer(ServerName name, boolean shared)
    {
    }

    public void serverStarted(ServerName name)
    {
    }
}

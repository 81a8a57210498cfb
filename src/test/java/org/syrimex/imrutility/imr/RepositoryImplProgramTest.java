/*
 * Starts the ImR as a program in its own JVM and checks its command-line handling, its aliveness
 * timers, checks on lookup and UDP discovery. Each ImR runs in a subdirectory named for it under a
 * temporary folder, and its output file there is read back for messages. Timing conditions are
 * polled with waitUntil rather than by fixed sleeps. Servers run in this JVM as SampleServer
 * instances, and processes and servers are recorded so that tearDown can end them.
 */
package org.syrimex.imrutility.imr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.syrimex.imrutility.imr.SampleServer.implInfo;
import static org.syrimex.imrutility.imr.SampleServer.implName;
import static org.syrimex.imrutility.imr.SampleServer.port;

import java.io.File;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.omg.CORBA.ORB;
import org.syrimex.imrutility.imr.util.IMRLocator;
import org.syrimex.util.Environment;

/**
 * The ImR as a program: start-up and options (job 1), the aliveness timers and ON_LOOKUP (jobs
 * 6 and 4), discovery on its UDP port and other ImRs found by discovery (jobs 9 and 10).
 */
public class RepositoryImplProgramTest
{
    private static final String[] P = {"p"};

    private static ORB orb;
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    private File dir;
    private final List<Process> processes = new ArrayList<Process>();
    private final List<SampleServer> servers = new ArrayList<SampleServer>();

    @BeforeClass
    public static void startOrb()
    {
        orb = Programs.clientOrb();
    }

    @AfterClass
    public static void stopOrb()
    {
        orb.destroy();
    }

    @Before
    public void makeDir()
    {
        dir = folder.getRoot();
    }

    @After
    public void tearDown() throws Exception
    {
        try
        {
            for (SampleServer server : servers)
                server.stop();
        }
        finally
        {
            for (Process process : processes)
                Programs.stop(process);
        }
    }

    /** Starts the ImR in a directory of its own with the JVM options and arguments given. */
    private Process start(String name, String... optionsAndArgs) throws Exception
    {
        File home = new File(dir, name);
        home.mkdir();
        Process process = Programs.start(home, RepositoryImpl.class.getName(), optionsAndArgs);
        processes.add(process);
        return process;
    }

    /** Starts the ImR with IOR file name/imr.ior and the given arguments; returns its reference. */
    private RepositoryAdmin startImR(String name, String... args) throws Exception
    {
        // The IOR file lies in the ImR's own directory, so two ImRs in one test do not share it.
        File ior = new File(new File(dir, name), "imr.ior");
        List<String> all = new ArrayList<String>(List.of("--", "-i", ior.getPath()));
        all.addAll(List.of(args));
        Process process = start(name, all.toArray(new String[0]));
        Programs.waitForFile(ior, process, 20000);
        return SampleServer.imr(orb, ior);
    }

    private String output(String name) throws Exception
    {
        // Programs.start writes the ImR's output to RepositoryImpl.out in the directory named
        // name.
        return Programs.read(Programs.output(new File(dir, name), RepositoryImpl.class.getName()));
    }

    private SampleServer server(String impl, long value) throws Exception
    {
        SampleServer server = SampleServer.start(impl, "p", value);
        servers.add(server);
        return server;
    }

    private static void waitUntil(String what, Callable<Boolean> condition) throws Exception
    {
        // Polls every 50 ms for about 5 seconds, then fails with the message given.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.call())
        {
            if (System.currentTimeMillis() > end)
                throw new AssertionError(what);
            Thread.sleep(50);
        }
    }

    @Test
    public void startupAndOptions() throws Exception
    {
        // Without "-i" the ImR must report the problem, print usage and exit, so waitFor returns
        // true.
        assertTrue(start("noior", "--", "-s", "on").waitFor(20, TimeUnit.SECONDS));
        assertTrue(output("noior").contains("ImR IOR file location not known"));
        assertTrue(output("noior").contains("Usage:"));
        assertTrue(start("help", "--", "-h").waitFor(20, TimeUnit.SECONDS));
        assertTrue(output("help").contains("[ -a | --aliveness ] <policy>"));
        assertTrue(start("both", "--", "-i", "x.ior", "-f", "x.dat", "-n").waitFor(20, TimeUnit.SECONDS));
        assertTrue(output("both").contains("New file not appropriate if data file specified"));
        // A directory is given as the data file, so writing it fails; the error appears after
        // start-up, hence the wait.
        startImR("nowrite", "-f", dir.getPath());
        waitUntil("a data file that cannot be written is reported",
            () -> output("nowrite").contains("Unable to write ImR data"));

        int port = Programs.freePort();
        File backup = new File(dir, "imr.bak");
        Process process = start("imr", "--", "-i", new File(dir, "imr/imr.ior").getPath(), "-p", "" + port,
            "-n", "-b", backup.getPath(), "-a", "2", "-t", "700", "-v", "2500", "-s", "off");
        Programs.waitForFile(new File(dir, "imr/imr.ior"), process, 20000);
        // A corbaloc address on the port given with "-p" reaches the ImR without its IOR file.
        RepositoryAdmin imr = RepositoryAdminHelper.narrow(orb.string_to_object(
            "corbaloc::127.0.0.1:" + port + "/ImplementationRepository"));
        // "-a 2" gives ON_EXPIRY, "-t 700" gives the active timeout, and "-s off" turns allowAuto
        // off.
        assertEquals(AlivenessPolicy._ON_EXPIRY, imr.aliveness().value());
        assertEquals(700, imr.activeTimeout());
        assertFalse(imr.allowAuto());
        assertTrue("serves until shut down", process.isAlive());
        // The ImR must stay up until this call; the non-empty backup afterwards shows the data was
        // saved to the "-b" file on shutdown.
        SampleServer.shutdown(imr, false);
        assertTrue(process.waitFor(20, TimeUnit.SECONDS));
        assertTrue(backup.length() > 0);
    }

    @Test
    public void pingTimerDropsDeadServer() throws Exception
    {
        // "-a 0" selects PING and "-t 300" becomes the heartbeat, as the asserts below show.
        final RepositoryAdmin imr = startImR("ping", "-a", "0", "-t", "300", "-s", "on");
        assertEquals(AlivenessPolicy._PING, imr.aliveness().value());
        assertEquals(300, imr.heartbeat());
        final SampleServer server = server("pingA", 1);
        server.register(imr, 0);
        waitUntil("the ImR pings the server", () -> server.pings > 0);
        server.stop();
        waitUntil("the dead server is dropped", () -> imr.listServers(implName("pingA")).length == 0);
    }

    @Test
    public void expiryTimerPingsIdleServers() throws Exception
    {
        final RepositoryAdmin imr = startImR("expiry", "-a", "2", "-t", "500", "-s", "on");
        final SampleServer server = server("expA", 1);
        long id = server.register(imr, 0);
        // deregisterAll leaves the activity entry of a server behind
        imr.deregisterAll(server("expB", 2).register(imr, 0));
        // For 1.5 seconds, three times the 500 ms timeout, the server pings the ImR every 100 ms,
        // so it never looks idle.
        for (long end = System.currentTimeMillis() + 1500; System.currentTimeMillis() < end; Thread.sleep(100))
            imr.ping(id);
        assertEquals("a server that pings the ImR is not pinged", 0, server.pings);
        // Once the server stops pinging, its activity becomes older than the timeout and the ImR
        // starts pinging it.
        waitUntil("the ImR pings an idle server", () -> server.pings > 0);
        server.stop();
        waitUntil("the dead server is dropped", () -> imr.listServers(implName("expA")).length == 0);
    }

    @Test
    public void onLookupDropsDeadServer() throws Exception
    {
        RepositoryAdmin imr = startImR("lookup", "-a", "1", "-s", "on");
        // "-a 1" is the setting under which checkAlive reports true and locate pings before
        // answering.
        assertTrue(imr.checkAlive());
        SampleServer server = server("lookA", 1);
        server.register(imr, 0);
        assertEquals(port(server.endpoints()), port(imr.locate("lookA", P)));
        assertEquals("pinged before the answer", 1, server.pings);

        imr.addImpl(implInfo("lookB", true, LoadBalancingPolicy.FIFO, ActivationMode.NORMAL), null);
        SampleServer dead = server("lookB", 2);
        SampleServer alive = server("lookB", 3);
        dead.register(imr, 0);
        // The two registrations must get different registration times; FIFO then picks the dead
        // server first.
        Thread.sleep(5);
        alive.register(imr, 0);
        dead.stop();
        // FIFO first picks the dead server, whose ping fails, so it is dropped and the live one is
        // returned instead.
        assertEquals(port(alive.endpoints()), port(imr.locate("lookB", P)));
        assertEquals(1, imr.listServers(implName("lookB")).length);

        server.stop();
        // With its only server dead, lookA has nothing to return, and the failed ping also removes
        // the entry.
        assertEquals(0, imr.locate("lookA", P).length);
        assertEquals(0, imr.listServers(implName("lookA")).length);
    }

    @Test
    public void discovery() throws Exception
    {
        int udp;
        // Binds to get a free UDP port, then closes the socket so that both ImRs can use the port.
        try (DatagramSocket socket = new DatagramSocket(0, InetAddress.getByName("127.0.0.1")))
        {
            udp = socket.getLocalPort();
        }
        // Both answer on one UDP port; datagrams sent to 127.0.0.1 reach the one bound last.
        RepositoryAdmin asking = startImR("asking", "-u", "" + udp, "-s", "on");
        RepositoryAdmin answering = startImR("answering", "-u", "" + udp, "-s", "on");
        // The id marks the answering ImR, so the check below shows which ImR answered.
        answering.id(4711);

        Environment.setProperty("syrimex.imr.multicast_address", "127.0.0.1");
        // udp_port is set only around the constructor and set back to 0 right after it, so it does
        // not carry over to the rest of this JVM.
        Environment.setProperty("syrimex.imr.udp_port", "" + udp);
        IMRLocator locator = new IMRLocator(orb);
        Environment.setProperty("syrimex.imr.udp_port", "0");
        locator.findIMRs();
        assertEquals(1, locator.getIMRs().size());
        assertEquals(4711, RepositoryHelper.narrow((org.omg.CORBA.Object)locator.getIMRs().get(0)).id());

        SampleServer server = server("discA", 1);
        server.register(answering, 0);
        // discA is registered only with the answering ImR, so the asking ImR can only give its
        // endpoints by asking the ImR it discovered.
        assertEquals("found through the other ImR", port(server.endpoints()), port(asking.locate("discA", P)));
    }
}

/*
 * Starts one ImR process for the whole class and waits for its IOR file, then builds a client ORB
 * and a RepositoryAdmin reference that every test shares. Tests start SampleServer instances
 * through server(), which records them so stopServers can stop each one after the test. otherImRs
 * keeps its second ImR process in the field other for the same cleanup. Because the ImR is shared,
 * each test uses its own implementation names (implA, regA, lb, errA and so on), so registrations
 * left by one test do not clash with another's.
 */
package org.syrimex.imrutility.imr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.syrimex.imrutility.imr.SampleServer.implInfo;
import static org.syrimex.imrutility.imr.SampleServer.implName;
import static org.syrimex.imrutility.imr.SampleServer.port;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TRANSIENT;

/**
 * The ImR's jobs 2-5, 6 (attributes), 10 and 11 and their error paths, against one ImR started
 * from its main in its own JVM with automatic registration on, called over IIOP.
 */
public class RepositoryImplTest
{
    /**
     * One-element POA path used with locate and deregisterPOA; it matches the POA name "p" that
     * most sample servers here use.
     */
    private static final String[] P = {"p"};

    /**
     * Class-level rule, so the folder lives as long as the shared ImR and holds its IOR and data
     * files.
     */
    @ClassRule
    public static final TemporaryFolder folder = new TemporaryFolder();

    private static File dir;
    /**
     * The ImR's listening port, passed with -p; tests compare returned endpoint ports with it and
     * build corbaloc URLs on it.
     */
    private static int port;
    private static File ior;
    private static Process process;
    private static ORB orb;
    private static RepositoryAdmin imr;

    /**
     * JUnit 4 makes a new instance for each test method, so this list holds only the current
     * test's servers.
     */
    private final List<SampleServer> servers = new ArrayList<SampleServer>();
    /**
     * Set only by otherImRs and stays null in the other tests; stopServers passes it to
     * Programs.stop either way.
     */
    private Process other;

    @BeforeClass
    public static void startImR() throws Exception
    {
        dir = folder.getRoot();
        port = Programs.freePort();
        ior = new File(dir, "imr.ior");
        // Arguments after "--" are the ImR's own: IOR output file, listening port, data file and
        // -s on. The data file sits in the fresh temporary folder, so each run starts with no
        // stored data.
        process = Programs.start(dir, RepositoryImpl.class.getName(), "--", "-i", ior.getPath(),
            "-p", "" + port, "-f", new File(dir, "imr.dat").getPath(), "-s", "on");
        // The IOR is read from this file just below, so the file must exist first; the wait is
        // bounded at 20000 ms.
        Programs.waitForFile(ior, process, 20000);
        orb = Programs.clientOrb();
        imr = SampleServer.imr(orb, ior);
    }

    @AfterClass
    public static void stopImR() throws Exception
    {
        // The ORB is destroyed inside try so that the ImR process is stopped even when destroying
        // the client ORB throws.
        try
        {
            if (orb != null)
                orb.destroy();
        }
        finally
        {
            Programs.stop(process);
        }
    }

    @After
    public void stopServers() throws Exception
    {
        // The finally block stops the second ImR even if stopping a sample server throws.
        try
        {
            for (SampleServer server : servers)
                server.stop();
        }
        finally
        {
            Programs.stop(other);
        }
    }

    /**
     * Starts a sample server in this JVM and records it for stopServers. The value is what its
     * id() returns until something calls id(long) on it.
     */
    private SampleServer server(String impl, String poa, long value) throws Exception
    {
        SampleServer server = SampleServer.start(impl, poa, value);
        servers.add(server);
        return server;
    }

    /**
     * Builds a ServerName that names a server by POAs alone, with one single-element path per
     * argument; poaNames("implB1", "implB2") gives the paths {{"implB1"}, {"implB2"}}.
     */
    private static ServerName poaNames(String... poas)
    {
        ServerName name = new ServerName();
        String[][] paths = new String[poas.length][];
        for (int i = 0; i < poas.length; i++)
            paths[i] = new String[] {poas[i]};
        name.poas(paths);
        return name;
    }

    /** listAllImpls by key ("impl", or "/poa" for a name of POAs). */
    private static Map<String, ImplInfo> impls()
    {
        Map<String, ImplInfo> impls = new HashMap<String, ImplInfo>();
        for (ImplInfo info : imr.listAllImpls())
            impls.put(POANameKey.serverNameToKeys(info.name)[0].toString(), info);
        return impls;
    }

    private static Registration known()
    {
        Registration reg = new Registration();
        // Selects the union's default (TRUE) branch, which carries no RegistrationInfo, so the ImR
        // can only take it for a server id it already knows.
        reg.__default(true);
        return reg;
    }

    @Test
    public void implementations() throws Exception
    {
        // implA is added with no Activator (null), while implB below comes with an Activator and
        // is named by two POAs.
        imr.addImpl(implInfo("implA", true, LoadBalancingPolicy.ROUND_ROBIN, ActivationMode.MANUAL), null);
        SampleServer activator = server("implAct", "p", 0);
        imr.addImpl(new ImplInfo(poaNames("implB1", "implB2"), false, LoadBalancingPolicy.LIFO,
            ActivationMode.AUTO_START), activator.ref);
        // activator.value starts at 0 and id(long) is its only setter, so a nonzero value shows
        // the ImR called id on the Activator during addImpl.
        assertTrue("the ImR gives the Activator an id", activator.value != 0);

        Map<String, ImplInfo> impls = impls();
        ImplInfo a = impls.get("implA");
        assertTrue(a.multiples);
        assertEquals(LoadBalancingPolicy._ROUND_ROBIN, a.lbPolicy.value());
        assertEquals(ActivationMode._MANUAL, a.activation.value());
        assertEquals(ActivationMode._AUTO_START, impls.get("/implB1").activation.value());
        assertEquals(LoadBalancingPolicy._LIFO, impls.get("/implB2").lbPolicy.value());

        imr.removeImpl(implName("implA"), null);
        // The two-POA implementation is removed together with the same Activator reference it was
        // added with.
        imr.removeImpl(poaNames("implB1", "implB2"), activator.ref);
        impls = impls();
        assertFalse(impls.containsKey("implA"));
        assertFalse(impls.containsKey("/implB1") || impls.containsKey("/implB2"));
    }

    @Test
    public void registration() throws Exception
    {
        SampleServer server = server("regA", "p", 1);
        // An id of 0 asks the ImR for a new id; the result must be neither 0 nor -1.
        long id = server.register(imr, 0);
        assertTrue(id != 0 && id != -1);
        // register kept the endpoints from the reply's out parameter; their port must be the ImR's
        // own -p port.
        assertEquals("the ImR hands back its own endpoints", port, port(server.imrEndpoints));
        // regA was never added with addImpl, so finding it shows that registerPOA created the
        // implementation.
        assertTrue("registered automatically", impls().containsKey("regA"));

        // Re-registering with known() and the id already given returns that same id, and regA
        // still has exactly one server.
        assertEquals("registers again by its id alone", id, server.register(imr, id, known(), "p"));
        assertEquals(1, imr.listServers(implName("regA")).length);

        // Drops the only POA, then a full re-registration under the same id brings the POA count
        // back to one.
        imr.deregisterPOA(id, P);
        assertEquals(0, imr.listPOAs(id).length);
        assertEquals(id, server.register(imr, id));
        assertEquals(1, imr.listPOAs(id).length);

        imr.deregisterAll(id);
        assertEquals(0, imr.listServers(implName("regA")).length);
        assertTrue(imr.nextID() != imr.nextID());
    }

    @Test
    public void locateAndLoadBalancing() throws Exception
    {
        // Three servers on impl lb, each with its own ORB and endpoints. Their order in ports
        // gives the digits 0, 1 and 2 that are written into picks.
        SampleServer[] s = {server("lb", "p", 1), server("lb", "p", 2), server("lb", "p", 3)};
        List<Integer> ports = new ArrayList<Integer>();
        for (SampleServer server : s)
            ports.add(port(server.endpoints()));

        // Only s[0] is registered under locA, so locate must return its endpoints.
        s[0].register(imr, 0, "locA", "p");
        assertEquals(ports.get(0).intValue(), port(imr.locate("locA", P)));

        Map<Integer, String> expected = new HashMap<Integer, String>();
        // Expected first six picks for each policy: FIFO keeps picking the first registered
        // server, LIFO the last, and ROUND_ROBIN cycles through them in registration order.
        expected.put(LoadBalancingPolicy._FIFO, "000000");
        expected.put(LoadBalancingPolicy._LIFO, "222222");
        expected.put(LoadBalancingPolicy._ROUND_ROBIN, "012012");
        // Policies 0 to 3 come from from_int. RANDOM has no fixed sequence, so it is checked
        // separately below.
        for (int policy = 0; policy < 4; policy++)
        {
            String impl = "lb" + policy;
            imr.addImpl(implInfo(impl, true, LoadBalancingPolicy.from_int(policy), ActivationMode.NORMAL), null);
            for (SampleServer server : s)
            {
                // The 5 ms pause separates the three registrations in time; the FIFO and LIFO
                // expectations depend on their order.
                server.register(imr, 0, impl, "p");
                Thread.sleep(5);
            }
            StringBuilder picks = new StringBuilder();
            for (int i = 0; i < 20; i++)
                picks.append(ports.indexOf(port(imr.locate(impl, P))));
            // All 20 random picks must be 0 to 2, and at least two distinct digits must appear; a
            // run of one digit only fails.
            if (policy == LoadBalancingPolicy._RANDOM)
                assertTrue(picks.toString(), picks.toString().matches("[012]{20}")
                    && picks.chars().distinct().count() > 1);
            else
                assertEquals(expected.get(policy), picks.substring(0, 6));
        }

        // An unknown implementation gives an empty endpoint array rather than an exception.
        assertEquals("nothing registered", 0, imr.locate("locNone", P).length);
    }

    @Test
    public void listing() throws Exception
    {
        // One server registers two POAs of listA: p1 with id 0, then p2 with the returned id.
        // listServers therefore still finds a single server.
        SampleServer server = server("listA", "p1", 5);
        long id = server.register(imr, 0);
        server.register(imr, id, "listA", "p2");
        ServerInfo[] byImpl = imr.listServers(implName("listA"));
        assertEquals(1, byImpl.length);
        assertEquals(id, byImpl[0].id);
        assertEquals(ServerState._ACTIVE, byImpl[0].state.value());
        // srv is a live reference: calling id() on it reaches this SampleServer, whose value is 5.
        assertEquals(5, byImpl[0].srv.id());

        // An empty implementation name makes this server known only by its POA, so it is looked up
        // with poaNames.
        SampleServer anonymous = server("", "listAnon", 6);
        long anonymousId = anonymous.register(imr, 0);
        ServerInfo[] byPOAs = imr.listServers(poaNames("listAnon"));
        assertEquals(1, byPOAs.length);
        assertEquals(anonymousId, byPOAs[0].id);

        Set<String> poas = new HashSet<String>();
        for (POAInfo info : imr.listPOAs(id))
            poas.add(info.name);
        // The POA names come back as impl/poa.
        assertEquals(new HashSet<String>(Arrays.asList("listA/p1", "listA/p2")), poas);
    }

    @Test
    public void attributes() throws Exception
    {
        // Each default is checked before the attribute is changed, and most are set back
        // afterwards because every test shares this ImR.
        assertEquals(AlivenessPolicy._NONE, imr.aliveness().value());
        imr.aliveness(AlivenessPolicy.ON_LOOKUP);
        assertEquals(AlivenessPolicy._ON_LOOKUP, imr.aliveness().value());
        // Setting ON_LOOKUP also turns checkAlive on, as the message says.
        assertTrue("ON_LOOKUP checks aliveness", imr.checkAlive());
        imr.checkAlive(false);
        assertFalse(imr.checkAlive());
        imr.aliveness(AlivenessPolicy.NONE);

        // Defaults: heartbeat 0, activeTimeout 120000 and allowAuto true.
        assertEquals(0, imr.heartbeat());
        imr.heartbeat(2500);
        assertEquals(2500, imr.heartbeat());
        imr.heartbeat(0);
        assertEquals(120000, imr.activeTimeout());
        imr.activeTimeout(90000);
        assertEquals(90000, imr.activeTimeout());
        imr.activeTimeout(120000);
        assertTrue(imr.allowAuto());
        imr.allowAuto(false);
        assertFalse(imr.allowAuto());
        imr.allowAuto(true);
        imr.id(77);
        assertEquals(77, imr.id());
    }

    @Test
    public void forwarding() throws Exception
    {
        SampleServer server = server("fwdA", "p", 42);
        server.register(imr, 0);
        // The corbaloc goes to the ImR's port, not the server's. It can only reach id() 42 if the
        // ImR forwards the key fwdA/p/oid to the registered server.
        Server viaCorbaloc = ServerHelper.narrow(orb.string_to_object(
            "corbaloc::127.0.0.1:" + port + "/fwdA/p/oid"));
        assertEquals(42, viaCorbaloc.id());
        // The same key is put in a hand-built IOR on the endpoints the ImR handed back at
        // registration. ISO-8859-1 makes each character of the key exactly one byte.
        Server viaIOR = ServerHelper.narrow(((org.syrimex.orb.ORB)orb).createIOR("IDL:imr/Server:1.0",
            "fwdA/p/oid".getBytes(StandardCharsets.ISO_8859_1), server.imrEndpoints));
        assertEquals(42, viaIOR.id());
    }

    @Test
    public void errorPaths() throws Exception
    {
        // multiples is false, which is what makes the second server of errA below get refused.
        ImplInfo single = implInfo("errA", false, LoadBalancingPolicy.RANDOM, ActivationMode.NORMAL);
        imr.addImpl(single, null);
        try
        {
            // Adding the same implementation a second time must raise AlreadyRegistered.
            imr.addImpl(single, null);
            fail("AlreadyRegistered");
        }
        catch (AlreadyRegistered expected)
        {
        }
        try
        {
            imr.removeImpl(implName("errNone"), null);
            fail("NotFound");
        }
        catch (NotFound expected)
        {
        }

        SampleServer first = server("errA", "p", 1);
        long firstId = first.register(imr, 0);
        try
        {
            // A live, registered server blocks removal of its implementation.
            imr.removeImpl(implName("errA"), null);
            fail("ImplActive");
        }
        catch (ImplActive expected)
        {
        }
        SampleServer second = server("errA", "p", 2);
        try
        {
            // Because errA does not allow multiples, a second server is refused while the first is
            // still registered and running.
            second.register(imr, 0);
            fail("ImplActive for a second server");
        }
        catch (ImplActive expected)
        {
        }
        // Once first's ORB is destroyed, the ImR lets second register, and second gets an id
        // different from firstId.
        first.stop();
        assertTrue("a dead first server makes way", second.register(imr, 0) != firstId);

        // Neither 0 (the value that asks for a new id) nor -1 is a known id, so a TRUE
        // Registration with either one raises NotFound.
        for (long id : new long[] {0, -1})
        {
            try
            {
                second.register(imr, id, known(), "p");
                fail("NotFound for a Registration by id " + id);
            }
            catch (NotFound expected)
            {
            }
        }
        try
        {
            // 12345 is taken as an id the ImR never handed out.
            imr.deregisterAll(12345);
            fail("NotFound");
        }
        catch (NotFound expected)
        {
        }
        try
        {
            imr.deregisterPOA(12345, P);
            fail("NotFound");
        }
        catch (NotFound expected)
        {
        }

        // With automatic registration off, the unknown implementation errAuto cannot register.
        // finally turns it back on for the other tests.
        imr.allowAuto(false);
        try
        {
            server("errAuto", "p", 3).register(imr, 0);
            fail("NotFound without automatic registration");
        }
        catch (NotFound expected)
        {
        }
        finally
        {
            imr.allowAuto(true);
        }

        try
        {
            // A corbaloc key with no registered server behind it must end in TRANSIENT at the
            // client.
            ServerHelper.narrow(orb.string_to_object("corbaloc::127.0.0.1:" + port + "/errNone/p/oid")).id();
            fail("TRANSIENT");
        }
        catch (TRANSIENT expected)
        {
        }
    }

    @Test
    public void otherImRs() throws Exception
    {
        // otherA is registered only with the first ImR.
        SampleServer server = server("otherA", "p", 9);
        server.register(imr, 0);
        File otherDir = new File(dir, "other");
        otherDir.mkdir();
        File otherIor = new File(otherDir, "imr.ior");
        // The second ImR gets the first one's IOR file through the syrimex.imr.other_imrs property
        // and is started with -n and no -p. Since otherA is not registered with it, the locate
        // below can only succeed through the first ImR.
        other = Programs.start(otherDir, RepositoryImpl.class.getName(),
            "-Dsyrimex.imr.other_imrs=" + ior.getPath(), "--", "-i", otherIor.getPath(), "-n");
        Programs.waitForFile(otherIor, other, 20000);
        RepositoryAdmin asking = SampleServer.imr(orb, otherIor);
        assertEquals(port(server.endpoints()), port(asking.locate("otherA", P)));
    }
}

/*
 * Runs the ImR and the Activator from their main in JVMs of their own, each in its own
 * subdirectory of a temporary folder, and drives them through a client ORB shared by the whole
 * class. One test kills an ImR with data and backup files, restarts it on the same files and
 * checks what it reloaded. The other lets a locate make the Activator start a SampleServer. Each
 * test records every process and server it starts so that tearDown can end them even when an
 * assertion fails.
 */
package org.syrimex.imrutility.imr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.syrimex.imrutility.imr.SampleServer.implInfo;
import static org.syrimex.imrutility.imr.SampleServer.implName;
import static org.syrimex.imrutility.imr.SampleServer.port;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.omg.CORBA.ORB;
import org.syrimex.imrutility.imr.persistence.RepositoryData;
import org.syrimex.util.ObjectUtil;

/**
 * The ImR's data file, restart and backup (job 7) and activation through the Activator program
 * (job 8): the ImR and the Activator run from their main in JVMs of their own, and the Activator
 * starts SampleServer's main, which registers with the ImR.
 */
public class RepositoryImplPersistenceTest
{
    private static final String[] P = {"p"};

    private static ORB orb;
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    private File dir;
    /**
     * Filled by start; tearDown stops all of these after the servers, in its finally block.
     */
    private final List<Process> processes = new ArrayList<Process>();
    private final List<SampleServer> servers = new ArrayList<SampleServer>();
    /**
     * Each file receives, from a server the Activator started, its process id and then its port,
     * separated by spaces.
     */
    private final List<File> started = new ArrayList<File>();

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
            // The servers run before the processes are stopped; a failure here still reaches the
            // finally block.
            for (SampleServer server : servers)
                server.stop();
            // the servers the Activator started, by the process id each one wrote
            for (File out : started)
                if (out.length() > 0)
                    ProcessHandle.of(Long.parseLong(Programs.read(out).split(" ")[0]))
                        .ifPresent(ProcessHandle::destroy);
        }
        finally
        {
            for (Process process : processes)
                Programs.stop(process);
        }
    }

    private Process start(String name, String mainClass, String... optionsAndArgs) throws Exception
    {
        File home = new File(dir, name);
        home.mkdir();
        Process process = Programs.start(home, mainClass, optionsAndArgs);
        processes.add(process);
        return process;
    }

    private Process startImR(String name, File ior, String... args) throws Exception
    {
        // Programs.start treats everything before "--" as JVM options, so "--" comes first and all
        // of these become program arguments.
        List<String> all = new ArrayList<String>(List.of("--", "-i", ior.getPath()));
        all.addAll(List.of(args));
        Process process = start(name, RepositoryImpl.class.getName(), all.toArray(new String[0]));
        // Returns once the ImR has written a non-empty IOR file, or fails if the process ends or
        // 20 seconds pass.
        Programs.waitForFile(ior, process, 20000);
        return process;
    }

    /** Starts the Activator program and registers the command that starts SampleServer for impl. */
    private Activator startActivator(File imrIor, String impl) throws Exception
    {
        File ior = new File(dir, "act.ior");
        // "-n" is passed to the Activator as well; the narrow below needs the IOR file, so this
        // wait must come first.
        Programs.waitForFile(ior, start("act", ActivatorImpl.class.getName(), "--", "-i", ior.getPath(), "-n"),
            20000);
        Activator activator = ActivatorHelper.narrow(orb.string_to_object(ObjectUtil.readURL(ior.getPath())));
        File out = new File(dir, impl + ".started");
        started.add(out);
        // The started SampleServer gets the ImR's IOR file, the implementation, the POA "p" and
        // the file to write its process id and port into.
        String command = new File(System.getProperty("java.home"), "bin/java").getPath()
            + " -Dorg.omg.CORBA.ORBClass=org.syrimex.orb.ORB -DOAIAddr=127.0.0.1 -cp "
            + System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"))
            + " " + SampleServer.class.getName() + " " + imrIor + " " + impl + " p " + out;
        activator.addCommand(new CommandInfo(implName(impl), command));
        return activator;
    }

    /** The port that the server the Activator started wrote. */
    private int startedPort(String impl) throws Exception
    {
        // The file holds the process id, then the port, so the port is token 1.
        return Integer.parseInt(Programs.read(new File(dir, impl + ".started")).split(" ")[1]);
    }

    private SampleServer server(String impl, long value) throws Exception
    {
        SampleServer server = SampleServer.start(impl, "p", value);
        servers.add(server);
        return server;
    }

    private static Set<String> implNames(RepositoryAdmin imr)
    {
        Set<String> names = new HashSet<String>();
        for (ImplInfo info : imr.listAllImpls())
            names.add(info.name.impl());
        return names;
    }

    /** Waits until the data file holds a server with this id. */
    private static void waitForServerInFile(File data, long id) throws Exception
    {
        // Polls every 50 ms for about 5 seconds.
        for (long end = System.currentTimeMillis() + 5000; ; Thread.sleep(50))
        {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(data)))
            {
                // Deserializes the whole file as RepositoryData on each try.
                if (((RepositoryData)in.readObject()).getServers().containsKey(id))
                    return;
            }
            catch (java.io.IOException partlyWritten)
            {
            }
            // An IOException, for example while the ImR is still writing the file, is ignored and
            // the loop tries again until the time runs out.
            if (System.currentTimeMillis() > end)
                throw new AssertionError("server " + id + " not in " + data);
        }
    }

    @Test
    public void restartReloadsDataAndShutdownBacksUp() throws Exception
    {
        File ior = new File(dir, "imr.ior");
        File data = new File(dir, "imr.dat");
        File backup = new File(dir, "imr.bak");
        int port = Programs.freePort();
        String[] args = {"-p", "" + port, "-f", data.getPath(), "-b", backup.getPath(), "-s", "on", "-v", "3000"};
        Process first = startImR("first", ior, args);
        RepositoryAdmin imr = SampleServer.imr(orb, ior);
        imr.addImpl(implInfo("keepAct", false, LoadBalancingPolicy.RANDOM, ActivationMode.AUTO_START),
            startActivator(ior, "keepAct"));
        SampleServer alive = server("keep", 1);
        SampleServer dead = server("gone", 2);
        // ids of their own: the dead server comes before the live one in the stored map
        long deadId = dead.register(imr, 1);
        long aliveId = alive.register(imr, 2);
        // The ImR is killed below without a chance to save, so the dead server must already be on
        // disk.
        waitForServerInFile(data, deadId);
        dead.stop();
        // killed: only what it wrote to the data file as things changed is left
        first.destroyForcibly();
        first.waitFor(10, TimeUnit.SECONDS);
        // The IOR file is deleted so that the wait for the second ImR's IOR file cannot pass on
        // the first one's stale file.
        ior.delete();

        // Same port, data file and backup file, so the second ImR reads what the first one left.
        Process second = startImR("second", ior, args);
        final RepositoryAdmin restarted = SampleServer.imr(orb, ior);
        assertEquals(Set.of("keepAct", "keep", "gone"), implNames(restarted));
        ServerInfo[] keep = restarted.listServers(implName("keep"));
        assertEquals(1, keep.length);
        assertEquals(aliveId, keep[0].id);
        assertEquals("keep/p", restarted.listPOAs(aliveId)[0].name);
        // Only the port is compared, since the reloaded endpoints must still point at the live
        // server.
        assertEquals(port(alive.endpoints()), port(restarted.locate("keep", P)));
        assertEquals("a server that does not answer is dropped", 0,
            restarted.listServers(implName("gone")).length);
        EndpointProfile[] activated = restarted.locate("keepAct", P);
        assertEquals("the Activator is reloaded", startedPort("keepAct"), port(activated));

        // Run with a 20-second bound, so a shutdown call that never returns fails the test instead
        // of hanging it.
        CompletableFuture.runAsync(() -> SampleServer.shutdown(restarted, true)).get(20, TimeUnit.SECONDS);
        assertTrue(second.waitFor(20, TimeUnit.SECONDS));
        assertTrue(backup.length() > 0);

        File newIor = new File(dir, "new.ior");
        // Given the same data file through the system property, but "-n" makes it start empty, as
        // the assertion below checks.
        Programs.waitForFile(newIor, start("new", RepositoryImpl.class.getName(),
            "-Dsyrimex.imr.imr_data_file=" + data, "--", "-i", newIor.getPath(), "-n"), 20000);
        assertEquals("-n: new data", 0, SampleServer.imr(orb, newIor).listAllImpls().length);
    }

    @Test
    public void activationStartsServer() throws Exception
    {
        File ior = new File(dir, "imr.ior");
        // Starts with "-n", so only the implementation added below exists.
        startImR("imr", ior, "-n", "-v", "3000");
        RepositoryAdmin imr = SampleServer.imr(orb, ior);
        imr.addImpl(implInfo("actA", false, LoadBalancingPolicy.RANDOM, ActivationMode.AUTO_START),
            startActivator(ior, "actA"));
        // No server is registered yet; the answer must come from the server the Activator starts
        // for actA.
        EndpointProfile[] activated = imr.locate("actA", P);
        assertEquals(startedPort("actA"), port(activated));
        assertEquals(1, imr.listServers(implName("actA")).length);
    }
}

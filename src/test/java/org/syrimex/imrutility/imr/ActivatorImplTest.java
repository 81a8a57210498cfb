/*
 * Runs the Activator in processes of its own through Programs.start and reaches each one through
 * the IOR it writes to a file. A class-wide ORB and one shared Activator serve the tests that use
 * names of their own; tests that need their own options or data files start another Activator in a
 * new temporary folder and record it in processes, so stopOwn ends it after the test. reach waits
 * for the IOR file and narrows the reference, run starts an Activator that should end by itself
 * and returns what it printed, and table turns command lists into a sorted string to compare.
 */
package org.syrimex.imrutility.imr;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.omg.CORBA.ORB;

/**
 * The Activator (jobs 12-14), started from its main in a JVM of its own and reached over IIOP.
 */
public class ActivatorImplTest
{
    /**
     * The class started in each process; Programs.output also uses it to find the printed output.
     */
    private static final String MAIN = "org.syrimex.imrutility.imr.ActivatorImpl";

    @ClassRule
    public static final TemporaryFolder tmp = new TemporaryFolder();

    private static ORB orb;
    private static Process sharedProcess;
    /** One Activator shared by the tests that use names of their own. */
    private static Activator shared;

    /**
     * The Activators started by one test; start adds to it and stopOwn ends them all.
     */
    private final List processes = new ArrayList();

    @BeforeClass
    public static void startShared() throws Exception
    {
        orb = Programs.clientOrb();
        File dir = tmp.newFolder("shared");
        // The arguments after "--" go to the Activator: -i names the IOR file and -f the data
        // file, both looked up in dir by reach.
        sharedProcess = Programs.start(dir, MAIN, "--", "-i", "act.ior", "-f", "act.dat");
        shared = reach(dir, sharedProcess);
    }

    @AfterClass
    public static void stopShared() throws Exception
    {
        try
        {
            Programs.stop(sharedProcess);
        }
        finally
        {
            // shutdown(true) waits for calls in progress before the ORB is destroyed.
            orb.shutdown(true);
            orb.destroy();
        }
    }

    /** Ends them together: with a client connection open each takes seconds to end. */
    @After
    public void stopOwn() throws Exception
    {
        // Asking every process to end before waiting on any lets their slow endings run at the
        // same time.
        for (int i = 0; i < processes.size(); i++)
            ((Process)processes.get(i)).destroy();
        for (int i = 0; i < processes.size(); i++)
            Programs.stop((Process)processes.get(i));
    }

    private static Activator reach(File dir, Process p) throws Exception
    {
        File ior = new File(dir, "act.ior");
        Programs.waitForFile(ior, p, 20000);
        // trim drops surrounding whitespace, such as a final line break, before the string is
        // turned into a reference.
        return ActivatorHelper.narrow(orb.string_to_object(Programs.read(ior).trim()));
    }

    private Process start(File dir, String... optionsAndArgs) throws Exception
    {
        Process p = Programs.start(dir, MAIN, optionsAndArgs);
        processes.add(p);
        return p;
    }

    /** Runs the Activator to its end and returns what it printed. */
    private String run(String name, String... args) throws Exception
    {
        File dir = tmp.newFolder(name);
        Process p = start(dir, args);
        // waitFor returns false if the process is still running, so the assertion fails and names
        // the case.
        assertTrue(name + " should end", p.waitFor(20, TimeUnit.SECONDS));
        return Programs.read(Programs.output(dir, MAIN));
    }

    private static ServerName impl(String name)
    {
        ServerName sn = new ServerName();
        sn.impl(name);
        return sn;
    }

    private static ServerName poas(String[]... paths)
    {
        ServerName sn = new ServerName();
        sn.poas(paths);
        return sn;
    }

    /** The commands as "name=command", the name as the impl or the POA path joined by '/'. */
    private static String table(CommandInfo[] cmds)
    {
        TreeMap map = new TreeMap();
        for (int i = 0; i < cmds.length; i++)
        {
            // A true discriminator means the name is an implementation; otherwise the first POA
            // path is joined, e.g. {"p2", "c"} gives "/p2/c".
            String name = cmds[i].name.discriminator() ? cmds[i].name.impl()
                : "/" + String.join("/", cmds[i].name.poas()[0]);
            // The TreeMap sorts the names, so toString gives a fixed order such as "{/p1=cmd2,
            // /p2/c=cmd2, srv=cmd1}"; a repeated name keeps the last command.
            map.put(name, cmds[i].cmd);
        }
        return map.toString();
    }

    private static void waitFor(File f) throws Exception
    {
        // Polls up to 200 times at 50 ms, about ten seconds in all.
        for (int i = 0; i < 200 && !f.exists(); i++)
            Thread.sleep(50);
        assertTrue(f + " should be made by the started command", f.exists());
    }

    /** Job 12: the options -i, -f, -b, -n, -h and the IOR file property. */
    @Test(timeout = 60000)
    public void startUp() throws Exception
    {
        // With no arguments the IOR file is unknown, so the Activator prints the error and the
        // usage and ends.
        String out = run("noior");
        assertTrue(out, out.contains("IOR file name for Activator not known") && out.contains("Usage:"));
        out = run("help", "--", "-h");
        assertTrue(out, out.startsWith("-----") && out.contains("Usage:"));
        // -n together with -f is refused.
        out = run("newanddata", "--", "-n", "-f", "act.dat");
        assertTrue(out, out.contains("Data file name not appropriate if new file specified"));

        File dir = tmp.newFolder("options");
        Activator act = reach(dir, start(dir, "--", "-i", "act.ior", "-f", "act.dat", "-b", "act.bak"));
        assertEquals(0, act.listCommands().length);

        File byProperty = tmp.newFolder("property");
        // The system property given before "--" names the IOR file in place of -i, and -n starts
        // with new data.
        act = reach(byProperty, start(byProperty, "-Dsyrimex.imr.activator_ior_file=act.ior", "--", "-n"));
        assertEquals(0, act.listCommands().length);
    }

    /** Job 13: commands added, listed and removed, kept in the data file and reloaded. */
    @Test(timeout = 60000)
    public void commandsKeptAndReloaded() throws Exception
    {
        File dir = tmp.newFolder("commands");
        Process p = start(dir, "--", "-i", "act.ior", "-f", "act.dat", "-b", "act.bak");
        Activator act = reach(dir, p);
        act.addCommand(new CommandInfo(impl("srv"), "cmd1"));
        // One command for two POA paths is listed as two entries with the same command.
        act.addCommand(new CommandInfo(poas(new String[] {"p1"}, new String[] {"p2", "c"}), "cmd2"));
        assertEquals("{/p1=cmd2, /p2/c=cmd2, srv=cmd1}", table(act.listCommands()));

        // Of the two paths asked for, only the registered one is found; "none" adds nothing.
        CommandInfo[] found = act.listPOACommands(poas(new String[] {"p2", "c"}, new String[] {"none"}));
        assertEquals(1, found.length);
        assertArrayEquals(new String[] {"p2", "c"}, found[0].name.poas()[0]);
        assertEquals("cmd2", found[0].cmd);
        assertEquals("{srv=cmd1}", table(act.listPOACommands(impl("srv"))));

        // Only /p1 is removed; /p2/c stays and shows up again after the reload.
        act.removeCommand(poas(new String[] {"p1"}));

        // shutdown writes the backup and ends the Activator
        act.shutdown(false);
        assertTrue("Activator should end", p.waitFor(20, TimeUnit.SECONDS));
        // The backup file exists and has contents after shutdown.
        assertTrue(new File(dir, "act.bak").length() > 0);

        // Deleting the old IOR file makes reach wait for the new process instead of reading the
        // reference of the ended one.
        new File(dir, "act.ior").delete();
        // Started again with the same data file and no -b, the Activator reloads the commands it
        // kept.
        act = reach(dir, start(dir, "--", "-i", "act.ior", "-f", "act.dat"));
        assertEquals("{/p2/c=cmd2, srv=cmd1}", table(act.listCommands()));
    }

    /** Job 14: startServer runs the command; a second start waits for serverStarted. */
    @Test(timeout = 60000)
    public void startServerRunsTheCommand() throws Exception
    {
        File started = new File(tmp.getRoot(), "started");
        // The file lies in the temporary root, since the shared Activator runs in a folder of its
        // own.
        shared.addCommand(new CommandInfo(impl("touched"), "touch " + started.getAbsolutePath()));

        shared.startServer(impl("touched"), false);
        waitFor(started);
        try
        {
            // The first start is still in progress because serverStarted has not been called yet.
            shared.startServer(impl("touched"), false);
            fail("a start is in progress");
        }
        catch (StartupFailed expected)
        {
            assertTrue(expected.reason, expected.reason.contains("already running"));
        }

        // serverStarted ends the start in progress; the file is deleted first so that waitFor sees
        // the one made by the next start.
        shared.serverStarted(impl("touched"));
        assertTrue(started.delete());
        shared.startServer(impl("touched"), false);
        waitFor(started);

        // a server that writes more than a pipe holds is not blocked by it
        File script = new File(tmp.getRoot(), "loud.sh");
        File loud = new File(tmp.getRoot(), "loud");
        // seq prints 100000 lines before touch runs, so the file only appears if that output is
        // read while the server runs.
        Files.writeString(script.toPath(), "seq 100000\ntouch " + loud.getAbsolutePath() + "\n");
        shared.addCommand(new CommandInfo(impl("loud"), "sh " + script.getAbsolutePath()));
        shared.startServer(impl("loud"), false);
        waitFor(loud);
    }

    /** AlreadyRegistered and NotFound of the command operations. */
    @Test(timeout = 60000)
    public void commandErrors() throws Exception
    {
        // These names are used by no other test, so the shared Activator can hold them.
        shared.addCommand(new CommandInfo(poas(new String[] {"known"}), "cmd"));
        try
        {
            shared.addCommand(new CommandInfo(poas(new String[] {"known"}), "other"));
            fail("AlreadyRegistered expected");
        }
        catch (AlreadyRegistered expected)
        {
            assertArrayEquals(new String[] {"known"}, expected.name.poas()[0]);
        }
        // The failed add left the first command, "cmd", in place.
        assertEquals("{/known=cmd}", table(shared.listPOACommands(poas(new String[] {"known"}))));
        try
        {
            shared.removeCommand(impl("unknown"));
            fail("NotFound expected");
        }
        catch (NotFound expected)
        {
        }
        // An unknown name gives an empty list rather than NotFound.
        assertEquals(0, shared.listPOACommands(impl("unknown")).length);
    }

    /** StartupFailed for several POAs and a command that cannot run; UnknownServer. */
    @Test(timeout = 60000)
    public void startServerErrors() throws Exception
    {
        try
        {
            // A name with two POA paths is refused with a reason containing "multiple".
            shared.startServer(poas(new String[] {"a"}, new String[] {"b"}), false);
            fail("several POAs");
        }
        catch (StartupFailed expected)
        {
            assertTrue(expected.reason, expected.reason.contains("multiple"));
        }

        // The command names a program that does not exist in the temporary root, so it cannot run.
        shared.addCommand(new CommandInfo(impl("broken"), new File(tmp.getRoot(), "no-such-program").getPath()));
        // a failed start leaves no start in progress, so the next one tries again
        for (int i = 0; i < 2; i++)
        {
            try
            {
                shared.startServer(impl("broken"), false);
                fail("the command cannot run");
            }
            catch (StartupFailed expected)
            {
                assertTrue(expected.reason, expected.reason.contains("Failed to start server broken"));
            }
        }

        try
        {
            shared.startServer(impl("unregistered"), false);
            fail("UnknownServer expected");
        }
        catch (UnknownServer expected)
        {
            // The exception carries the name that was not found.
            assertEquals("unregistered", expected.name.impl());
        }
        try
        {
            // serverStarted rejects an unregistered name with UnknownServer as well.
            shared.serverStarted(impl("unregistered"));
            fail("UnknownServer expected");
        }
        catch (UnknownServer expected)
        {
        }
    }
}

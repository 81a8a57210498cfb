package org.syrimex.imrutility.imr;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import org.omg.CORBA.ORB;

/**
 * Test helper: starts the project's programs from their main in JVMs of their own, on loopback,
 * as the README starts them, and makes client ORBs for the tests.
 */
public final class Programs
{
    private Programs()
    {
    }

    public static int freePort() throws Exception
    {
        // Port 0 makes the system choose an unused loopback port; the socket closes on return, so
        // the port was only known to be free at that moment.
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")))
        {
            return s.getLocalPort();
        }
    }

    /**
     * Starts mainClass with the given JVM options (-D...) followed by "--" and the program's
     * arguments; its output goes to the file main-class-name.out in dir.
     */
    public static Process start(File dir, String mainClass, String... optionsAndArgs) throws Exception
    {
        List cmd = new ArrayList();
        cmd.add(new File(System.getProperty("java.home"), "bin/java").getPath());
        cmd.add("-Dorg.omg.CORBA.ORBClass=org.syrimex.orb.ORB");
        cmd.add("-Dsyrimex.imr.host=127.0.0.1");
        cmd.add("-Dsyrimex.imr.multicast_address=127.0.0.1");
        // Endpoints bind to loopback only, so the programs are not reachable from other hosts.
        cmd.add("-Dyoko.orb.oa.endpoint=iiop --host 127.0.0.1 --bind 127.0.0.1");
        cmd.add("-cp");
        // Under Maven Surefire the test class path is in this property; otherwise the JVM's own
        // class path is used.
        cmd.add(System.getProperty("surefire.test.class.path", System.getProperty("java.class.path")));
        // With ("-Dx=1", "--", "-i", "f"), split is 1: "-Dx=1" goes before the main class and "-i
        // f" after it. Without "--", split is -1: there are no options and everything is an
        // argument.
        int split = Arrays.asList(optionsAndArgs).indexOf("--");
        cmd.addAll(Arrays.asList(optionsAndArgs).subList(0, Math.max(split, 0)));
        cmd.add(mainClass);
        cmd.addAll(Arrays.asList(optionsAndArgs).subList(split + 1, optionsAndArgs.length));
        return new ProcessBuilder(cmd).directory(dir).redirectErrorStream(true)
            .redirectOutput(output(dir, mainClass)).start();
    }

    public static File output(File dir, String mainClass)
    {
        // "org.a.RepositoryImpl" gives RepositoryImpl.out.
        return new File(dir, mainClass.substring(mainClass.lastIndexOf('.') + 1) + ".out");
    }

    public static String read(File f) throws Exception
    {
        // A file not yet created reads as "", so callers can test its contents before the program
        // has written anything.
        return f.exists() ? new String(Files.readAllBytes(f.toPath())) : "";
    }

    /** Waits up to ms milliseconds for a non-empty file, failing if the process ends first. */
    public static void waitForFile(File f, Process p, long ms) throws Exception
    {
        long end = System.currentTimeMillis() + ms;
        // Stops polling early once the process has ended; the check below then fails if nothing
        // was written.
        while (f.length() == 0 && System.currentTimeMillis() < end && p.isAlive())
            Thread.sleep(50);
        if (f.length() == 0)
            throw new AssertionError("no " + f.getName() + " from " + p);
    }

    /** Ends a process this test started, by its id, and waits for it. */
    public static void stop(Process p) throws Exception
    {
        if (p == null)
            return;
        p.destroy();
        // destroy() asks the process to end; if it has not ended within 10 s, it is killed
        // forcibly.
        if (!p.waitFor(10, TimeUnit.SECONDS))
        {
            p.destroyForcibly();
            p.waitFor(10, TimeUnit.SECONDS);
        }
    }

    /** A client ORB in this JVM, listening on loopback only. */
    public static ORB clientOrb()
    {
        Properties props = new Properties();
        props.setProperty("org.omg.CORBA.ORBClass", "org.syrimex.orb.ORB");
        props.setProperty("yoko.orb.oa.endpoint", "iiop --host 127.0.0.1 --bind 127.0.0.1");
        return ORB.init(new String[0], props);
    }
}

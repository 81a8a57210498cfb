/*
 * Runs the locator's main in separate JVMs, each in its own temporary subfolder, and checks what
 * it printed after it exits. findsImRs starts an ImR on a chosen TCP port and UDP port. It then
 * lets the locator reach that ImR three ways: UDP discovery, the IOR text and a file URL of the
 * IOR. noImRsAndUsage runs three locators at once for the cases of no answer, help and a bad port.
 * Every started process is kept so that stopAll stops it after each test.
 */
package org.syrimex.imrutility.imr.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.syrimex.imrutility.imr.Programs;

/**
 * The locator (job 15), started from its main in a JVM of its own.
 */
public class IMRLocatorTest
{
    private static final String MAIN = "org.syrimex.imrutility.imr.util.IMRLocator";

    @Rule
    public final TemporaryFolder tmp = new TemporaryFolder();

    private final List processes = new ArrayList();

    @After
    public void stopAll() throws Exception
    {
        for (int i = 0; i < processes.size(); i++)
            Programs.stop((Process)processes.get(i));
    }

    /**
     * Binds a UDP socket to an ephemeral loopback port and closes it, returning a port that was
     * free at that moment.
     */
    private static int freeUdpPort() throws Exception
    {
        try (DatagramSocket s = new DatagramSocket(0, InetAddress.getByName("127.0.0.1")))
        {
            return s.getLocalPort();
        }
    }

    private Process start(String name, String mainClass, String... optionsAndArgs) throws Exception
    {
        Process p = Programs.start(tmp.newFolder(name), mainClass, optionsAndArgs);
        processes.add(p);
        return p;
    }

    /** Waits for the end of a locator started by start and returns what it printed. */
    private String output(String name, Process p) throws Exception
    {
        assertTrue(name + " should end", p.waitFor(30, TimeUnit.SECONDS));
        // name must be the folder name passed to start, because the output file is looked up under
        // that subfolder of the temporary root.
        return Programs.read(Programs.output(new File(tmp.getRoot(), name), MAIN));
    }

    private static int count(String text, String part)
    {
        // Counts non-overlapping matches: with limit -1, split keeps trailing empty pieces, so
        // "a,b," split on "," gives 3 pieces and hence 2 matches.
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    /** Job 15: an ImR found by discovery on -u PORT, plus a reference and a URL in other_imrs. */
    @Test(timeout = 60000)
    public void findsImRs() throws Exception
    {
        int port = Programs.freePort();
        int udp = freeUdpPort();
        // -i imr.ior is a relative path, so the IOR lands in the imr subfolder the process runs
        // in, which is why ior is built from imr/imr.ior.
        Process imr = start("imr", "org.syrimex.imrutility.imr.RepositoryImpl",
            "--", "-i", "imr.ior", "-p", String.valueOf(port), "-n", "-u", String.valueOf(udp));
        File ior = new File(tmp.getRoot(), "imr/imr.ior");
        Programs.waitForFile(ior, imr, 20000);

        // A comma-separated pair: the IOR string itself and a file URL to the same IOR.
        String others = Programs.read(ior).trim() + "," + ior.toURI();
        String out = output("locator", start("locator", MAIN,
            "-Dsyrimex.imr.other_imrs=" + others, "--", "-u", String.valueOf(udp)));
        assertTrue(out, out.contains("Found 3 IMRs on:"));
        // All three sources lead to the same ImR, so its address line must appear exactly three
        // times.
        assertEquals(out, 3, count(out, "Running at address - 127.0.0.1:" + port + "\n"));
    }

    /** No ImR answering, -h and a bad port. */
    @Test(timeout = 60000)
    public void noImRsAndUsage() throws Exception
    {
        // Nothing answers on this newly freed UDP port, so discovery finds no ImR.
        Process none = start("none", MAIN, "--", "-u", String.valueOf(freeUdpPort()));
        Process help = start("help", MAIN, "--", "-h");
        Process bad = start("bad", MAIN, "--", "-u", "x1");

        String out = output("none", none);
        assertTrue(out, out.contains("No IMRs found") && !out.contains("Found"));
        out = output("help", help);
        assertTrue(out, out.contains("[ -u | --udp_port ] <port number>"));
        out = output("bad", bad);
        assertTrue(out, out.contains("The UDP Port x1 is not valid") && out.contains("[ -u | --udp_port ]"));
        assertTrue(out, !out.contains("IMRs found"));
    }
}

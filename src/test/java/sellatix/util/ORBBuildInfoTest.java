/*
 * Checks, by loading ORBBuildInfo through separate class loaders, that its static fields version
 * and date come from the manifest of the jar it was loaded from, and that sanitize reformats a
 * version string. It also checks that the class's static initializer throws when no manifest can
 * be read, and that IOR.getAsIp hands back its argument. Each test copies the compiled
 * ORBBuildInfo bytes from the test class path into a temporary jar or into a loader of its own.
 */
package sellatix.util;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ORBBuildInfoTest
{
    /**
     * JUnit gives each test a fresh folder and deletes it afterwards, so the jars of one test
     * never reach another.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** ORBBuildInfo is loaded from a jar by a URLClassLoader, the only loader it reads a manifest through. */
    @Test
    public void versionAndDateFromJarManifestAndSanitize() throws Exception
    {
        Manifest manifest = new Manifest();
        manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
        // The version field must match Specification-Version and the date field must match
        // Implementation-Version.
        manifest.getMainAttributes().put(Attributes.Name.SPECIFICATION_VERSION, "ORB 03.10.1234");
        manifest.getMainAttributes().put(Attributes.Name.IMPLEMENTATION_VERSION, "2024-05-06");
        File jar = tmp.newFile("orb.jar");
        String name = "sellatix/util/ORBBuildInfo.class";
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar), manifest);
             InputStream in = getClass().getClassLoader().getResourceAsStream(name))
        {
            out.putNextEntry(new JarEntry(name));
            // The class bytes are copied unchanged, so the class defined from the jar runs the
            // same code as the one on the test class path.
            in.transferTo(out);
        }
        // The parent is null, so the bootstrap loader is the only parent and the class cannot be
        // found on the test class path; the assertSame below checks this.
        try (URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, null))
        {
            // Passing true runs the static initializer now, so the fields are filled before they
            // are read, and any failure in it shows up here.
            Class<?> c = Class.forName("sellatix.util.ORBBuildInfo", true, loader);
            assertSame(loader, c.getClassLoader());
            assertEquals("ORB 03.10.1234", c.getField("version").get(null));
            assertEquals("2024-05-06", c.getField("date").get(null));
            java.lang.reflect.Method sanitize = c.getMethod("sanitize", String.class);
            // The expected values show that a leading "ORB " prefix is kept, the input is kept in
            // parentheses, and a string without the dotted digits, such as DEV, comes back
            // unchanged.
            assertEquals("ORB 3.1.0 (03.10.1234)", sanitize.invoke(null, "ORB 03.10.1234"));
            assertEquals("13.1.0 (13.10.1234)", sanitize.invoke(null, "13.10.1234"));
            assertEquals("DEV", sanitize.invoke(null, "DEV"));
        }
    }

    /** Without a manifest, or from a loader that is not a URLClassLoader, the class fails to load; the JVM goes on. */
    @Test
    public void noManifestFailsTheClassOnly() throws Exception
    {
        String name = "sellatix/util/ORBBuildInfo.class";
        // The bytes are read once so that both loaders define the same class; the variable is
        // final so that the anonymous loader can use it.
        final byte[] bytes = getClass().getClassLoader().getResourceAsStream(name).readAllBytes();
        File jar = tmp.newFile("bare.jar");
        // No Manifest is passed, so this jar has no manifest entry.
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar)))
        {
            out.putNextEntry(new JarEntry(name));
            out.write(bytes);
        }
        // This loader is not a URLClassLoader and defines the class straight from the bytes, which
        // is the second case in the method comment.
        ClassLoader plain = new ClassLoader(null)
        {
            protected Class<?> findClass(String className)
            {
                return defineClass(className, bytes, 0, bytes.length);
            }
        };
        try (URLClassLoader bare = new URLClassLoader(new URL[] {jar.toURI().toURL()}, null))
        {
            // Each loader defines its own copy of the class, so the initializer runs again for the
            // second loader and is not skipped because the first one failed.
            for (ClassLoader loader : new ClassLoader[] {bare, plain})
            {
                try
                {
                    Class.forName("sellatix.util.ORBBuildInfo", true, loader);
                    fail("no manifest to read");
                }
                catch (ExceptionInInitializerError expected)
                {
                    // The JVM wraps any exception thrown by a static initializer in
                    // ExceptionInInitializerError, so the cause is the exception the class itself
                    // threw.
                    assertTrue(expected.getCause() instanceof IllegalStateException);
                }
            }
        }
    }

    @Test
    public void getAsIpReturnsItsInput()
    {
        String ior = "IOR:000000000000000d49444c3a546573743a312e3000";
        // assertSame requires the very same String object, not only equal text.
        assertSame(ior, IOR.getAsIp(ior));
    }
}

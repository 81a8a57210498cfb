// Stand-in for the vendor ORB's org.syrimex.util.ObjectUtil (the ORB itself is Apache Yoko).
package org.syrimex.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class ObjectUtil
{
    private ObjectUtil()
    {
    }

    /** The text behind a URL or a file path, trimmed (e.g. a stringified reference). */
    public static String readURL(String url) throws IOException
    {
        URL u;
        try
        {
            u = new URL(url);
        }
        catch (MalformedURLException e)
        {
            u = new File(url).toURI().toURL();
        }
        try (InputStream in = u.openStream())
        {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        }
    }
}

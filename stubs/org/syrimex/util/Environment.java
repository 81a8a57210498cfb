// Stand-in for the vendor ORB's org.syrimex.util.Environment: one process-wide property set
// (setProperty and the ORB.init properties over the System properties) for the ORB stand-in,
// which hands the work on to Apache Yoko.
package org.syrimex.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public final class Environment
{
    private static final Properties props = new Properties();
    private static volatile boolean imr;

    private Environment()
    {
    }

    /** Called by the ORB stand-in with the properties given to ORB.init. */
    public static void addProperties(Properties p)
    {
        if (p != null)
        {
            props.putAll(p);
        }
    }

    public static String getProperty(String key)
    {
        String value = props.getProperty(key);
        return value != null ? value : System.getProperty(key);
    }

    public static void setProperty(String key, String value)
    {
        props.setProperty(key, value);
    }

    public static int getIntPropertyWithDefault(String key, int def)
    {
        String value = getProperty(key);
        return value == null || value.trim().length() == 0 ? def : Integer.parseInt(value.trim());
    }

    /** The comma-separated entries of the property, or null when it is not set. */
    public static List getListProperty(String key)
    {
        String value = getProperty(key);
        if (value == null)
        {
            return null;
        }
        ArrayList list = new ArrayList();
        for (String entry : value.split(","))
        {
            if (entry.trim().length() > 0)
            {
                list.add(entry.trim());
            }
        }
        return list;
    }

    /** syrimex.imr.aliveness_policy; unset means 3 (NONE). */
    public static int getAlivenessPolicy()
    {
        return getIntPropertyWithDefault("syrimex.imr.aliveness_policy", 3);
    }

    /** Marks this process as the ImR: its ORB then hands unknown object keys to the ImR. */
    public static void isImR(boolean value)
    {
        imr = value;
    }

    public static boolean isImR()
    {
        return imr;
    }
}

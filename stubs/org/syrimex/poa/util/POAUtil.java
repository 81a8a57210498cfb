// Stand-in for the vendor ORB's POAUtil (the ORB itself is Apache Yoko): object keys laid out
// as implname/poa1/poa2/.../oid.
package org.syrimex.poa.util;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class POAUtil
{
    private POAUtil()
    {
    }

    /** The first segment of the key (the whole key when it has no '/'). */
    public static String extractImplName(byte[] key)
    {
        String s = new String(key, StandardCharsets.ISO_8859_1);
        int first = s.indexOf('/');
        return first < 0 ? s : s.substring(0, first);
    }

    /** The POA path between the first and the last segment ("" when there is none). */
    public static String extractPOAName(byte[] key)
    {
        String s = new String(key, StandardCharsets.ISO_8859_1);
        int first = s.indexOf('/');
        int last = s.lastIndexOf('/');
        return first < last ? s.substring(first + 1, last) : "";
    }

    /** The POA names of a POA path, outermost first. */
    public static List extractScopedPOANames(String poaName)
    {
        List names = new ArrayList();
        if (poaName != null && poaName.length() > 0)
        {
            for (String name : poaName.split("/", -1))
            {
                names.add(name);
            }
        }
        return names;
    }
}

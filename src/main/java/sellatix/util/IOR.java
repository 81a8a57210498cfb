/*
 * Holds one static helper, getAsIp, which returns its argument unchanged.
 */
package sellatix.util;

public class IOR {

    public static String getAsIp(String ior) {
        return ior;
    }


}

/*
 * Reads the build version and build date from the main attributes of the jar manifest that this
 * class's loader can see, and exposes them as constants. Both constants are computed during class
 * initialization through getAttributes, which finds the manifest, parses it and caches its main
 * attributes. Any failure there throws IllegalStateException, so the class fails to initialize.
 * sanitize is a separate helper that only reformats a version string.
 */
package sellatix.util;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

public final class ORBBuildInfo {
	/**
	 * Specification-Version supplies version and Implementation-Version supplies date; either is
	 * null when the manifest lacks that attribute.
	 */
	public final static String version = getBuildVersion();
    public final static String date = getBuildDate();

    public final static String developmentVersion = "DEV";

    private static Attributes attributes = null;

    private final static String MANIFEST_FILE = "META-INF/MANIFEST.MF";

    /**
     * Reformats only the last space-separated token and keeps everything before it unchanged; a
     * null argument throws NullPointerException, and an empty or short string comes back
     * unchanged.
     */
    public static String sanitize(String v){
        
        String prefix = "";
        String sanitized = v;
        // With no space, x is -1, so the whole string is the token and the prefix stays empty.
        int x = v.lastIndexOf(" ");
        if( x >= 0 ){
            prefix = v.substring(0, x+1);
            v = v.substring(x+1);
        }
        // Only a last token longer than six characters with a dot at index 2 is reformatted, for
        // example "03.10.1234" gives "3.1.0 (03.10.1234)".
        if(v.length() > 6 && v.charAt(2) == '.'){
            // A leading zero is dropped, so the first part takes characters 1 to 3 instead of 0 to
            // 3; for example "12.34.5678" gives "12.3" here and "12.3.4 (12.34.5678)" in the end.
            sanitized = 
                (v.charAt(0) == '0') ? prefix + v.substring(1,4) : prefix + v.substring(0,4);
                
            sanitized = sanitized 
                + "." + v.substring(4,5)
                + " (" + v + ")";
        }

        return sanitized;
    }

    private static String getBuildVersion(){
        return getAttributes().getValue(Attributes.Name.SPECIFICATION_VERSION);
    }

    private static String getBuildDate(){
        return getAttributes().getValue(Attributes.Name.IMPLEMENTATION_VERSION);
    }

    /**
     * Loads the attributes on first use and returns the cached object on later calls.
     */
    private static Attributes getAttributes(){
        if(attributes == null){
            ClassLoader cl = ORBBuildInfo.class.getClassLoader();
            // The manifest can only be found through a URLClassLoader; any other loader fails the
            // class initialization.
            if(cl instanceof URLClassLoader){
                // findResource searches only this loader's own URLs, not its parent loaders.
                URL url = ((URLClassLoader)cl).findResource(MANIFEST_FILE);
                if(url == null){
                    System.out.println("Cannot get manifest for " + MANIFEST_FILE);
                    // A missing manifest, a read failure or absent main attributes each print a
                    // message and fail the class initialization.
                    throw new IllegalStateException("Cannot get manifest for " + MANIFEST_FILE);
                } else {
                    InputStream is = null;
                    try{
                        is = url.openStream();
                        Manifest manifest = new Manifest(is);
                        attributes = manifest.getMainAttributes();
                    } catch(IOException ioe){
                        System.out.println(ioe.toString());
                        ioe.printStackTrace(System.out);
                        throw new IllegalStateException(ioe);
                    } finally {
                        if(is != null){
                            try{
                                is.close();
                            } catch(IOException ioe){
                                System.out.println(ioe.toString());
                                ioe.printStackTrace(System.out);
                            }
                        }
                    }
                    if(attributes == null){
                        System.out.println("Cannot get attributes for " + url.toString());
                        throw new IllegalStateException("Cannot get attributes for " + url.toString());
                    }
                }
            } else {
                System.out.println("Classloader is not a URLClassLoader");
                throw new IllegalStateException("Classloader is not a URLClassLoader");
            }
        }
        return attributes;
    }

}

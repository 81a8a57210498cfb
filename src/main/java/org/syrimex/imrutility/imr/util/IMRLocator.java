package org.syrimex.imrutility.imr.util;

import java.io.IOException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Properties;

import org.apache.avalon.framework.logger.Logger;
import org.syrimex.imrutility.imr.Repository;
import org.syrimex.imrutility.imr.RepositoryHelper;
import org.syrimex.orb.CDRInputStream;
import org.syrimex.orb.CDROutputStream;
import org.syrimex.orb.Delegate;
import org.syrimex.orb.ParsedIOR;
import org.syrimex.util.Debug;
import org.syrimex.util.Environment;
import org.syrimex.util.ObjectUtil;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.ObjectImpl;

/**
 * This application searches for any running SyriMex ImR's.  It sends out a 
 * multicast message, the port number of which must be provided 
 * either using the command line or setting the property using - 
 * -Dsyrimex.imr.udp_port=NUMBER where NUMBER is the port.
 *
 */
public class IMRLocator
{
    /** the port number on which to broadcast a UDP packet */
    private final int udpPort;
    /** an optional stringified list of IORs or URLs for ImRs. */
    private final ArrayList iors;
    /** a set of CORBA objects of the ImR type */
    private ArrayList imrs;
    /** a reference to the current ORB */
    private final ORB orb;
    /** The logger to use for this class */
    private final Logger logger = Debug.getNamedLogger("syrimex.imr.locator");
    
    /**
     * Allocate a new locator class.
     * 
     * @param orb the ORB to use for unmarshalling etc.
     */
    public IMRLocator (ORB orb)
    {
        this.orb = orb;
        // Defaults to 0, which disables the multicast search in findIMRs.
        udpPort = Environment.getIntPropertyWithDefault("syrimex.imr.udp_port", 0);
        iors = (ArrayList)Environment.getListProperty("syrimex.imr.other_imrs");
        
    }
    
    /**
     * Main method to create an orb, parse the arguments and run an ImR locator
     * 
     * @param args optional arguments for the UDP port number.  
     */
    public static void main (String [] args)
    {
        IMRLocator locator = null; 
        org.omg.CORBA.ORB mainorb = null; 
        Properties props = new Properties();
        // turn off the use of IMRs by default.
        props.put("syrimex.use_imr", "off");
         
        mainorb = org.omg.CORBA.ORB.init(args, props);
         
        // Only the second argument is used as the port; the option name in the first argument is
        // not checked, so any two-argument call sets the port.
        if (args.length > 0)
        {
            //parse the command line options.
            if (args[0].equals("-h") || args[0].equals("--help"))
            {
                 usage();
            }   
            else if (args.length == 2)
            {
                try
                {
                    // validate the port number before setting the property
                    Integer.parseInt(args[1]);
                    // Set before the locator is constructed, because the constructor reads the
                    // port from this property exactly once.
                    Environment.setProperty("syrimex.imr.udp_port", args[1]);     
                }
                catch (NumberFormatException nfe)
                {
                    System.out.println("The UDP Port " + args[1] + " is not valid \n");
                    // usage() exits the process, so an invalid port never reaches the lookup
                    // below.
                    usage();
                }
            }
        } 
        
        try
        {
            locator = new IMRLocator(mainorb);
            locator.findIMRs();         
            if (locator.getIMRs().size() > 0)
            {
                locator.printIMRs();
            }
            else
            {
                System.out.println("No IMRs found");
            }
        }
        catch (Exception ie)
        {
            System.err.println("Failed to find IMRs\n");
            ie.printStackTrace();   
        }
        
        // Exits explicitly so the ORB's threads do not keep the process alive after printing.
        System.exit(0);     
    }
    
    /**
     * Try to locate any IMRs: first of all use the list of IMRS provided,
     * then, if a UDP port is set, send out a multicast request and
     * wait 3 seconds for responses.
     * 
     * @throws SocketException If an exception occurs while creating the 
     * MulticastClient.
     * @throws UnknownHostException If the bind address is not valid.
     * @throws IOException If an exception occurs while sending the packet.
     */
    public void findIMRs() throws SocketException, UnknownHostException, IOException
    {
        // Rebuilt on every call, so earlier results are discarded rather than accumulated.
        imrs = new ArrayList();
        
        if (iors != null && iors.size() > 0)
        {
            for (int i = 0; i < iors.size(); i++)
            {
                String iorRef = (String)iors.get(i);
                // Entries not starting with "IOR" are treated as URLs whose content is the
                // stringified reference; everything else is passed to the ORB as is.
                if (!iorRef.startsWith("IOR"))
                {
                     imrs.add(orb.string_to_object(ObjectUtil.readURL(iorRef)));
                }
                else
                {
                     imrs.add(orb.string_to_object(iorRef)); 
                }
            }
        }
        
        // A port of 0 means no port was configured, so no multicast is sent and only the
        // configured references are returned.
        if (udpPort != 0)
        {
            byte [][] returnedData = null;
           
            MulticastClient mcClient = new MulticastClient(udpPort);
                  
            byte [] imrData = null;
            CDRInputStream serverResponse = null;
            Repository imr = null;
            // the contents of the UDP packet.    
    
            try
            {
                CDROutputStream clientRequest = new CDROutputStream();
                // Starts an encapsulation so the receiver can tell the byte order from the first
                // octet of the packet.
                clientRequest.beginEncapsulatedArray();
                // write the string that the server checks
                clientRequest.write_string("ImplementationRepository");
                // get the bytes in an array of bytes to send to the server 
                byte [] inputPacket = clientRequest.getBufferCopy();
                clientRequest.close();
                            
                mcClient.multicastSend(inputPacket);
                    
                if (logger.isDebugEnabled())
                {
                    logger.debug("Waiting 3 seconds for IMR responses");
                }
        
                try
                {
                    // Responses are only collected after this fixed wait; any reply arriving later
                    // than 3 seconds is not included in the result.
                    Thread.sleep(3000);
                }
                catch (InterruptedException ie)
                {
                    // do nothing
                }
            
                returnedData = mcClient.getReturnedData(); 
     
                if (returnedData != null)
                {
                    for (int i = 0; i < returnedData.length; i++)
                    {
                         imrData = returnedData[i];
                         serverResponse = new CDRInputStream(orb, imrData);
                         // The packet was written inside an encapsulation, so it must be opened
                         // the same way before reading; otherwise the byte-order flag would be
                         // read as data.
                         serverResponse.openEncapsulatedArray();
                         // move the pointer past the header String
                         serverResponse.read_string();
                         // Each response is the header string followed by a marshalled Repository
                         // reference, so the string must be consumed first or the reference is
                         // read from the wrong offset.
                         imr = RepositoryHelper.read(serverResponse);
                         imrs.add(imr);
                         serverResponse.close();
                    }
                }
            }
            finally
            {
                // Closed in finally so the socket is released even when sending or unmarshalling a
                // response throws.
                mcClient.close();
            }
        }
        
        if (logger.isDebugEnabled())
        {
            logger.debug("Found imrs: " + imrs);
        }
    }
    
    /**
     * Returns the list of ImR references found by findIMRs, both the
     * configured ones and those sent back in response to the UDP packet.
     * 
     * @return A list of ImR references.
     */
    public ArrayList getIMRs()
    {
        // Lazily created so callers get an empty list, not null, when findIMRs has not run.
        if (imrs == null)
        {
            imrs = new ArrayList();
        }
        return imrs;
    }
    
    /**
     * Prints out the addresses for any found Repositorys.
     */
    private void printIMRs ()
    {
        Iterator iter = imrs.iterator();
        System.out.println("Found " + imrs.size() + " IMRs on:");
        ParsedIOR imrIOR = null; 
        org.omg.CORBA.Object obj = null;
        Repository rep = null;
               
        while (iter.hasNext())
        {
            try
            {
                obj = (org.omg.CORBA.Object)iter.next();
                // Narrowing checks the type, so a configured reference that is not a Repository
                // falls into the catch and is skipped without stopping the listing of the others.
                rep = RepositoryHelper.narrow(obj);
                imrIOR = ((Delegate)((ObjectImpl)rep)._get_delegate()).getParsedIOR();
                System.out.println("Running at address - " + imrIOR.getEffectiveProfile().toString() + "\n");
            }
            catch (Exception ex)
            {    
                // The error is logged only when debug output is enabled; otherwise a failed entry
                // is silently left out of the printout.
                if (logger.isDebugEnabled())
                {
                   logger.error("Exception getting host name for ImR", ex);
                }
            }         
        }
    } 
    
    /**
     * Prints the usage message and exits.
     */
    private static void usage()
    {
        System.out.println(" Usage : To locate any ImRs running the UDP port number must be");
        System.out.println("         provided either using the command line option below or");
        System.out.println("         setting the syrimex.imr.udp_port property              ");
        System.out.println("                                                               ");
        System.out.println("[ -u | --udp_port ] <port number>: The port number on which the");
        System.out.println("                                   MultiCast server for the ImR");
        System.out.println("                                   is running                  ");
        System.out.println("---------------------------------------------------------------");
        System.out.println("[ -h | --help ]                    displays this help          ");
        System.out.println("---------------------------------------------------------------");
        System.exit(0);
    }
}

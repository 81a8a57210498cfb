package org.syrimex.imrutility.imr;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import org.apache.avalon.framework.logger.Logger;
import org.syrimex.imrutility.imr.persistence.ActFilePersistence;
import org.syrimex.imrutility.imr.persistence.ActivatorData;
import org.syrimex.util.Debug;
import org.syrimex.util.Environment;
import org.omg.CORBA.ORB;
import org.omg.CORBA.ORBPackage.InvalidName;
import org.omg.CORBA.Policy;
import org.omg.PortableServer.IdAssignmentPolicyValue;
import org.omg.PortableServer.LifespanPolicyValue;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;
import org.omg.PortableServer.POAManagerPackage.AdapterInactive;
import org.omg.PortableServer.POAPackage.AdapterAlreadyExists;
import org.omg.PortableServer.POAPackage.InvalidPolicy;
import org.omg.PortableServer.POAPackage.ObjectAlreadyActive;
import org.omg.PortableServer.POAPackage.ServantAlreadyActive;
import org.omg.PortableServer.POAPackage.ServantNotActive;
import org.omg.PortableServer.POAPackage.WrongPolicy;

/**
 * The Activator class is used to start the servers.
 *
 * Data persistence for the activator is supported by the ActivatorData and
 * ActFilePersistence classes. Each time a command is added or removed the
 * data is written to the file persistence. This is the data which is read
 * back
 */

public class ActivatorImpl extends ActivatorPOA
{
    private ActivatorData actData = null;
    private long id;
    private int heartbeat;

    /**
     * main() sets both before the constructor runs. The constructor writes the IOR to this path
     * and uses this ORB.
     */
    private static String activatorIOR;
    private static ORB orb;

    /**
     * Keyed by POANameKey with CommandData values. populateData replaces it with the map from
     * actData.getCommands().
     */
    private HashMap commands = new HashMap();

    private final Logger logger = Debug.getNamedLogger("syrimex.activator");
    private final ActFilePersistence persistence = new ActFilePersistence();

    /**
     * Set by -n in main(). When true the constructor starts with empty ActivatorData and does not
     * read the persistence file.
     */
    protected static boolean newFile;

    /**
     * Constructor. Sets up the persistent POA, publishes the IOR and
     * runs the ORB.
     */

    public ActivatorImpl()
        throws InvalidName,
               AdapterInactive,
               InvalidPolicy,
               ServantAlreadyActive,
               FileNotFoundException,
               ServantNotActive,
               ObjectAlreadyActive,
               AdapterAlreadyExists,
               WrongPolicy
    {
        // Data must be loaded before the servant is activated below, because requests can arrive
        // as soon as it is active.
        if (!newFile)
        {
            populateData();
        }
        else
        {
            actData = new ActivatorData();
        }

        // On JVM exit the hook calls shutdown(true), which backs up actData and then stops the
        // ORB.
        Shutdown shutdownThread = new Shutdown();
        shutdownThread.setDaemon(true);
        shutdownThread.setName("Act Shutdown Thread");

        // register the shutdown thread to be invoked on JVM shutdown
        Runtime.getRuntime().addShutdownHook(shutdownThread);

        // now create a new POA that shall be persistent
        POA rootPOA = POAHelper.narrow(orb.resolve_initial_references("RootPOA"));
        rootPOA.the_POAManager().activate();

        Policy [] policies = new Policy [2];

        // A PERSISTENT lifespan with USER_ID and the fixed id below keeps the published IOR valid
        // across restarts, as long as the ORB listens on the same endpoint.
        policies[0] = rootPOA.create_lifespan_policy(LifespanPolicyValue.PERSISTENT);
        policies[1] = rootPOA.create_id_assignment_policy(IdAssignmentPolicyValue.USER_ID);

        // This POA shares the root POA's manager, which was activated above, so requests to it are
        // dispatched at once.
        POA activatorPOA = rootPOA.create_POA("ActivatorPOA", rootPOA.the_POAManager(), policies);

        // create_POA copies the policies, so these objects can be destroyed once it returns.
        for (int i = 0; i < policies.length; i++)
        {
            policies[i].destroy();
        }

        // create an unique object id..
        byte [] id = "imr_activator".getBytes();

        // activate this servant with the given ID in the given persistent POA
        activatorPOA.activate_object_with_id(id, this);

        // publish the activator reference

        PrintWriter pw =
                new PrintWriter(new FileOutputStream(new File(activatorIOR)));

        // The file holds one line, the stringified IOR. It is written and closed before orb.run(),
        // which blocks this constructor until the ORB shuts down.
        pw.println(orb.object_to_string(
                       activatorPOA.servant_to_reference(this)));

        pw.flush();
        pw.close();


        // run the ORB until shutdown is invoked
        orb.run();
    }

    /**
     * Load the data from the file persistence and
     * create corresponding data in the Activator
     */

    private void populateData()
    {
        // Replaces the empty map so that later lookups see the commands registered in earlier
        // runs.
        actData = persistence.read();
        commands = actData.getCommands();
    }


    /**
     * Add a new server/command pair.
     *
     * @param cmd The CommandInfo record with the data to be added.
     * @exception AlreadyRegistered Thrown if the server is already registered
     */

    public void addCommand(CommandInfo cmd) throws AlreadyRegistered
    {
        // Null keys register nothing and throw nothing. Keys are handled in order and the file is
        // written after each one. If a key is already present, AlreadyRegistered is thrown, but
        // keys stored before it stay registered and persisted.
        POANameKey[] keys = POANameKey.serverNameToKeys(cmd.name);
        CommandData cdata;

        // now we seem to have done our string manipulation and we have our key

        if (keys != null)
        {
            for (int i = 0; i < keys.length; i++)
            {
                // already registered ?
                if (commands.containsKey(keys[i]))
                {
                    throw new AlreadyRegistered(cmd.name);
                }
                else
                {
                    // save initialisation locally and in the persistence

                    cdata = new CommandData(cmd.cmd);
                    commands.put(keys[i], cdata);
                    actData.addCommand(keys[i], cdata);
                    persistence.write(actData);
                }
            }
        }
    }

    /**
     * Remove the command with the given ServerName
     *
     * @param sname A ServerName record with the name of the server whose.
     * command is to be removed.
     * @exception NotFound Thrown if there is no command corresponding to the name
     */

    public void removeCommand(ServerName sname) throws NotFound
    {
        // Null keys throw NotFound. A missing key throws part way through, and keys removed before
        // it are already gone from memory and actData. The file is written only after the whole
        // loop succeeds.
        POANameKey[] keys = POANameKey.serverNameToKeys(sname);

        // now we seem to have done our string manipulation and we have our key

        if (keys != null)
        {
            for (int i = 0; i < keys.length; i++)
            {
                // not registered ?
                if (!commands.containsKey(keys[i]))
                {
                    throw new NotFound("Command not found for " + keys[i].toString());
                }
                else
                {
                    commands.remove(keys[i]);
                    actData.removeCommand(keys[i]);
                }
            }
            persistence.write(actData);
        } else  {
            throw new NotFound("Command not found");
        }
    }


    /**
     * Return a list of CommandInfo details for all commands known by this activator
     */

    public CommandInfo[] listCommands()
    {
        // The array is sized from the map, and each key is turned back into a ServerName. Order
        // follows the HashMap and is unspecified.
        CommandInfo[] cmds = new CommandInfo[commands.size()];
        Map.Entry entry;
        CommandInfo cinfo = null;
        CommandData rec;
        ServerName sname;


        Iterator iter = commands.entrySet().iterator();
        POANameKey pnKey;
        int i = 0;

        while (iter.hasNext())
        {
            entry = (Map.Entry)iter.next();
            pnKey = (POANameKey)entry.getKey();
            rec = (CommandData)entry.getValue();

            sname = pnKey.keyToServerName();

            cinfo = new CommandInfo(sname, rec.command);
            cmds[i] = cinfo;

            i++;
        }

        return cmds;
    }


    /**
     * Return a list of CommandInfo details for all commands attributable
     * to the given ServerName - based on the name of the server with wildcards
     * being interpreted as for any POA with the matching name
     *
     * @param sname The ServerName record which denotes the server whose
     * command(s) are to be found.
     * @return A list of CommandInfo records for any command which matches
     * the ServerName details.
     */

    public CommandInfo[] listPOACommands(ServerName sname)
    {
        CommandInfo cinfo = null;
        ArrayList alist = new ArrayList();
        // Keys with no command are skipped. Null keys or no matches give an empty array, never
        // null.
        POANameKey[] keys = POANameKey.serverNameToKeys(sname);
        CommandData rec;

        if (keys != null)
        {
            for (int i = 0; i < keys.length; i++)
            {
                // it exists - set up the data to be returned

                if (commands.containsKey(keys[i]))
                {
                    rec = (CommandData)commands.get(keys[i]);
                    cinfo = new CommandInfo(keys[i].keyToServerName(), rec.command);
                    alist.add(cinfo);
                }
            }
        }

        CommandInfo[] cinfoArray = new CommandInfo[alist.size()];
        return (CommandInfo[])alist.toArray(cinfoArray);
    }


    /**
     * Start the relevant server based upon the ServerName details
     *
     * @param sname A valid ServerName record which specifies the server to be
     * started.  - only POA names are acceptable.
     * @param shared Not evaluated by this implementation.
     * @exception UnknownServer Thrown if no server specified by sname is known
     * @exception StartupFailed Thrown if the name denotes more than one POA,
     * the server is already running or the command could not be executed
     */

    public void startServer(ServerName sname, boolean shared)
        throws UnknownServer,
               StartupFailed
    {
        POANameKey[] keys;
        CommandData crec;

        // Exactly one key is accepted. A name that expands to several POAs is refused with
        // StartupFailed.
        keys = POANameKey.serverNameToKeys(sname);

        // if there is more than one key return a startup failed
        if (keys.length > 1)
        {
            throw new StartupFailed("Cannot start multiple POAS");
        }

        // now we seem to have done our string manipulation and we have our key

        crec = (CommandData)commands.get(keys[0]);

        if (crec != null)
        {
            // The count goes up here and down in serverStarted, so it counts starts not yet
            // confirmed. While one is pending, another start is refused.
            if (crec.getServerCount() == 0)
            {
                if (logger.isDebugEnabled())
                {
                    logger.debug("Activator starting server " + keys[0].toString() + " and command " + crec.command);
                }
                // One server is now up
                crec.add();
                // The command is split on runs of whitespace with no quote handling. For example "
                // java -jar srv.jar " gives ["java", "-jar", "srv.jar"], and no argument can
                // contain a space.
                try
                {
                    // start the server; its output goes to the Activator's, so no pipe fills up
                    new ProcessBuilder(crec.command.trim().split("\\s+")).inheritIO().start();
                }
                catch (Exception ex)
                {
                    // the failed start is no longer in progress
                    crec.remove();
                    throw new StartupFailed("Failed to start server " + keys[0].toString() + " :: " + ex);
                }
            }
            else
            {
                // one is up - do we want to start another ???
                throw new StartupFailed(keys[0].toString() + " :: Server already running");
            }
        }
        else
        {
            // The caller gets back the ServerName it passed in.
            throw new UnknownServer(sname);
        }
    }


    /**
     * Signals that a managed server has successfully started
     */

    public void serverStarted(ServerName sname)
        throws UnknownServer
    {
        // Only the first key is used. Decrementing the count lets startServer start the server
        // again.
        POANameKey[] keys = POANameKey.serverNameToKeys(sname);
        CommandData crec;

        crec = (CommandData)commands.get(keys[0]);

        if (crec != null)
        {
            crec.remove();
        }
        else
        {
            throw new UnknownServer(sname);
        }
    }


    /**
     * ping method. Does nothing in this implementation.
     */

    public void ping(long id)
    {
    }


    /**
     * shutdown - shutdown the Activator
     */

    public void shutdown(boolean wait)
    {
        // backup the data file
        persistence.backup(actData);

        // shuts the activator down
        orb.shutdown(wait);
    }


    /**
     * id and heartbeat are plain fields changed only through the remote _set_ operations. Nothing
     * else in this class reads them.
     */
    public long id()
    {
        return id;
    }

    public void id(long id)
    {
        this.id = id;
    }

    public int heartbeat()
    {
        return heartbeat;
    }

    public void heartbeat(int heartbeat)
    {
        this.heartbeat = heartbeat;
    }


    public static void main(String [] args)
    {
        Properties props = null;
        String dataFile = null;

        System.setProperty("syrimex.implname", "imr_activator");
        System.setProperty("syrimex.use_imr", "off");

        // process arguments
        // -f --act_data     input file for Activator data persistence
        // -i --act_ior      name of file used for IOR for this Activator
        // -b --act_backup   file in which latest Activator data is to be backed up
        // -n --act_new      create a new data file
        // -h --help         help display

        int i = 0;

        try
        {
            // -h prints usage, which exits. -n and -f exclude each other, and whichever comes
            // second exits. Value options need a following argument, so an option other than -n in
            // last position prints usage and exits. Unrecognised options that have a following
            // argument are ignored.
            while (i < args.length)
            {
                if (args[i].equals("-h") || args[i].equals("--help"))
                {
                    usage();
                }

                if (args[i].equals("-n") || args[i].equals("--act_new"))
                {
                    if (dataFile != null)
                    {
                        System.out.println("New file not appropriate if data file specified");
                        System.exit(0);
                    }
                    else
                    {
                        newFile = true;
                    }
                }
                else if (i < args.length - 1)
                {
                    if (args[i].equals("-i") || args[i].equals("-act_ior") || args[i].equals("--act_ior"))
                    {
                        activatorIOR = args[++i];
                    }
                    else if (args[i].equals("-f") || args[i].equals("--act_data"))
                    {
                        if (newFile)
                        {
                            System.out.println("Data file name not appropriate if new file specified");
                            System.exit(0);
                        }
                        else
                        {
                            dataFile = args[++i];
                            Environment.setProperty("syrimex.imr.act_data_file", dataFile);
                        }
                    }
                    else if (args[i].equals("-b") || args[i].equals("--act_backup"))
                    {
                        Environment.setProperty("syrimex.imr.act_backup_file", args[++i]);
                    }
                }
                else
                {
                    usage();
                }

                i++;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            usage();
        }


        // set up some defaults if necessary

        if (activatorIOR == null)
        {
            // no IOR file specified on the command line
            activatorIOR = Environment.getProperty("syrimex.imr.activator_ior_file");

            // The command line value takes precedence, then the property. With neither, usage
            // exits the process.
            if (activatorIOR == null)
            {
                // no IOR file specified
                System.out.println("IOR file name for Activator not known");
                usage();
            }
        }

        // orb must be set before the constructor runs. props stays null, so only args configure
        // the ORB here.
        orb = org.omg.CORBA.ORB.init(args, props);

        try
        {
            // The constructor returns only after orb.run() ends. Setup failures are printed, and
            // main then returns.
            new ActivatorImpl();
        }
        catch (Exception ex)
        {
            System.out.println("Exception starting the Activator");
            ex.printStackTrace();
        }
    }

    /**
     * Always ends the process with status 0, even when it is called for bad arguments.
     */
    private static void usage()
    {
        String separator = "--------------------------------------------------------------";


        System.out.println(separator);
        System.out.println("Usage:                                                        ");
        System.out.println();
        System.out.println(" [ -i | --act_ior ] <filename> The filename for the IOR for   ");
        System.out.println("                               this Activator                 ");
        System.out.println(separator);
        System.out.println();
        System.out.println(" [ -f | --act_data ] <filename>The filename to be used for    ");
        System.out.println("                               data persistence for this      ");
        System.out.println("                               Activator                      ");
        System.out.println(separator);
        System.out.println("[ -b | --act_backup ] <filename> The filename in which the   ");
        System.out.println("                               Activator data is to be       ");
        System.out.println("                               backed up - if required       ");
        System.out.println(separator);
        System.out.println("[ -n | --act_new ]            If set a new file will be      ");
        System.out.println("                               created for the Activator data");
        System.out.println("                               - if not set data in any      ");
        System.out.println("                               existing file will be loaded  ");
        System.out.println(separator);
        System.out.println(" [ -h | --help ]               Displays this help             ");
        System.out.println(separator);
        System.exit(0);
    }


    /**
     * Thread which handles the shutdown of the Activator
     */

    protected class Shutdown extends Thread
    {
        public void run()
        {
            if (logger.isDebugEnabled())
                logger.info("ImR Activator: Shutting down");

            // shutdown the ORB - wait until all requests have finished
            synchronized(this)
            {
                // Runs on the hook thread and waits for requests in progress before the ORB stops.
                ActivatorImpl.this.shutdown(true);
            }
        }
    }
}

package org.syrimex.imrutility.imr;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

import org.apache.avalon.framework.logger.Logger;
import org.syrimex.imrutility.imr.persistence.FilePersistence;
import org.syrimex.imrutility.imr.persistence.RepositoryData;
import org.syrimex.imrutility.imr.policy.LBPolicy;
import org.syrimex.imrutility.imr.util.IMRLocator;
import org.syrimex.imrutility.imr.util.MulticastEvent;
import org.syrimex.imrutility.imr.util.MulticastListener;
import org.syrimex.imrutility.imr.util.MulticastServer;
import org.syrimex.orb.CDRInputStream;
import org.syrimex.orb.CDROutputStream;
import org.syrimex.poa.POA;
import org.syrimex.util.Debug;
import org.syrimex.util.Environment;
import org.omg.CORBA.INTERNAL;
import org.omg.CORBA.LongHolder;
import org.omg.CORBA.ORB;
import org.omg.CORBA.ORBPackage.InvalidName;
import org.omg.CORBA.Policy;
import org.omg.PortableServer.IdAssignmentPolicyValue;
import org.omg.PortableServer.LifespanPolicyValue;
import org.omg.PortableServer.POAHelper;
import org.omg.PortableServer.POAManagerPackage.AdapterInactive;
import org.omg.PortableServer.POAPackage.AdapterAlreadyExists;
import org.omg.PortableServer.POAPackage.InvalidPolicy;
import org.omg.PortableServer.POAPackage.ObjectAlreadyActive;
import org.omg.PortableServer.POAPackage.ServantAlreadyActive;
import org.omg.PortableServer.POAPackage.ServantNotActive;
import org.omg.PortableServer.POAPackage.WrongPolicy;


/** The implementation class for the Repository.  The Repository contains the
 *  details of servers which have been registered with it.
 */
public class RepositoryImpl
    extends
        RepositoryAdminPOA
    implements
        MulticastListener
{
    
    /** The data held by the Repository.
     */
    protected 
        RepositoryData repData = null;
    
    /** Object Request Broker.
     */
    protected static 
        ORB orb;
    
    /**The file name for the IOR of the Implementation Repository.
     */
    protected static 
        String iorfile;
    
    /** Flag to indicate if the Implementation repository is new.
     */
    protected static
        boolean newFile = false;
    
    /** The time of the last activity of each running server, indexed by
     *  server id.
     */
    protected
        HashMap activityTable = new HashMap();
    
    /**The value for activeTimout for when 'aliveness policy' is set to
     * ON_EXPIRY.
     */
    private
        int activeTimeout = 120000;
    
    /** Indicator of whether automatic regsitration of servers is allowed.
     */
    private 
        boolean allowAuto = false;
    
    /**Indicator of whether servers are to be pinged for availability.
     */
    private
        boolean checkAlive = false;
    
    /**Indicator of whetherother IMRs are to be checked for the location of a
     * server.
     */
    private
        boolean checkOtherImRs = true;
    
    /** The policy with respect to the Repositories ping policy for servers.
     */
    private
        AlivenessPolicy aliveness;
    
    /**The Implementation Repository's id.
     */
    private
        long id;
    
    /**The multicast server which answers requests for the reference of this
     * Implementation Repository.
     */
    private
        MulticastServer ms;
    
    /**The activators for servers registered with the Implementation
     * Repository.
     */
    private
        final HashMap activators = new HashMap();
    
    /**The servers which are currently running.
     */
    private
        final HashMap runningServers = new HashMap();
        
    /**The POANameKeys of POAs which are currently runn by the servers.
     */
    private
        final HashMap runningPOAs = new HashMap();
    
    /** Timer for aliveness execution.
     */
    private
        Timer timer;
        
    /**Indicator of whether the ping task has been scheduled.
     */
    private
        boolean pinging = false;
        
    /**The heartbeat value for the Implementation Repository.
     */
    private
        int heartbeat;
        
    /**The UDP port number on which multicasting is conducted.
     */
    private
        int udpPort = 0;
        
    /**The endpoints at which the Implementation Repository is listening.
     */
    private
        EndpointProfile[] imrEndpoints;
    
    /**The maximum number of pings to be used for cheking the activity of a 
     * server.
     */
    private static final 
        int maxPings = 1;
    
    /**The thread in which data are written to the data file.
     */
    private
        Write writeThread;

    /**Indicator for whether data needs to be written to the data file.
     */
    private 
        boolean writePending;
    
    /**The shutdown thread for the Implementation Repository.
     */
    private
        Shutdown shutdownThread;
    
    /**The logger for the general details.
     */
    private final
        Logger logger;
    
    /**The logger for the details of the state of the Implementation Repository.
     */
    private final
        Logger stateLogger;
        
    /**The logger for the details of the location of servers by the 
     * Implementation Repository.
     */
    private final
        Logger locateLogger;
        
    /**The 'random' generator for ids.
     */
    private
        final Random idGenerator = new SecureRandom();
    
    
    /**Implementation Repository object.
     */
    private 
        org.omg.CORBA.Object imrObj;

    /**
     * <code>persistence</code> is a delegate class handling the actual
     * data persistence.
     *
     *
     */
    private final FilePersistence persistence = new FilePersistence();


   
    /** The Implementation Repository implementation constructor takes not
     * parameters.
     * @exception InvalidName - thrown if the root POA is not found
     * @exception AdapterAlreadyExists - thrown if an adapter exists that
     * has the same id
     * @exception ServantAlreadyActive
     * @exception ServantNotActive
     * @exception AdapterInactive
     * @exception FileNotFoundException
     * @exception WrongPolicy
     * @exception InvalidPolicy
     * @exception ObjectAlreadyActive
    **/
    public RepositoryImpl()
        throws 
            InvalidName,
            AdapterAlreadyExists,
            ServantAlreadyActive,
            ServantNotActive,
            AdapterInactive,
            FileNotFoundException,
            WrongPolicy,
            InvalidPolicy,
            ObjectAlreadyActive
    {   
        String identifier;
        
        logger = Debug.getNamedLogger("syrimex.imr");
        stateLogger = Debug.getNamedLogger("syrimex.imr.state");
        locateLogger = Debug.getNamedLogger("syrimex.imr.locate");
        
        // init() must run before the POA set-up because it reads the aliveness, multicast and
        // data-file settings, and loads or creates repData, which later calls depend on.
        init();        
        identifier = Environment
            .getProperty("syrimex.imr.identifier");
        
        Environment.isImR(true);
        org.omg.PortableServer.POA rootPOA =
            POAHelper
                .narrow(orb.resolve_initial_references("RootPOA"));    
        
        Policy[] policies = new Policy[2];
        policies[0] = rootPOA.create_lifespan_policy
            (LifespanPolicyValue.PERSISTENT);            
        
        // A configured identifier needs USER_ID so the servant can be activated under that fixed
        // object id. Without one, the POA assigns the id itself.
        if (identifier == null || identifier.length() == 0)
            policies[1] = rootPOA.create_id_assignment_policy
                (IdAssignmentPolicyValue.SYSTEM_ID);
        else
            policies[1] = rootPOA.create_id_assignment_policy
                (IdAssignmentPolicyValue.USER_ID);
            
        org.omg.PortableServer.POA imrPOA =
            rootPOA.create_POA("IMRPOA", rootPOA.the_POAManager (), policies);
        
        // The policy objects are only needed while create_POA runs, so they are destroyed straight
        // afterwards.
        for (int i = 0; i < policies.length; i++)
            policies[i].destroy();

        if (identifier != null && identifier.length() != 0)   
        {
            if (logger.isDebugEnabled())
                logger.debug("Using identifier " + identifier);
            
            // With a fixed id and the PERSISTENT lifespan policy, the repository keeps the same
            // object key across restarts, so clients holding an older reference can still reach
            // it.
            imrPOA.activate_object_with_id (identifier.getBytes(), this);
        }
        else
            imrPOA.activate_object(this);
        
        // The IOR file is opened before the reference is created. If iorfile cannot be opened,
        // FileNotFoundException ends construction before the POA manager is activated.
        PrintWriter pw =
            new PrintWriter (new FileOutputStream (new File (iorfile)));
            
        imrObj = imrPOA.servant_to_reference(this);
        
        // The root POA manager also manages IMRPOA, since IMRPOA was created with it; activating
        // it starts request dispatch for the repository.
        rootPOA.the_POAManager().activate();
        
        String objString = orb.object_to_string(imrObj);
        
        ((org.syrimex.orb.ORB)orb).addObjectKey
            ("ImplementationRepository", objString);
        
        pw.println (objString);
        pw.flush();
        pw.close();
        // imrEndpoints is filled only after activation, and every registerPOA returns these
        // endpoints to the server that is registering.
        imrEndpoints = ((POA)rootPOA).getEndpoints();

        // orb.run() blocks until the ORB shuts down, so the constructor does not return while the
        // repository is serving requests.
        orb.run();
    }
        
    private void init()
    {
        String temp = null;
        
        timer = new Timer();
        
        shutdownThread = new Shutdown();
        shutdownThread.setDaemon(true);
        shutdownThread.setName("IMR Shutdown Thread");
        Runtime.getRuntime().addShutdownHook(shutdownThread);
        
        writeThread = new Write();
        writeThread.setName("IMR Write Thread");
        writeThread.setDaemon(true); 
        
        AlivenessPolicy ap = AlivenessPolicy.from_int
            (Environment.getAlivenessPolicy());
        
        // With PING the heartbeat property is required; an unset value throws INTERNAL and aborts
        // start-up. A non-numeric value makes parseInt throw NumberFormatException.
        if (ap.value() == AlivenessPolicy._PING)
        {
            temp = Environment.getProperty("syrimex.imr.heartbeat");
            
            if (temp == null)
            {
                if (logger.isDebugEnabled())
                    logger.error
                        ("AlivenessPolicy is PING but heartbeat is not set");
                
                throw new INTERNAL
                    ("AlivenessPolicy is PING but heartbeat is not set");
            }
                    
            heartbeat = Integer.parseInt(temp);
        }
        else if (ap.value() == AlivenessPolicy._ON_EXPIRY)
        {
            temp = Environment.getProperty("syrimex.imr.active_server_timeout");
        
            // Under ON_EXPIRY a missing or empty property keeps the default of 120000 ms (two
            // minutes).
            if (temp != null && temp.length() > 0)
                activeTimeout = Integer.parseInt(temp);
        }
        
        // aliveness(ap) schedules timer tasks, so heartbeat and activeTimeout must already be set
        // here. Otherwise the PING task is never scheduled when heartbeat is 0, and the expiry
        // task uses the default timeout.
        aliveness(ap);
        
        temp = Environment.getProperty("syrimex.imr.allow_auto_register");
        
        if (temp != null)
            allowAuto = temp.equalsIgnoreCase("on");
        
        udpPort = Environment.getIntPropertyWithDefault
            ("syrimex.imr.udp_port", 0);
        
        // The multicast server is started only for a positive UDP port; the default of 0 disables
        // multicast discovery of this repository.
        if (udpPort > 0)
            initMulticast();
        
        // Existing data is loaded before the write thread starts, so the first write stores the
        // pruned data instead of overwriting the file with an empty repository.
        if (!newFile)
        {
            populateData();
            writeThread.start();
            
            synchronized (writeThread)
            {
                writeThread.notifyAll();
            }
        }
        else
        {
            repData = new RepositoryData();
            writeThread.start();
        }
    }
    
    private void populateData()
    {
        populateServers();
        populatePOAs();
        populateActivators();
    }
    
    private void populateServers()
    {
        ArrayList alist = null;
        // The data read from persistence replaces repData in full. Servers and POAs are then
        // rebuilt from it, and their order matters: POAs are matched against runningServers.
        repData = persistence.read();
        
        Map servers = repData.getServers();
        
        Iterator iter = servers.entrySet().iterator();
        
        while(iter.hasNext())
        {
            Map.Entry entry = (Map.Entry)iter.next();
            Long sID = (Long)entry.getKey();
            
            ServerRecord srecord = (ServerRecord)entry.getValue();
            
            try
            {
                // A dead server fails the narrow (of a derived type) as well as the ping.
                Server srv =
                    ServerHelper.narrow(orb.string_to_object(srecord.srv));
                
                // Each stored server is pinged once. Only servers that answer are treated as
                // running and get a fresh activity time.
                srv.ping(0);
                
                RunningServer rserver =
                    new RunningServer
                        (srv, System.currentTimeMillis(), srecord.pnKey.getImplName());
                
                runningServers.put(sID, rserver);
                activityTable.put(sID, new Long(System.currentTimeMillis()));
            }
            
            catch(Exception ex)
            {
                if (alist == null)
                    alist = new ArrayList();
                
                alist.add(sID);
                
                // A server that fails the ping is removed; the loop goes on with the next one.
                continue;
            }
        }
        
        // Removal waits until iteration is over, so the servers map is not changed while its
        // iterator is still in use.
        if (alist != null)
            repData.removeServers(alist);
    }
    
    private void populatePOAs()
    {
        POANameKey pnkey = null;
        ArrayList pset = null;
        ArrayList alist = null;
        
        Map poas = repData.getPOAs();
        
        Iterator iter = poas.entrySet().iterator();
        
        while(iter.hasNext())
        {
            Map.Entry entry = (Map.Entry)iter.next();
            pnkey = (POANameKey)entry.getKey();
            HashSet set = (HashSet)entry.getValue();
            pset = null;
            
            Iterator siter = set.iterator();
            
            while(siter.hasNext())
            {
                POARecord prec = (POARecord)siter.next();
                // A POA record is restored only if its server id came back as running in
                // populateServers.
                RunningServer rsrv = (RunningServer)runningServers.get(new Long(prec.id));
                
                if (rsrv != null)
                {
                    EndpointProfile[] endpoints = prec.endpoints;
                    
                    if (endpoints != null)
                    {
                        RegistrationInfo reg =
                            new RegistrationInfo(pnkey.getImplName(), endpoints, rsrv.srv);
                        
                        RunningPOA rpoa = new RunningPOA(reg, prec.id);
                        
                        if (pset == null)
                            pset = new ArrayList();
                            
                        pset.add(rpoa);
                    }
                }
            }
            
            // A POA name with no surviving server entry is removed from the stored data.
            if (pset != null)
                runningPOAs.put(pnkey, pset);
            else
            {
                if (alist == null)
                    alist = new ArrayList();
                    
                alist.add(pnkey);
            }
        }
        
        if (alist != null)
            repData.removePOAs(alist);
    }
    
    private void populateActivators()
    {
        Map acts = repData.getActivators();
        
        Map map = null;
        
        Iterator iter = acts.entrySet().iterator();
        
        while(iter.hasNext())
        {
            Map.Entry entry = (Map.Entry)iter.next();
            Long key = (Long)entry.getKey();
            // The stored activators map holds stringified IORs; an IOR that cannot be turned back
            // into an Activator is dropped from repData.
            String actIOR = (String)entry.getValue();
            
            try
            {
                Activator act =
                    ActivatorHelper.narrow(orb.string_to_object(actIOR));
                    
                activators.put(key, act);
            }
            
            catch(Exception ex)
            {
                if (map == null)
                    map = new HashMap();
                
                map.put(key, actIOR);
            }
        }
        
        if (map != null)
            repData.removeActivators(map);
    }
    
    private void initMulticast()
    {            
        try
        {
            ms = new MulticastServer(udpPort);
            ms.addMulticastListener(this);
        }
        catch (Exception ex)
        {
            logger.warn("Failed to initialise MulticastServer", ex);
        }
    }
    
    /** Returns the activeTimeout for the Implementation Repository when the
     * AlivenessPolicy is set to ON_EXPIRY.  This is the value by which the
     * Implementation Repository ensures that a server, that has not been
     * active for the last active timeout milliseconds, is active before
     * returning a result from a location request.
     *
     * @return the activeTimeout for the Implementation Repository.
     */
    public
        int activeTimeout()
    {
        return activeTimeout;
    }
    
    /** Sets the activeTimeout for the Implementation Repository when the
     * AlivenessPolicy is set to ON_EXPIRY.  This is the value by which the
     * Implementation Repository ensures that a server, that has not been
     * active for the last active timeout milliseconds, is active before
     * returning a result from a location request.
     *
     * @param timeout the activeTimeout for the Implementation Repository.
     */
    public
        void activeTimeout
            (int timeout)
    {
        activeTimeout = timeout;
    }
    
    /** Returns the indicator for whether automatic registration of servers is
     * allowed, i.e. whether servers may register POAs for an implementation
     * which has not been registered with the Repository.
     *
     * @return the indicator for whether automatic registrations is allowed.
     */
    public
        boolean allowAuto()
    {
        return allowAuto;
    }
    
    /** Sets the indicator for whether automatic registration of servers is
     * allowed, i.e. whether servers may register POAs for an implementation
     * which has not been registered with the Repository.
     *
     * @param auto the flag for the indication of whether automatic 
     * registrations is allowed.
     */
    public
        void allowAuto
            (boolean auto)
    {
        allowAuto = auto;
    }
    
    /** Returns the indicator for whether the Implementation Repository should
     * actively ping servers to determine whether they are still running.
     *
     * @return the indicator for whether the Implementation Repository should
     * actively ping servers.
     */
    public
        boolean checkAlive()
    {
        return checkAlive;
    }
    
    /** Sets the indicator for whether the Implementation Repository should
     * actively ping servers to determine whether they are still running.
     *
     * @param check the indicator for whether the Implementation Repository 
     * should actively ping servers.
     */
    public
        void checkAlive
            (boolean check)
    {
        checkAlive = check;
    }
    
    /** Removes an implementation.  If the implementation is
     * currently active and has registered it's POAs then the ImplActive
     * exception is to be thrown.
     *
     * @param name the name details of the implementation.
     * @param act the Activator to to be used to start servers of the 
     * implementation, if required.
     *
     * @exception ImplActive the implementation has registered POAs which are
     * still running.
     * @exception NotFound the implementation has not been registered.
     */
    public
        void removeImpl
            (ServerName name, Activator act)
        throws
            ImplActive,
            NotFound
    {
        // An implementation name can map to several keys. Each key is checked and removed in turn,
        // so an exception part-way leaves the earlier keys already removed.
        POANameKey[] pnKey = POANameKey.serverNameToKeys(name);
        
        for(int i = 0; i < pnKey.length; i++)
        {
            if (runningPOAs.containsKey(pnKey[i]))
                throw new ImplActive();
                
            // When the name carries an implementation name, any running server of that
            // implementation blocks removal, even if none of its POAs are registered under this
            // key.
            if (name.discriminator() == true)
            {                    
                synchronized (runningServers)
                {
                    Iterator iter = runningServers.values().iterator();
                    
                    while (iter.hasNext())
                    {
                        RunningServer rsrv = (RunningServer)iter.next();
                        
                        if (rsrv.impl.equals(name.impl()))
                        {
                            throw new ImplActive();
                        }
                    }
                }
            }
            
            ImplRecord irec = repData.removeImpl(pnKey[i]);
            
            if (irec == null)                
            {
                stateLogger.error
                    (pnKey[i].toString() + " not found");
                
                throw new NotFound(pnKey[i].toString() + " not found");
            }
            
            if (stateLogger.isDebugEnabled())
                stateLogger.debug("IMR :: removing poa " + pnKey[i]);
        }

        // Setting writePending before the notify makes the write thread write again instead of
        // going back to wait().
        writePending = true;
        
        synchronized (writeThread)
        {
            writeThread.notifyAll();
        }
    }
    
    /** Adds an implementation.
     *
     * @param info the details of the implementation to be added.
     * @param act the Activator to to be used to start servers of the 
     * implementation, if required.
     *
     * @exception AlreadyRegistered the implementation has been previously
     * registered.
     */
    public
        void addImpl
            (ImplInfo info, Activator act)
        throws
            AlreadyRegistered
    {
        POANameKey[] pnKeys = POANameKey.serverNameToKeys(info.name);
        
        // The same ImplRecord instance is shared by every key derived from the name, so a later
        // change to activatorID affects all of them.
        ImplRecord irec = new ImplRecord(info.multiples, info.lbPolicy.value(),
            info.activation.value());
        
        for (int i = 0; i < pnKeys.length; i++)
        {   
            if (repData.getImpl(pnKeys[i]) != null)
                throw new AlreadyRegistered(info.name);

            if (act != null)
            {
                long aid = act.id();

                // An activator id of 0 is taken as unassigned; a fresh random id is generated and
                // written back to the activator.
                if (aid == 0)
                    aid = nextID();

                act.id(aid);
                irec.activatorID = aid;
                Long actID = new Long(aid);
                
                synchronized (activators)
                {
                    activators.put(actID, act);
                }
                
                // Activators are persisted by stringified IOR so populateActivators can rebuild
                // them after a restart.
                repData.addActivator(actID, orb.object_to_string(act));
            }

            repData.addImpl(pnKeys[i], irec);
        }
        
        writePending = true;
        
        synchronized (writeThread)
        {
            writeThread.notifyAll();
        }
    }
       
   /**Deregisters all of the POAs for which a specific server is the active
     * server with a specific id.
     *
     * @param id the id of the srver by which it is registered with the
     * Implementation Repository.
     * 
     * @exception NotFound no server with the specified id is found.
     */
    public
        void deregisterAll
            (long id)
        throws
            NotFound
    {
        boolean found = false;        
        
        // The iterator is taken before the runningPOAs lock is acquired. The put on the entry's
        // own key replaces only a value, so the map's structure does not change during iteration.
        Iterator iter = runningPOAs.entrySet().iterator();
        
        synchronized (runningPOAs)
        {
            while (iter.hasNext())
            {
                Map.Entry entry = (Map.Entry)iter.next();
                POANameKey pnkey = (POANameKey)entry.getKey();
                // Works on a clone so the removal does not touch the list that locate or
                // listServers may be reading, and the clone then replaces the old list.
                ArrayList activeServers = 
                    (ArrayList)((ArrayList)entry.getValue()).clone();
                
                Iterator siter = activeServers.iterator();
                
                while (siter.hasNext())
                {
                    RunningPOA rpoa = (RunningPOA)siter.next();
                    
                    // if found remove the entry from the iterator and enter
                    // modifed arraylist back in the hashtable
                    
                    if (rpoa.id == id)
                    {
                        siter.remove();
                        found = true;
                    }
                }
                
                // found stays true after the first match, so every later key is also re-put with
                // its clone. That is harmless, because those clones are unchanged copies.
                if (found)
                    runningPOAs.put(pnkey, activeServers);
            }
        }       
        
        synchronized (runningServers)
{            
            // A server id with no POAs left still counts as found if it was running, so the server
            // record is deleted and the call does not throw.
            if (runningServers.remove(new Long(id)) != null)
                found = true;
}            

        if (found)
        {
            writePending = true;
            repData.removeServer(id);
            
            synchronized (writeThread)
            {
                writeThread.notifyAll();
            }
            
            return;
        }
        
        throw new NotFound();
    }
    
    /** Returns the information for a server by which requests for the
     * specified POAs are channeled.  The Implementation Repsoitory finds the 
     * required server and returns its registration details.
     *
     * @param impl - the implementation name.
     * @param poas - the POAs for whcih the location is required.
     *
     * @return the array of endpoint profiles for the location of the
     * servers for the requested POAS.
     */
    public
        EndpointProfile[] locate
            (String impl, String[] poas)
    {
        ArrayList activeServers = null;
        EndpointProfile[] endpoints = null;
        long oldID = 0;
        boolean found = false;  
        RunningPOA prec = null;
        boolean tryStart = false;
        POANameKey pnKey = new POANameKey (impl, poas);
        
        synchronized (runningPOAs)
        {
            activeServers = (ArrayList)runningPOAs.get(pnKey);
        }
        
        if (activeServers != null && activeServers.size() > 0)
        {
            if (locateLogger.isDebugEnabled())
                locateLogger.debug
                    ("Found " + activeServers.size() + " servers for " + 
                    pnKey.toString());
            
            // With a single server, a ping happens only when checkAlive is on. A failed ping
            // deregisters that server and allows other repositories and the activator to be tried.
            if (activeServers.size() == 1)
            {
                prec = (RunningPOA)activeServers.get(0);
                oldID = prec.id;
                
                if (checkAlive())
                {
                    if (locateLogger.isDebugEnabled())
                        locateLogger.debug
                            ("Checking if server alive for " + pnKey.toString());
                    
                    try
                    {
                        ((RunningServer)runningServers.get(new Long(prec.id)))
                            .srv.ping(0);
                        
                        found = true;
                    }
                    catch (Exception ex)
                    {
                        try
                        {
                            deregisterAll(oldID);
                        } catch (NotFound nf) {
                            if (locateLogger.isDebugEnabled())
                                locateLogger.debug
                                    ("Unexpected NotFound exception");
                        }
                        
                        if (checkOtherImRs)
                            tryStart = true;
                    }
                }
                else            
                    found = true;
            }
            else
            {
                // With several servers, the load-balancing policy picks one. Any failure leaves
                // found false, so the fallbacks below are tried.
                try
                {
                    prec = applyLoadBalancing(activeServers, pnKey);
                    found = true;
                }
                catch (StartupFailed sf)
                {
                    if (locateLogger.isDebugEnabled())
                        locateLogger.debug(sf.reason);
                }
                catch (Exception ex)
                {
                    if (locateLogger.isDebugEnabled())
                        locateLogger.debug
                            ("Exception locating server " + ex);
                }
            }
        }
        else            
            tryStart = true;
        
        // Other repositories are asked first; the local activator is used only if they return
        // nothing.
        if (!found && checkOtherImRs)
            endpoints = checkOtherImRs(impl, poas);
        
        if (!found &&
            (endpoints == null || endpoints.length == 0) && tryStart)
        {              
            try
            {
                prec = startProcess(pnKey);
            }
            catch (Exception ex)
            {
                if (locateLogger.isDebugEnabled())
                    locateLogger.debug("Exception starting "
                        + pnKey.toString(), ex);
            }
            
            if (prec != null)
                found = true;
        }
        
        if (found)
        {
            if (locateLogger.isDebugEnabled())
                locateLogger.debug
                    ("Found Server id " + prec.id + " - getting endpoints");
            
            endpoints = prec.reg.endpoints;
        }        
        
        // Callers always get an array, never null; an empty array means the server was not found.
        if (endpoints == null)
            endpoints = new EndpointProfile[0];
        
        return endpoints;
    }
    
    /** The functionality provided in an IMR may not be sufficient to locate
     * a server.  It may have to check other IMRs in other domains to get the
     * location.  This is performed by the calling check OtherImr requests
     * which result in a remote imrLocateRequest being made.
     *
     * @param impl the implementation name of the server.
     * @param poas the name of the POAs which the server is managing.
     * @return the array of endpoint profiles for the location of the
     * server.
     */
    public 
        EndpointProfile[] imrLocateRequest
            (String impl, String[] poas)
    {
        if (locateLogger.isDebugEnabled())
            locateLogger.debug("Received request from other IMR");
        
        // Turns off forwarding while answering another repository, so two repositories do not keep
        // forwarding one request to each other. The field is shared, so any concurrent locate also
        // skips forwarding until it is reset.
        checkOtherImRs = false;
                   
        EndpointProfile[] endpoints = locate(impl, poas);
        
        checkOtherImRs = true;
                  
        return endpoints;
    }
    
    /** Registers a POA for an implementation.
     *
     * @param lid holder for the id of the server; set to the id under which
     * the POA has been registered.
     * @param poas the name of the POAs to be registered with the repository.
     * @param reg the registration details for the server.
     * @param endpoints the endpoints with which the server registered it's POAs.
     * @exception NotFound no repository entry has been registered for the
     * implementation.
     * @exception ImplActive the server for the implementation is already 
     * active.
     * @exception AlreadyRegistered the POA has already been registered for
     * the server.
     */
    public
        void registerPOA
            (LongHolder lid,
            String[] poas,
            Registration reg,
            EndpointProfileSeqHolder endpoints)
        throws
            NotFound,
            ImplActive,
            AlreadyRegistered
    {
        POANameKey pnKey = new POANameKey ("", poas);
        RegistrationInfo regInfo = null;
        ImplRecord irec = null;
        ArrayList regServers = null;
        POANameKey ipnKey = null;
        long longID = lid.value;
        
        // The repository's own endpoints are returned to the registering server on every path,
        // including the ones that throw.
        endpoints.value = imrEndpoints;
        
        // A registration that carries full details uses them directly. Otherwise a prior server id
        // is needed to look up the earlier RegistrationInfo.
        if (!reg.discriminator())
        {
            pnKey = new POANameKey (reg.reg().impl, poas);
            regInfo = reg.reg();
        }
        else if (longID != -1 && longID != 0)
        {
            RunningServer rsrv = (RunningServer)runningServers.get(new Long(longID));
            
            if (rsrv != null)
                pnKey = new POANameKey (rsrv.impl, poas);
            else
                pnKey = new POANameKey ("", poas);
            
            regServers = 
                (ArrayList)runningPOAs.get(pnKey);
            
            if (regServers != null)
            {
                Iterator iter = regServers.iterator();
                
                while (iter.hasNext())
                {
                    RunningPOA rpoa = (RunningPOA)iter.next();
                    
                    if (rpoa.id == lid.value)
                    {
                        regInfo = rpoa.reg;
                        break;
                    }
                }
            }
        }
        
        // With a discriminated registration and an id of 0 or -1, regInfo stays null and NotFound
        // is thrown.
        if (regInfo == null)
        {
            stateLogger.error
                ("Registration details not held for " + pnKey.toString());
            
            throw new NotFound("Registration details not held for " + pnKey.toString());            
        }
        
        if (stateLogger.isDebugEnabled())
            stateLogger.debug("RegisterPOA and registering " + pnKey.toString());
        
        // Implementation records are keyed by implementation name, or by the POA names when there
        // is none (see getIPOANameKey).
        ipnKey = getIPOANameKey(pnKey);
        
        irec = repData.getImpl(ipnKey);
        
        if (irec == null)
        {
            if (!allowAuto)
            {
                stateLogger.error
                    ("Implementation not found and not auto allowed: "
                    + pnKey.toString());
                    
                throw new NotFound
                    ("Implementation not found and not auto allowed: "
                    + pnKey.toString());
            }
            
            // Auto-registration passes RANDOM load balancing and NORMAL activation, and
            // internalRegisterPOA also creates the implementation record.
            lid.value =                 
                internalRegisterPOA(ipnKey, pnKey, regInfo, LoadBalancingPolicy._RANDOM,
                    ActivationMode._NORMAL, longID);
        }
        else
        {
            if (regServers == null)
                regServers = 
                    (ArrayList)runningPOAs.get(pnKey);
            
            if (regServers != null &&
                regServers.size() > 0)
            {
                if (irec.multiples)                    
                    lid.value =                     
                        internalRegisterPOA(ipnKey, pnKey, regInfo,
                            irec.lb_policy, irec.mode, longID);
                else
                {
                    RunningPOA rpoa = (RunningPOA)regServers.get(0);
                    boolean remap = false;
                    
                    // Re-registering with the same id as the current holder counts as a restart of
                    // that server, not as a duplicate.
                    if (longID == rpoa.id)
                        remap = true;
                    else
                    {
                        try
                        {
                            rpoa.reg.srv.ping(0);
                        }
                        
                        catch(Exception ex)
                        {
                            deregisterAll(rpoa.id);
                            remap = true;
                        }
                    }
                    
                    if (!remap)
                    {
                        stateLogger.error
                            ("Implementation already active: Duplicates not allowed: "
                            + pnKey.toString());
                    
                        throw new ImplActive
                            ("Implementation already active: Duplicates not allowed: "
                            + pnKey.toString());
                    }
                        
                    lid.value =                         
                        internalRegisterPOA(ipnKey, pnKey, regInfo,
                            irec.lb_policy, irec.mode, longID);
                }
            }
            else                
                lid.value =                     
                    internalRegisterPOA(ipnKey, pnKey, regInfo,
                        irec.lb_policy, irec.mode, longID);
        }
    }
        
    /** deregisterPOA removes the POA from the repository.
     *
     * @param lid - the id of the server for the POA.
     * @param poas - the name of the POAs which for which the registration is
     * to be removed.
     *
     * @exception NotFound - no POA could be found with the specified name.
     */
    public
        void deregisterPOA
            (long lid, String[] poas)
        throws
            NotFound
    {
        RunningServer rsrv =
            (RunningServer)runningServers.get(new Long(lid));
        
        if (rsrv != null)
        {
            POANameKey pnkey = new POANameKey(rsrv.impl, poas);
            ArrayList activeServers = (ArrayList)runningPOAs.get(pnkey);
            
            if (activeServers == null)
                throw new NotFound(); 
                
            // The iterator is taken outside the lock; concurrent changes to this list can cause
            // ConcurrentModificationException during the loop.
            Iterator iter = activeServers.iterator();
            
            synchronized (runningPOAs)
            {
                while (iter.hasNext())
                {
                    RunningPOA rpoa = (RunningPOA)iter.next();
                
                    // if found remove the entry
                
                    if (rpoa.id == lid)
                    {
                        iter.remove();
                    }
                }
            }
            
            writePending = true;
            // The persisted POA record is removed even if no running entry matched lid.
            repData.removePOA(lid, pnkey);
            
            synchronized (writeThread)
        {
                writeThread.notifyAll();
        }
            
            return;
        }
        
        throw new NotFound();
        
    }
    
    /** nextID generates the next ID for a POA.
    *
    * @return the long value for the next POA id.
    **/
    public
        long nextID()
    {
        // Ids come from SecureRandom with no uniqueness check; internalRegisterPOA treats 0 and -1
        // as "no id", and this method does not exclude them.
        return idGenerator.nextLong();
    }
    
    /** Returns the policy with respect to the Implementation Repository's
     * ping policy for servers.
     *
     * @return the policy with respect to the Implementation Repository's
     * ping policy for servers.
     */
    public
        AlivenessPolicy aliveness()
    {
        return aliveness;
    }
    
    /** Sets the policy with respect to the Implementation Repository's
     * ping policy for servers.
     *
     * @param policy the policy with respect to the Implementation Repository's
     * ping policy for servers.
     */
    public
        void aliveness
            (AlivenessPolicy policy)
    {
        aliveness = policy;
        
        // Under PING the task is scheduled once; pinging stops a second call from adding another
        // repeating task. The task runs at once and then every heartbeat milliseconds.
        if (aliveness.value() == AlivenessPolicy._PING && heartbeat > 0)
        {
            if (!pinging)
            {
                timer.schedule(new PingTask (), 0, heartbeat);
                pinging = true;
            }
        }
        else if (aliveness.value() == AlivenessPolicy._ON_EXPIRY)
            timer.schedule(new ActivityTask (), 0, activeTimeout);
        else if (aliveness.value() == AlivenessPolicy._ON_LOOKUP)
            checkAlive(true);   
    }

  /** Shuts down the implementation indicating to the clients not to expect
         * any more calls.
         *
         * @param wait - when _true_, hold this call until shutdown is complete.
         * When _false_, return immediately.
         */
    public
        void shutdown
            (boolean wait)
    {
        // Sets done and wakes the write thread under its monitor, so the writer leaves wait() and
        // does one last write before exiting.
        synchronized (writeThread)
{
            writeThread.shutdown();
            writeThread.notifyAll();
}
        
        timer.cancel();
        
        if (ms != null)
        {
            ms.removeMulticastListener(this);
            ms.close();
            ms = null;
        }
        
        // The backup is taken after the write thread has been told to stop; it captures repData as
        // it stands in memory at this point.
        persistence.backup(repData);
        
        if (orb != null)
            orb.shutdown(wait); 
    }
    
    /** heartbeat sets the heartbeat for the Implementation Repository's
     * policy with respect to pinging servers.
     *
     * @param beat the value of the repsitory's heartbeat.
     */
    public 
        void heartbeat
            (int beat)
    {
        heartbeat = beat;
    }
    
    /** heartbeat returns the heartbeat for the Implementation Repository's
     * policy with respect to pinging servers.
     *
     * @return the value of the repsitory's heartbeat.
     */
    public
        int heartbeat()
    {
        return heartbeat;
    }
    
    /** id returns the id of the Repository.
     *
     * @return the id of the Repository.
     */
    public
        long id()
    {
        return id;
    }
    
    /** id sets the id of the Repository.
     *
     * @param id_ the id of the Repository.
     */
    public
        void id
            (long id_)
    {
        id = id_;
    }
    
    /** registerIMR receives IMR registration details.  Not yet implemented.
     *
     * @param rep the details of the other Implementation Repository for
     * registration with this Repository.
     */
    public
        void registerIMR
            (Repository rep)
    {
        throw new RuntimeException("NYI");
    }
    
    /** Records a ping received from a specific server.
     *
     * @param sid the id of the server as registered with the Repository.
     */
    public
        void ping
            (long sid)
    {
        if (logger.isDebugEnabled())
            logger.debug("Got pinged by server " + sid);
        
        synchronized (activityTable)
        {
            if (runningServers.containsKey(new Long(sid)))
                activityTable.put(new Long(sid), new Long(System.currentTimeMillis()));
            else
            {
                if (logger.isDebugEnabled())
                    logger.debug
                        ("IMR Got pinged by unknown server :: id " + sid);
            }
        }
    }
   
    /** Lists the details of the POAs running on a specific server.
     *
     * @param server the id of the server for which the POA details
     * are required.
     *
     * @return the details of the running POAs.
     */
    public
        POAInfo[] listPOAs
            (long server)
    {
        POAInfo pinfo = null;
        ImplRecord irec = null;
        ArrayList arrayList = new ArrayList();
        Iterator iter = runningPOAs.entrySet().iterator();
        
        while (iter.hasNext())
        {
            Map.Entry entry = (Map.Entry)iter.next();
            POANameKey pnKey = (POANameKey)entry.getKey();
            ArrayList rpoas = (ArrayList)entry.getValue();
            Iterator poaIter = rpoas.iterator();
            
            while (poaIter.hasNext())
            {
                RunningPOA rpoa = (RunningPOA)poaIter.next();
                
                if (rpoa.id == server)
                {
                    POANameKey ipnKey = getIPOANameKey(pnKey);
                    irec = repData.getImpl(ipnKey);
                    
                    if (irec != null)
                    {
                        LoadBalancingPolicy lb_policy = 
                            LoadBalancingPolicy.from_int(irec.lb_policy);	
                        pinfo = new POAInfo(pnKey.toString(), lb_policy);
                        arrayList.add(pinfo);
                    }
                    else
                    {
                        if (logger.isDebugEnabled())
                            logger.warn
                                ("Listing POAS and implementation details not "
                                + " found for " + pnKey.toString());
                    }
                }
            }
        }
        
        POAInfo[] pinfos = new POAInfo[arrayList.size()];
        return (POAInfo[] )arrayList.toArray(pinfos);
    }

    /** listServers returns details of all the servers which have active
     * POAs.
     *
     * @return the details of the running servers.
     */
    public
        ServerInfo[] listServers(ServerName sname)
        throws
            NotFound
    {
        ServerInfo[] sinfos = null;       
        Server srv = null;
        boolean hasImpl = false;
        // Only the NONE policy makes servers with no activity entry report state 2; any other
        // policy reports them as state 1.
        boolean aliveCheck = (aliveness.value() != AlivenessPolicy._NONE);
        POANameKey[] keys = null;
        ArrayList arrayList = new ArrayList();
        Iterator iter = runningPOAs.entrySet().iterator();
        ArrayList serverIDs = new ArrayList();
        Long serverID = null;
        
        if (sname.discriminator() == true)
            hasImpl = true;
        else
            keys = POANameKey.serverNameToKeys(sname);
            
        while(iter.hasNext())
        {
            Map.Entry map = (Map.Entry)iter.next();
            POANameKey key = (POANameKey)map.getKey();
            ServerInfo sinfo;
            
            if (hasImpl)
            {
                if (sname.impl().equals(key.getImplName()))
                {
                    ArrayList rpoas = (ArrayList)map.getValue();
                    Iterator poaIter = rpoas.iterator();
                    
                    while(poaIter.hasNext())
                    {
                        RunningPOA rpoa = (RunningPOA)poaIter.next();
                        serverID = new Long(rpoa.id);
                        
                        // In implementation-name mode the server ids are de-duplicated across
                        // POAs. In key mode a server with several matching POAs is listed more
                        // than once.
                        if (!serverIDs.contains(serverID))
                        {
                            serverIDs.add(serverID);
                            sinfo = new ServerInfo(rpoa.id,
                                getServerState(rpoa.id, aliveCheck), rpoa.reg.srv);
                            arrayList.add(sinfo);
                        }
                    }
                }
            }
            else
            {   
// The keys are looked up directly in runningPOAs, so one pass of the outer loop is enough.
for (int i = 0; i < keys.length; i++)
{
            ArrayList rpoas = (ArrayList)runningPOAs.get(keys[i]);
            
                if (rpoas != null)
                {                    
                    Iterator poaIter = rpoas.iterator();
                    
                    while (poaIter.hasNext())
                    {
                        RunningPOA rpoa = (RunningPOA)poaIter.next();
                        sinfo = new ServerInfo(rpoa.id,
                                getServerState(rpoa.id, aliveCheck), rpoa.reg.srv);
                        arrayList.add(sinfo);
                    }
                }
            }
            break;
        }
        }
        
        sinfos = new ServerInfo[arrayList.size()];
        return (ServerInfo[] )arrayList.toArray(sinfos);
    }
    
    /** Shutting down a server is not supported; this call has no effect.
     *
     * @param server the id of the server by which it is registred with the 
     * Repository.
     */
    public
        void shutdownServer
            (long server)
    {   
    }
    
    
    private ServerState getServerState(long id, boolean aliveCheck)
    {
        // ACTIVE when the server has an activity entry, otherwise INACTIVE when aliveness
        // checking is on, else UNKNOWN.
        ServerState active = ServerState.UNKNOWN;
        
        if (activityTable.containsKey(new Long(id)))
            active = ServerState.ACTIVE;
        else if (aliveCheck)
            active = ServerState.INACTIVE;
        
        return active;
    }

    /** Lists the details of all of the registered implementations.
     *
     * @return the implementation details.
     */
    public
        ImplInfo[] listAllImpls()
    {
        ArrayList alist = new ArrayList();
        ImplInfo iinfo = null;
        ImplRecord irec = null;
        Set regImpls = repData.getImpls().entrySet();
        POANameKey pnKey;
        
        Iterator iter = regImpls.iterator();
        
        while (iter.hasNext())
        {
            Map.Entry entry = (Map.Entry)iter.next();
            pnKey = (POANameKey)entry.getKey();
            irec = (ImplRecord)entry.getValue();
            
            iinfo = new ImplInfo(pnKey.keyToServerName(),
                irec.multiples, 
                LoadBalancingPolicy.from_int(irec.lb_policy),
                ActivationMode.from_int(irec.mode));
            
            alist.add(iinfo);
        }
        
        ImplInfo[] iinfos = new ImplInfo[alist.size()];
        return (ImplInfo[] )alist.toArray(iinfos);
    }

    /** Lists the details of the registered Activators.  Not yet implemented.
     *
     * @return the details of the running Activators.
     */
    public
        ServerInfo[] listActivators()
    {
        throw new RuntimeException("Not yet implemented");
    }
    
    private long internalRegisterPOA
        (POANameKey ipnKey, POANameKey pnKey, RegistrationInfo rinfo, int lb_policy,
        int act_mode, long sID)
        throws
            NotFound
    {
        LoadBalancingPolicy policy =
            LoadBalancingPolicy.from_int(lb_policy);
        ActivationMode mode =
            ActivationMode.from_int(act_mode);
        boolean replacement = false;
        long regID = 0;
            
        // Set first, so that the write thread notified at the end of this method persists every
        // change made here.
        writePending = true;
        
        // add the implementation if it has not been registered
        
        if (repData.getImpl(ipnKey) == null)
        {
            ImplRecord irec = new ImplRecord
                (false, policy.value(), mode.value());
            
            repData.addImpl(ipnKey, irec);
        }
        
        // 0 and -1 both mean the server has no id yet; any other value is reused, so a restarting
        // server keeps its id.
        if (sID == 0 || sID == -1)
        {
            // the server has not registered before
            regID = nextID();
        }
        else
            regID = sID;
        
        if (stateLogger.isDebugEnabled())
            stateLogger.debug
                ("Registering POA with id " + regID + " and key " +
                pnKey.toString());
        
        ArrayList rpoas = (ArrayList)runningPOAs.get(pnKey);
        
        if (rpoas != null)
        {
            for (int i = 0; i < rpoas.size(); i++)
            {
                RunningPOA rpoa = (RunningPOA)rpoas.get(i);
                
                // The same id on the same key replaces the registration and the persisted POA
                // record instead of adding a duplicate entry.
                if (rpoa.id == regID)
                {
                    rpoa.reg = rinfo;
                    POARecord precord =
                        new POARecord(rinfo.endpoints, regID);
                    
                    repData.replacePOA(pnKey, precord);
                    replacement = true;
                    
                    break;
                }
            }
            
            if (!replacement)
            {
                POARecord precord =
                    new POARecord(rinfo.endpoints, regID);
                
                RunningPOA rpoa = new RunningPOA(rinfo, regID);
                rpoas.add(rpoa);
                repData.addPOA(pnKey, precord);
            }
        }
        else
        {
            POARecord precord =
                new POARecord(rinfo.endpoints, regID);
            
            RunningPOA rpoa = new RunningPOA(rinfo, regID);
            rpoas = new ArrayList();
            rpoas.add(rpoa);
            runningPOAs.put(pnKey, rpoas);
            
            repData.addPOA(pnKey, precord);
        }
        
        // regTime resets on every registration; applyLoadBalancing keys its candidate map on this
        // value.
        RunningServer rserver = new RunningServer
            (rinfo.srv, System.currentTimeMillis(), pnKey.getImplName());
        ServerRecord srecord = new ServerRecord
            (orb.object_to_string(rinfo.srv), ipnKey);
        
        synchronized (runningServers)
        {
            runningServers.put(new Long(regID), rserver);
        }
        synchronized (activityTable)
        {
            activityTable.put(new Long(regID), new Long(System.currentTimeMillis()));
        }
        
        repData.addServer(regID, srecord);
        
        synchronized (writeThread)
        {
            writeThread.notifyAll();
        }
                
        return regID;
    }
    
    private EndpointProfile[]
        checkOtherImRs(String impl, String[] poas)
    {
        ArrayList imrs = null;
        Repository rep = null;
        EndpointProfile[] endpoints = null;
        String thisIMR = orb.object_to_string(imrObj);
        String otherIMR = null;
        IMRLocator locator = null;
        
        if (locateLogger.isDebugEnabled())
            locateLogger.debug("In checkOtherImRs");
        
        try
        {
            locator = new IMRLocator(orb);
            locator.findIMRs();
            
            try
            {
                // Gives replies to the discovery request 3 seconds to arrive, so every locate that
                // reaches this point is delayed by that much.
                Thread.sleep(3000);
            }
            catch (InterruptedException ie) { }
        }
        catch (Exception ex)
        {
            if (logger.isDebugEnabled())
                logger.error("IMRLocator got an exception finding ImRs", ex);
        }
        
        // If the IMRLocator constructor threw, there are no other ImRs to ask.
        if (locator == null)
            return endpoints;
        
        imrs = locator.getIMRs();
        
        if (locateLogger.isDebugEnabled())
            locateLogger.debug("Found " + imrs.size() + " other ImRs");
                
        for(int i = 0; i < imrs.size(); i++)
        {
            try
            {                
                otherIMR = orb.object_to_string
                    ((org.omg.CORBA.Object)imrs.get(i));
                    
                // This repository is skipped by comparing IOR strings, so it never forwards to
                // itself.
                if (!thisIMR.equals(otherIMR))
                {
                    rep = RepositoryHelper.narrow((org.omg.CORBA.Object)imrs.get(i));
                    endpoints = rep.imrLocateRequest(impl, poas);
                    
                    if (locateLogger.isDebugEnabled())
                        locateLogger.debug("Got " + endpoints + 
                            " endpoints from other IMR");
                }
                
                // The first non-null result wins, even an empty array. When this repository is
                // skipped, endpoints keeps the previous value.
                if (endpoints != null)
                {
                    return endpoints;
                }
            }
            
            catch (Exception ex)
            {
                locateLogger.warn
                    ("An exception occurred with remote ImR. ", ex);
            }
        }   
        
        return endpoints;
    }
    
    private RunningPOA startProcess(POANameKey pnKey)
    {
        Activator activator = null;
        RunningPOA rpoa = null;
        ServerName sname = null;
        
        if (locateLogger.isDebugEnabled())
            locateLogger.debug
                ("IMR :: startProcess for POA " + pnKey.toString());
        
        POANameKey ipnKey = getIPOANameKey(pnKey);
        
        try
        {
            ImplRecord irec = repData.getImpl(ipnKey);
            
            // Only AUTO_START uses the registered activator; in every other mode nothing is
            // started and null is returned.
            if (irec != null &&
                    irec.mode == ActivationMode._AUTO_START)
            {
                activator = (Activator)activators.get
                    (new Long(irec.activatorID));
            }
            
            if (activator != null)
            {
                sname = pnKey.keyToServerName();
                activator.startServer(sname, true);
                // A fixed wait, default 5000 ms, for the started server to register its POAs;
                // nothing checks in between whether it has.
                Thread.sleep(Environment.getIntPropertyWithDefault
                    ("syrimex.imr.activator.start_timeout", 5000));
            
                ArrayList activeServers = (ArrayList)runningPOAs.get(pnKey);
                    
                // If the server has not registered within the wait, the list is null and the
                // NullPointerException is reported as INTERNAL.
                if (activeServers.size() == 1)
                    rpoa = (RunningPOA)activeServers.get(0);
                else if (activeServers.size() > 1)
                    rpoa = applyLoadBalancing(activeServers, pnKey);
                
                updateActivator(activator, sname);
            }
            
            else if (irec != null)
            {
                // An activation record whose activator is unknown has its activator id cleared, in
                // memory only.
                irec.activatorID = 0;
            }
    
            return rpoa;
        }            
        catch(StartupFailed sf)
        {
            if (locateLogger.isDebugEnabled())
                locateLogger.debug("Activator failed to start server. ", sf);
            
            // The activator is told startup has ended even on failure. If no activator was found,
            // this call throws and is swallowed in updateActivator.
            updateActivator(activator, sname);
            throw new INTERNAL
                ("Activator failed to start server " + sf.reason);
        }
        catch (UnknownServer us)
        {
            if (locateLogger.isDebugEnabled())
                locateLogger.debug(ipnKey.toString() + " not registered with Activator");
            
            updateActivator(activator, sname);
            throw new INTERNAL
                (ipnKey.toString() + " not registered with Activator");
        }
        catch (Exception ex)
        {
            if (locateLogger.isDebugEnabled())
                locateLogger.debug(ex.getMessage());
            
            updateActivator(activator, sname);
            throw new INTERNAL("Activator failed to start server " + ex);
        }
    }
    
    private void updateActivator(Activator activator, ServerName sname)
    {
        try
        {
            activator.serverStarted(sname);
        }
        catch (UnknownServer us)
        {
            if (logger.isDebugEnabled())
                logger.debug
                    ("updateActivator got UnknownServer : " + sname);
        }
        catch (Exception ex)
        {
            if (logger.isDebugEnabled())
                logger.debug
                    ("updateActivator got Exception : " + sname + ex);
        }
    }
    
    private RunningPOA applyLoadBalancing
        (ArrayList activeServers, POANameKey pnKey)
            throws 
                StartupFailed
    {
        RunningPOA rpoa = null;   
        Long sID = null;
        RunningServer rsrv = null;
        HashMap selected = null;        
        boolean activeServerFound = false;
        POANameKey ipnKey = getIPOANameKey(pnKey);
        TreeMap serverTimes = new TreeMap();
        
        Iterator iter = activeServers.iterator();
        
        while (iter.hasNext())
        {
            long id = ((RunningPOA)iter.next()).id;
            rsrv = (RunningServer)runningServers.get(new Long(id));
            // Keyed by registration time, so two servers registered in the same millisecond
            // collapse into one candidate.
            serverTimes.put(new Long(rsrv.regTime), new Long(id));
        }
        
        LoadBalancingPolicy lbpolicy =
            LoadBalancingPolicy.from_int(repData.getImpl(ipnKey).lb_policy);
        LBPolicy policy =
            LBPolicyRegistry.lookup(lbpolicy);
                    
        try
        {    
            Map.Entry entry = null;
            int servers = 0;
            int initSize = serverTimes.size();
            
            // loop finding the first active server or finding that all the
            // servers are inactive
            
            while (!activeServerFound && servers < initSize)
            {
                sID = null;
                servers++;
                selected = 
                    policy.getSelectedServer(ipnKey.toString(), serverTimes);
                
                if (locateLogger.isDebugEnabled())
                    locateLogger.debug
                        ("Applying load balancing and " + selected.size() +
                        " servers found");
                
                if (selected.size() > 0)
                {
                    entry = (Map.Entry)selected.entrySet().iterator().next();
                    sID = (Long)entry.getValue();
                }
                
                // When no server was selected, sID is null and this debug call throws. The outer
                // catch then ends the loop with no server found.
                if (locateLogger.isDebugEnabled())
                    locateLogger.debug("Applying load balancing check alive " +
                        "is " + checkAlive + " server id is " + sID.longValue());
                
                if (checkAlive() && sID != null)
                {
                    try
                    {
                        ((RunningServer)runningServers.get(sID)).srv.ping(0);
                        activeServerFound = true;
                        
                        if (locateLogger.isDebugEnabled())
                            locateLogger.debug
                                ("Apply load balancing active server found");
                    }
                    catch(Exception ex)
                    {
                        try
                        {
                            if (locateLogger.isDebugEnabled())
                                locateLogger.debug("Apply load balancing and " + 
                                    "deregistering server id " +
                                    sID.longValue());
                                
                            deregisterAll(sID.longValue());
                        } catch (NotFound nf) {
                            if (locateLogger.isDebugEnabled())
                                locateLogger.debug("NotFound deregistering server id " +
                                    sID.longValue());
                        }
                        
                        serverTimes.remove(entry.getKey());
                    }
                }                        
                else
                {
                    // Without ping checking, the first pick that is still in runningServers is
                    // accepted.
                    if (sID != null &&
                        runningServers.get(sID) != null)                
                        activeServerFound = true;
                }
            }            
        }
                
        catch (Exception ex)
        {
            if (locateLogger.isDebugEnabled())
                locateLogger.debug("Exception applying load balancing ", ex);
        }
        
        if (!activeServerFound)
        {
            throw new StartupFailed
                ("Selected server is not active.  AutoActivate multiples NYI");
            
        }
        
        iter = activeServers.iterator();
        
        while (iter.hasNext())
        {
            rpoa = (RunningPOA)iter.next();
            
            if (rpoa.id == sID.longValue())
                break;
        }
        
        return rpoa;
    }
              
    public byte[]
        multicastEvent
            (MulticastEvent me)
    {
        byte[] returnPacket = null;
        byte[] requestPacket = null;
        
        if (locateLogger.isDebugEnabled())
            locateLogger.debug("Got the multicast event \n");
        
        try
        {
            requestPacket = me.getData();
            
            CDRInputStream clientRequest =
                new CDRInputStream(orb, requestPacket);
                
            // The request content is not used; any packet that decodes as an encapsulation gets
            // this repository's reference back.
            clientRequest.openEncapsulatedArray();
            clientRequest.close();
            
            CDROutputStream serverResponse = new CDROutputStream();
            serverResponse.beginEncapsulatedArray();
            serverResponse.write_string("ImplementationRepository");
            
            RepositoryHelper.write
                (serverResponse, RepositoryHelper.narrow(imrObj));
            
            returnPacket = serverResponse.getBufferCopy();
            serverResponse.close();
            
        }
        catch (Exception ex)
        {
            if (locateLogger.isDebugEnabled())
            {
                locateLogger.debug("Error handling MulticastEvent: ", ex);
                locateLogger.debug(ex.getMessage());
            }
            
            // On any failure the reply is an empty byte array, not null.
            returnPacket = new byte[0];
        }
           
        return returnPacket;
    }
    
    private POANameKey getIPOANameKey(POANameKey pnKey)
    {
        // The implementation name takes precedence; POA names are used only when no implementation
        // name is set.
        if (pnKey.hasImpl())
            return new POANameKey(pnKey.getImplName());
        
        return new POANameKey(pnKey.getPOAS());
    }

    /**
     * <code>writeData</code> writes the data using the persistence delegate.
     *
     */
    protected void writeData()
    {       
        persistence.write(repData);        
        writePending = false;
    }

    /** The main program for the Implementation Repository.  This processes the 
     * command line arguments and is responsible for the running up of the 
     * Implementation Repository.
     *
     * @param args the command line arguments.
     */
    public static void main(String[] args)
    {
        Properties props = new Properties();
        // Fixed properties: the repository has its own implementation name and does not register
        // with another repository itself.
        props.put("syrimex.implname", "theImR");
        props.put("syrimex.use_imr","off");

        checkArgs(args, props);
        
        orb = ORB.init(args, props);
        
        try
        {
            new RepositoryImpl();
        }
        catch (Exception ex)
        {
            System.out.println("Exception starting ImR : " + ex);
            ex.printStackTrace();
            System.exit(1);
        }
    }
    
    private static void checkArgs(String[] args, Properties props)
    {
        String default_host = null;
        String imrPort = null;
        
        String udpPort = null;
        String timeOut = null;
        String policy = null;
        
        String dataFile = null;
        
        String temp = null;
        
        try
        {
            for (int i = 0; i < args.length; i++)
            {
                if (args[i].equals("-h") || args[i].equals("--help"))
                    usage();
                
                if (args[i].equals("-n") || args[i].equals("--imr_new"))
                {
                    if (dataFile != null)
                    {
                        System.out.println("New file not appropriate if data file specified");
                        System.exit(0);
                    }

                    newFile = true;
                    continue;
                }

                // Options that take a value are read only when a following argument exists; a
                // trailing option with no value is ignored.
                if (i < args.length - 1)
                {
                    if (args[i].equals("-p") ||
                        args[i].equals("--port"))
                    {
                        imrPort = args[++i];
                        
                        if (imrPort != null)
                            props.setProperty("syrimex.imr.port_number", imrPort);
                        
                        continue;
                    }                
                    else if (args[i].equals("-i") ||
                        args[i].equals("--imr_ior"))
                    {
                        iorfile = args[++i];
                        continue;
                    }
                    else if (args[i].equals("-a") ||
                        args[i].equals("--aliveness"))
                    {
                        policy = args[++i];
                        
                        // isValidPolicy throws for non-numeric or out-of-range input; the outer
                        // catch then prints usage and exits.
                        if (policy != null && isValidPolicy(policy))
                            props.setProperty("syrimex.imr.aliveness_policy", policy);
                        else
                            policy = null;
                            
                        continue;
                    }
                    else if (args[i].equals("-t") ||
                        args[i].equals("--timeout"))
                    {
                        timeOut = args[++i];
                        continue;
                    }
                    else if (args[i].equals("-v") ||
                        args[i].equals("--activator_timeout"))
                    {
                        props.setProperty("syrimex.imr.activator.start_timeout",
                            args[++i]);
                        
                        continue;
                    }
                    else if (args[i].equals("-u") ||
                        args[i].equals("--udp_port"))
                    {
                        udpPort = args[++i];
                        continue;
                    }
                    else if (args[i].equals("-s") ||
                        args[i].equals("--auto"))
                    {
                        props.setProperty("syrimex.imr.allow_auto_register", args[++i]);
                        continue;
                    }
                    else if (args[i].equals("-f") ||
                        args[i].equals("--imr_data"))
                    {
                        if (newFile)
                        {
                            System.out.println("Data file name not appropriate if new file specified");
                            System.exit(0);
                        }

                        dataFile = args[++i];  
                        props.setProperty("syrimex.imr.imr_data_file", dataFile);
                        continue;
                    }
                    else if (args[i].equals("-b") ||
                        args[i].equals("--imr_backup"))
                    {
                        props.setProperty("syrimex.imr.imr_backup_file", args[++i]);
                        continue;
                    }
                }
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
            usage();
        }
        
        // apply the timeout to the property matching the aliveness policy
        
        if (timeOut != null)
        {                
            if (policy != null)
            {
                int ipolicy = Integer.parseInt(policy);
                
                if (ipolicy == AlivenessPolicy._ON_EXPIRY)
                    props.setProperty("syrimex.imr.active_server_timeout", timeOut);
                else if (ipolicy == AlivenessPolicy._PING)
                    props.setProperty("syrimex.imr.heartbeat", timeOut);
            }
            else if (Environment.getAlivenessPolicy() ==
                AlivenessPolicy._ON_EXPIRY)
                props.setProperty("syrimex.imr.active_server_timeout", timeOut);
            else if (Environment.getAlivenessPolicy() ==
                AlivenessPolicy._PING)
                props.setProperty("syrimex.imr.heartbeat", timeOut);
        }
        
        // An IOR file location is required, either as an option or from configuration; usage()
        // exits the process when neither is given.
        if (iorfile == null)
        {
            iorfile = Environment.getProperty("syrimex.imr.ior_file");
            
            if (iorfile == null)
            {
                System.out.println("ImR IOR file location not known");
                usage();
            }
        } else {
            props.setProperty("syrimex.imr.ior_file", iorfile);
        }       
        
        if (udpPort != null)
            props.setProperty("syrimex.imr.udp_port", udpPort);
        
        temp = props.getProperty("syrimex.imr.port_number",
            Environment.getProperty("syrimex.imr.port_number"));
        
        if (temp != null && temp.length() > 0)
            props.setProperty("OAPort", temp);
        
        default_host = Environment.getProperty("syrimex.imr.host");
        
        if (default_host != null && default_host.length() > 0)
            props.setProperty("OAIAddr", default_host);

    }
    
    private static boolean isValidPolicy(String policy)
    {
        String[] policies = {"0", "1", "2", "3"};
        
        // Valid only if the number indexes this array, so 0 to 3; anything else throws instead of
        // returning false.
        return (policies[Integer.parseInt(policy)] != null);
    }
    
    /** This outputs the usage syntax for the Implementation.
     */
    public static void usage()
    {
        String separator =
            "--------------------------------------------------------------";
        
        System.out.println();
        System.out.println(separator);
        System.out.println("Usage:                                                        ");
        System.out.println();
        System.out.println("[ -p | --port ] <port number>  The port number on which the   ");
        System.out.println("                               IMR is to listen               ");
        System.out.println(separator);
        System.out.println("[ -i | --imr_ior ] <filename>  The filename for the IOR for   ");
        System.out.println("                               this Repository                ");
        System.out.println(separator);
        System.out.println("[ -f | --imr_data ] <filename> The filename in which the      ");
        System.out.println("                               Repository data is to be       ");
        System.out.println("                               saved                          ");
        System.out.println(separator);
        System.out.println("[ -b | --imr_backup ] <filename> The filename in which the    ");
        System.out.println("                               Repository data is to be       ");
        System.out.println("                               backed up - if required        ");
        System.out.println(separator);
        System.out.println("[ -n | --imr_new ]            If set a new file will be       ");
        System.out.println("                               created for the Repository data");
        System.out.println("                               - if not set data in any       ");
        System.out.println("                               existing file will be loaded   ");
        System.out.println(separator);
        System.out.println("[ -a | --aliveness ] <policy> The aliveness policy to be      ");
        System.out.println("                              applied i.e. when/if the ImR    ");
        System.out.println("                              pings the server to see if it is");
        System.out.println("                              alive.                          ");
        System.out.println("                                                              ");
        System.out.println("                                0 = PING                      ");
        System.out.println("                                1 = ON_LOOKUP                 ");
        System.out.println("                                2 = ON_EXPIRY                 ");
        System.out.println("                                3 = NONE                      ");
        System.out.println(separator);
        System.out.println("[ -t | -- timeout ] <timeout> The time interval to be applied ");
        System.out.println("                              when the aliveness policy is    ");
        System.out.println("                              ON_EXPIRY or PING               ");
        System.out.println("                              (time in milliseconds)          ");
        System.out.println(separator);
        System.out.println("[ -u | --udp_port ]           The port number on which the    ");
        System.out.println("                              MulticastServer is to run for   ");
        System.out.println("                              this ImR.                       ");
        System.out.println(separator);
        System.out.println("[ -s | --auto ] <on/off>     Flag indicating whether automatic");
        System.out.println("                             registration of servers is       ");
        System.out.println("                             allowed                          ");
        System.out.println("                                values on or off              ");
        System.out.println(separator);
        System.out.println("[ -v | --activator_timeout ] <timeout>                        ");
        System.out.println("                              The time interval that the      ");
        System.out.println("                              Repository should wait for a    ");
        System.out.println("                              server to be autoactivated      ");
        System.out.println("                              (time in milliseconds)          ");
        System.out.println(separator);
        System.out.println("[ -h | --help ]               Displays this help              ");
        System.out.println(separator);
        System.exit(0);
    }
    
    private class PingTask
        extends TimerTask
    {
        public void run()
        {
            RunningServer rsrv = null;
            
            synchronized (activityTable)
            {
                Iterator iter = activityTable.entrySet().iterator();
                
                while (iter.hasNext())
                {
                    Map.Entry entry = (Map.Entry)iter.next();
                    Long srvID = (Long)entry.getKey();
                    
                    try
                    {
                        rsrv = (RunningServer)runningServers.get(srvID);
                        // The count is incremented before the ping and reset on success, so it
                        // counts consecutive failures; with maxPings of 1 the first failure
                        // removes the server.
                        rsrv.pingCount++;
                        rsrv.srv.ping(0);
                        rsrv.pingCount = 0;
                        entry.setValue
                            (new Long(System.currentTimeMillis()));
                    }
                    catch (Exception ex)
                    {
                        // A missing running-server entry also removes the activity entry.
                        // iter.remove() comes before deregisterAll so the entry is removed through
                        // the iterator.
                        if (rsrv == null || rsrv.pingCount ==
                            maxPings)
                        {
                        iter.remove();
                        
                        try
                        {
                            deregisterAll(srvID.longValue());
                        } catch (NotFound nf) {
                            if (logger.isDebugEnabled())
                                logger.debug
                                    ("Ping - got NotFound " + srvID.longValue());
                        }
                    }
                }
            }
        }
    }
    }
    
    private class ActivityTask
        extends TimerTask
    {
        public void run()
        {
            RunningServer rsrv = null;
            
            synchronized (activityTable)
            {
                Iterator iter = activityTable.entrySet().iterator();
                
                while (iter.hasNext())
                {
                    Map.Entry entry = (Map.Entry)iter.next();
                    Long sid = (Long)entry.getKey();
                    long time = ((Long)entry.getValue()).longValue();
                    
                    // Only servers idle longer than activeTimeout are pinged, e.g. an entry 130000
                    // ms old against 120000. A successful ping does not refresh its time.
                    if ((System.currentTimeMillis() - time) > activeTimeout)
                    {
                        // the server has not been active within the timeout
                        
                        try
                        {
                            rsrv = (RunningServer)runningServers.get(sid);
                            rsrv.pingCount++;
                            
                            rsrv.srv.ping(0);
                            rsrv.pingCount = 0;
                        }
                        
                        catch (Exception ex)
                        {
                            // A missing running-server entry also removes the activity entry.
                            if (rsrv == null || rsrv.pingCount == maxPings)
                        {
                            iter.remove();
                            
                            try
                            {
                                deregisterAll(sid);
                            } catch (NotFound nf) {
                                if (logger.isDebugEnabled())
                                    logger.debug
                                        ("ActivityTask unable to remove " + sid.longValue());
                            }
                        }
                    }
                }
            }
        }
    }
    }
    
    /** 
     * Class Shutdown is a thread class which is called during the shutdown
     * of the Implementation Repository.
     */
    protected class Shutdown
        extends
            Thread         
    {
        /** Default Constructor.
         */
        public Shutdown()
        {
        }
        
        /** Run the thread contents.
         *
         */
        public void run()
        {
            if (logger.isWarnEnabled())
                logger.warn("ImR: Shutting down");
            // The Shutdown thread is registered as a JVM shutdown hook in init(), so
            // shutdown(true) runs on normal JVM exit as well as on an explicit shutdown call.
            synchronized(this)
            {
                shutdown(true);
            }
        }
    }
    
    private class Write 
        extends 
            Thread
    {
        /**
         * Set by shutdown() while holding the thread's monitor; the loop only reads it after a
         * write completes.
         */
        boolean done;
        
        public Write()
        {
        }
        
        public synchronized void run()
        {
                        
            // Runs one write before the first wait, so the initial data is persisted at start-up.
            // After that the thread writes again while writePending stays set, and otherwise waits
            // on its own monitor until a notifyAll on writeThread wakes it. It holds that monitor
            // except while waiting, so every notifyAll after a change finds it waiting.
            while (true)
            {
                try
                {
                    writeData();
                }
                catch(Exception ex)
                {
                    logger.warn("Exception writing data", ex);
                }                

                // The done check comes after a write, so a shutdown that sets done and notifies
                // still gets one final write before the thread returns.
                if (done)
                    return;
                
                // If a writer sets writePending between the write and this check, the loop writes
                // again instead of waiting, so that change is not lost until the next notify.
                if (!writePending)
                {
                    try
                    {
                        synchronized (this)
                        {
                        wait();
                    }
                    }
                    catch (InterruptedException ex)
                    {
                    }                        
                }
            }           
        }
        
        public void shutdown()
        {            
            done = true;
        }
    }
    
    protected class RunningServer
    {
        Server srv;
        long regTime;
        String impl;
        int pingCount = 0;
        
        public
            RunningServer
                (Server in_srv, long in_time, String in_impl)
        {
            srv = in_srv;
            regTime = in_time;
            impl = in_impl;
        }
    }
    
    protected class RunningPOA
    {
        RegistrationInfo reg;
        long id;
        
        public
            RunningPOA
                (RegistrationInfo in_reg, long in_id)
        {
            reg = in_reg;
            id = in_id;
        }
    }
    
}

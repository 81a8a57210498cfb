package org.syrimex.imrutility.imr.persistence;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import org.syrimex.imrutility.imr.ImplRecord;
import org.syrimex.imrutility.imr.POANameKey;
import org.syrimex.imrutility.imr.POARecord;
import org.syrimex.imrutility.imr.ServerRecord;

/**
 *    The persisted state of the Implementation Repository.
 *    Each change takes the lock for a change, and writing the data to a file
 *    takes it for reading, so the data cannot change while it is written.
 */

public class RepositoryData implements Serializable
{
	/** the registered implementations, POANameKey -> ImplRecord */
	private HashMap impls = new HashMap();

	/** the registered POAs, POANameKey -> HashSet of POARecord */
	private HashMap poas = new HashMap();

	/** the registered servers, Long id -> ServerRecord */
	private HashMap servers = new HashMap();

	/** the Activators, Long id -> stringified reference */
	private HashMap activators = new HashMap();

	/** the lock on the data; not persisted, a new one is made when the data is read back */
	transient Lock lock = new Lock();
	
	public RepositoryData (  )
	{}


	/** Returns the registered servers, Long id -> ServerRecord.
	 */
	public Map getServers ()
	{
		// This is the live map, returned without taking the lock. Holding it does not hold off
		// changes made through the methods below.
		return servers;
	}

	/** Removes the servers with the given ids.
	 */
	public void removeServers (ArrayList ids)
	{
		lock.getLock(Lock.CHANGE);
		// Ids that are not registered are ignored. The ids must be Long, like the keys, or they
		// match nothing.
		servers.keySet().removeAll(ids);
		lock.releaseLock(Lock.CHANGE);
	}

	/** Returns the registered POAs, POANameKey -> HashSet of POARecord.
	 */
	public Map getPOAs ()
	{
		return poas;
	}

	/** Removes all the POA records of the given keys.
	 */
	public void removePOAs (ArrayList keys)
	{
		lock.getLock(Lock.CHANGE);
		// Drops every record of each key at once. Keys with no records are ignored.
		poas.keySet().removeAll(keys);
		lock.releaseLock(Lock.CHANGE);
	}

	/** Returns the Activators, Long id -> stringified reference.
	 */
	public Map getActivators ()
	{
		return activators;
	}

	/** Removes the Activators with the ids that are the keys of the given map.
	 */
	public void removeActivators (Map acts)
	{
		lock.getLock(Lock.CHANGE);
		// Only the keys of acts are used; its values are never compared with the stored
		// references.
		activators.keySet().removeAll(acts.keySet());
		lock.releaseLock(Lock.CHANGE);
	}

	/** Returns the registered implementations, POANameKey -> ImplRecord.
	 */
	public Map getImpls ()
	{
		return impls;
	}

	/** Returns the implementation of the key, or null if there is none.
	 */
	public ImplRecord getImpl (POANameKey key)
	{
		// READ lets lookups run together, but waits while a change holds the lock.
		lock.getLock(Lock.READ);
		ImplRecord irec = (ImplRecord)impls.get(key);
		lock.releaseLock(Lock.READ);
		return irec;
	}

	public void addImpl (POANameKey key, ImplRecord irec)
	{
		lock.getLock(Lock.CHANGE);
		impls.put(key, irec);
		lock.releaseLock(Lock.CHANGE);
	}

	/** Removes the implementation of the key and returns it, or null if there is none.
	 */
	public ImplRecord removeImpl (POANameKey key)
	{
		lock.getLock(Lock.CHANGE);
		ImplRecord irec = (ImplRecord)impls.remove(key);
		lock.releaseLock(Lock.CHANGE);
		return irec;
	}

	public void addActivator (Long id, String actIOR)
	{
		lock.getLock(Lock.CHANGE);
		activators.put(id, actIOR);
		lock.releaseLock(Lock.CHANGE);
	}

	/** Adds a POA record to those of the key.
	 */
	public void addPOA (POANameKey key, POARecord prec)
	{
		lock.getLock(Lock.CHANGE);
		// The set is made on first use. removePOA drops it again once it is empty.
		HashSet set = (HashSet)poas.get(key);
		if (set == null)
		{
			set = new HashSet();
			poas.put(key, set);
		}
		// A record equal to one already in the set is not added, so the old record stays.
		set.add(prec);
		lock.releaseLock(Lock.CHANGE);
	}

	/** Replaces the POA record of the key that has the same server id.
	 */
	public void replacePOA (POANameKey key, POARecord prec)
	{
		lock.getLock(Lock.CHANGE);
		HashSet set = (HashSet)poas.get(key);
		if (set == null)
		{
			set = new HashSet();
			poas.put(key, set);
		}
		// Records are equal by server id, so add alone would keep the old record.
		set.remove(prec);
		set.add(prec);
		lock.releaseLock(Lock.CHANGE);
	}

	/** Removes the POA record of the key that has the given server id.
	 */
	public void removePOA (long id, POANameKey key)
	{
		lock.getLock(Lock.CHANGE);
		HashSet set = (HashSet)poas.get(key);
		if (set != null)
		{
			Iterator iter = set.iterator();
			while (iter.hasNext())
			{
				// Goes through the whole set, so every record with this id is removed.
				if (((POARecord)iter.next()).id == id)
					iter.remove();
			}
			// Drops the key with its last record, so removePOA leaves no empty set behind.
			if (set.isEmpty())
				poas.remove(key);
		}
		lock.releaseLock(Lock.CHANGE);
	}

	public void addServer (long id, ServerRecord srecord)
	{
		lock.getLock(Lock.CHANGE);
		// Boxed to Long so that removeServer and removeServers, which look up Long keys, find it.
		servers.put(Long.valueOf(id), srecord);
		lock.releaseLock(Lock.CHANGE);
	}

	public void removeServer (long id)
	{
		lock.getLock(Lock.CHANGE);
		servers.remove(Long.valueOf(id));
		lock.releaseLock(Lock.CHANGE);
	}

	private void readObject (ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		// The lock is transient, so defaultReadObject leaves it null. Without a new one, every
		// locked method would throw NullPointerException.
		in.defaultReadObject();
		lock = new Lock();
	}


	/** A lock held by any number of readers at once, or by one changer alone.
	 */
	static class Lock
	{
		/** taken to read all of the data, e.g. to write it to a file */
		static final int READ = 1;

		/** taken to change the data */
		static final int CHANGE = 2;

		/**
		 * readers counts the READ holders; changing is true while the one CHANGE holder has it.
		 * Both are read and written only under this object's monitor.
		 */
		private int readers;
		private boolean changing;

		/** Waits until the lock can be taken for the given use, then takes it.
		 */
		synchronized void getLock (int use)
		{
			// A change waits until all readers are gone, and every use waits while a change holds
			// the lock. A waiting change does not stop new readers from entering.
			while (changing || (use == CHANGE && readers > 0))
			{
				try
				{
					// An interrupt is caught and the wait goes on, so getLock returns only once
					// the lock is taken.
					wait();
				}
				catch (InterruptedException ie)
				{
				}
			}
			if (use == READ)
				readers++;
			else
				changing = true;
		}

		/** Gives up the lock taken for the given use.
		 */
		synchronized void releaseLock (int use)
		{
			// The use must be the one given to getLock.
			if (use == READ)
				readers--;
			else
				changing = false;
			// Wakes every waiter, since readers and a changer may wait at once and each must
			// recheck its own condition.
			notifyAll();
		}
	}
}// class RepositoryData

/*
 * Saves and restores ActivatorData across activator restarts using Java object serialization. The
 * file name comes from a property. read returns the stored object, or a new empty one when nothing
 * usable is found. write falls back to actdata.dat in the working directory, while backup writes
 * only when its own property is set. I/O failures are logged and never thrown to callers.
 */
package org.syrimex.imrutility.imr.persistence;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.apache.avalon.framework.logger.Logger;
import org.syrimex.util.Debug;
import org.syrimex.util.Environment;

/** Manages internal state persistence between activator restarts.
 *
 */


public class ActFilePersistence
{
	protected Logger logger = Debug.getNamedLogger ("syrimex.activator");
	
	public ActFilePersistence (  )
	{}
	
		
	/** Returns the initial state of the activator from the file.
	 */
	public ActivatorData read ()
	{
		ActivatorData actData   = null;
		File          f         = null;
		ObjectInputStream ois   = null;

		// read has no default name, so data written under the actdata.dat fallback is not read
		// back here.
		String dataFile = Environment.getProperty ("syrimex.imr.act_data_file");
		if ( dataFile != null)
		{
			f = new File(dataFile);
			try
			{
				// A missing file is not an error; it leads to a fresh empty ActivatorData below.
				if(f.exists())
				{
					ois = new ObjectInputStream(new FileInputStream(f));
					actData = (ActivatorData)ois.readObject();
					ois.close();
				}
			}
			catch (java.io.IOException ioe)
			{
				if(logger.isDebugEnabled())
					logger.warn("WARNING: Unable to read Activator data file " + dataFile + "! ");
			}
			catch (java.lang.ClassNotFoundException cnfe)
			{
				if(logger.isDebugEnabled())
					logger.warn("WARNING: Activator data file " + dataFile + " does not contain valid object" + "! ");
			}
		}// if ( dataFile != null)
		else
		{
			if(logger.isDebugEnabled())
					logger.warn("WARNING: Activator data file name not configured! ");
		}
		// Covers an unset property, a missing file, an I/O error and a missing class, so callers
		// never get null.
		if(actData == null)
		{
			actData = new ActivatorData(); // create a new empty one
		}
		return actData;

	}// read
	
	
	/** Write the activator's internal state to the file.
	 */
	public void write( ActivatorData actData)
	{
		String dataFile = Environment.getProperty ("syrimex.imr.act_data_file");
		
		if (dataFile == null)
		{
			if(logger.isDebugEnabled())
				logger.warn("WARNING: Activator data file name not configured creating \"actdata.dat\" in current directory, ");
			// The relative name resolves against the process working directory.
			dataFile = "actdata.dat";
		}
		File f = new File (dataFile);
		write (f, actData);
	}
	
	
	/** Write the activator's internal state to the backup file.
	 */
	public void backup (ActivatorData actData)
	{
		String dataFile = Environment.getProperty ("syrimex.imr.act_backup_file");
		
		// With no backup file configured, nothing is written and no warning is logged.
		if (dataFile != null)
		{
			File f = new File (dataFile);
			write (f, actData);
		}
	}
	
	
	/**
	 * FileOutputStream truncates any existing file, so each call replaces the previous contents. A
	 * failure only logs the message, and the caller cannot tell that it happened.
	 */
	private void write( File file, ActivatorData actData)
	{
		ObjectOutputStream oos = null;
		
		try
		{
			oos = new ObjectOutputStream (new FileOutputStream(file));
			oos.writeObject(actData);
			oos.flush();
			oos.close();
		}
		catch (java.io.IOException ioe)
		{
			logger.warn("Unable to write Activator data to file " + file.getName() + " :: " + ioe.getMessage());
		}
	}
	
}// class ActFilePersistence

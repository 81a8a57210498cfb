package org.syrimex.imrutility.imr.persistence;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.apache.avalon.framework.logger.Logger;
import org.syrimex.util.Debug;
import org.syrimex.util.Environment;

/**
 *    Implementation Repository file persistence
 */

public class FilePersistence
{
	/** output file */
	private File outputFile;

	protected Logger logger = Debug.getNamedLogger ("syrimex.imr");
	
	public FilePersistence (  )
	{}
	
	
	
	/** Returns the initial state of the repository from the file.
	 */
	public RepositoryData read ( )
	{
		// Returns the saved repository, or a new empty one if the file is not configured, missing
		// or unreadable.
		RepositoryData repData = null;
		File f = null;
		ObjectInputStream ois = null;

		String dataFile = Environment.getProperty ("syrimex.imr.imr_data_file");
		
		if ( dataFile != null)
		{
			f = new File(dataFile);
			try
			{
				if(f.exists())
				{
					ois = new ObjectInputStream(new FileInputStream(f));
					repData = (RepositoryData) ois.readObject();
					ois.close();
				}
			}
			catch (java.io.IOException ioe)
			{
				if( logger.isDebugEnabled())
					logger.warn ( "WARNING: Unable to read ImR data file " + dataFile +
						"! ");
			}
			catch (java.lang.ClassNotFoundException cnfe)
			{
				if(logger.isDebugEnabled())
					logger.warn ( "WARNING: ImR data file " + dataFile +
						" does not contain valid object" + "! ");
			}
		}// if ( dataFile != null)
		else
		{
			if( logger.isDebugEnabled())
				logger.warn("WARNING: ImR data file name not configured! ");
		}
		
		if(repData == null)
		{
			repData = new RepositoryData(); // create a new empty one
		}
		return repData;
	}

	/** Write the data to the file.
	 */
	public void write( RepositoryData repData)
	{
		// The output file is resolved once on the first write, so later changes to the property
		// are ignored.
		if(outputFile == null)
		{
			String dataFile = Environment.getProperty ("syrimex.imr.imr_data_file");

			if (dataFile == null)
			{
				if(logger.isDebugEnabled())
					logger.warn("WARNING: ImR data file name not configured creating \"data.dat\" in current directory, ");
							   
				dataFile = "data.dat";
			}
			outputFile = new File(dataFile);
			if(!outputFile.exists())
			{
				try
				{
					outputFile.createNewFile();
				}
				catch(java.io.IOException ioe)
				{
					if(logger.isDebugEnabled())
					{
						logger.error("Unable to create ImR data file " + dataFile, ioe);
						// The process only exits when debug logging is enabled; otherwise writing
						// goes ahead and its own error is logged.
						System.exit (-1);
					}
				}
			}
		}
		
		write (outputFile, repData);
	}

	
    /**
    Write the data to the backup file.
    If this file has not been defined in the environment then
    do not backup.
    If the file has been defined in the environment, but does not 
    exist then create it first.
    */
    public void backup(RepositoryData repData)
    {
        String dataFile = Environment.getProperty ("syrimex.imr.imr_backup_file");
        File f;
        boolean write = true;
        
        if (dataFile != null)
        {
            f = new File(dataFile);
            if(!f.exists())
            {
                try
                {
                    f.createNewFile();
                }
				catch (java.io.IOException ioe)
                {
					if(logger.isDebugEnabled())
					{
						logger.warn ( "Unable to create ImR backup data file " + dataFile, ioe);
						// write is only cleared when debug is on, so without debug a write to the
						// uncreated file is still attempted.
						write=false;
					}
                }
            } //if !exists
            
            if(write)
            {
                write(f, repData);
            }
        } //null != dataFile
    }

	
	private void write( File file, RepositoryData repData)
	{
		ObjectOutputStream oos = null;
		// Holds the repository lock for reading for the whole serialisation so the data cannot
		// change while it is written.
		repData.lock.getLock(RepositoryData.Lock.READ);
		
		//try to open the file
		try
		{
			oos = new ObjectOutputStream (new FileOutputStream(file));
			oos.writeObject(repData);
			oos.flush();
			oos.close();
		}
		catch (java.io.IOException ioe)
		{
			logger.warn ("Unable to write ImR data to file " + file.getName(), ioe);
		}
		// Only reached when no unchecked exception escapes, because this call is not inside a
		// finally block.
		repData.lock.releaseLock(RepositoryData.Lock.READ);
	}
	
}

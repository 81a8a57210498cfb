package org.syrimex.imrutility.imr.persistence;

import java.io.Serializable;
import java.util.HashMap;

import org.syrimex.imrutility.imr.CommandData;
import org.syrimex.imrutility.imr.POANameKey;

/** The persisted state of the activator: the commands which start the
 *  servers.
 */

public class ActivatorData implements Serializable
{
	/** the commands, POANameKey -> CommandData */
	private HashMap commands = new HashMap();
	
	public ActivatorData (  )
	{}
	
	
	/** Returns the commands, POANameKey -> CommandData. The map is the one
	 *  held here, so the activator can use it as its table of commands.
	 */
	public HashMap getCommands ()
	{
		return commands;
	}
	
	public void addCommand (POANameKey key, CommandData cdata)
	{
		// A command added for a key that already has one replaces it.
		commands.put(key, cdata);
	}
	
	public void removeCommand (POANameKey key)
	{
		// A key with no command is ignored.
		commands.remove(key);
	}
	
}// class ActivatorData

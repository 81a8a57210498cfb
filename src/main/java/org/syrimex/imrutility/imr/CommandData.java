package org.syrimex.imrutility.imr;

import java.io.Serializable;


/** The command with which the Activator starts a server, and the number of
 *  starts of the server in progress.
 */
public class CommandData
    implements
        Serializable
{
    /** The command which starts the server.
     */
    public
        String command;

    /** The number of starts in progress.  It is not persisted, so a start in
     * progress when the Activator stops does not block starts after a
     * restart.
     */
    private transient
        int serverCount;

    /** Creates the data for a command.
     *
     * @param command the command which starts the server.
     */
    public
        CommandData
            (String command)
    {
        this.command = command;
    }

    /** Returns the number of starts in progress.
     *
     * @return the number of starts in progress.
     */
    public synchronized
        int getServerCount()
    {
        // Synchronized like add and remove, so a reader sees the count left by the last completed
        // change.
        return serverCount;
    }

    /** Counts a start which is now in progress.
     */
    public synchronized
        void add()
    {
        // Each start counted here is meant to be matched by one remove. Extra removes cannot push
        // the count below 0.
        serverCount++;
    }

    /** Counts a start which has ended.
     */
    public synchronized
        void remove()
    {
        // The Repository also reports the end of a start which was refused,
        // so the count stops at 0.
        if (serverCount > 0)
            serverCount--;
    }
}

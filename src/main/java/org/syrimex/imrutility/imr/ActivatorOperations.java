/*
 * Declares what an Activator offers: adding, removing and listing start commands by ServerName,
 * starting a server, and being told that a start has completed.
 */
package org.syrimex.imrutility.imr;

/**
 * Generated from IDL interface "Activator"
 */
public interface ActivatorOperations
    extends org.syrimex.imrutility.imr.ServerOperations
{
    void addCommand(CommandInfo info)
        throws AlreadyRegistered;

    void removeCommand(ServerName name)
        throws NotFound;

    CommandInfo[] listCommands();

    CommandInfo[] listPOACommands(ServerName name);

    void startServer(ServerName name, boolean shared)
        throws StartupFailed, UnknownServer;

    void serverStarted(ServerName name)
        throws UnknownServer;
}

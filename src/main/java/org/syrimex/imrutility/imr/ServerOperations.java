/*
 * Declares a server object's operations: get and set its id and heartbeat, ping, and shutdown.
 */
package org.syrimex.imrutility.imr;

/**
 * Generated from IDL interface "Server"
 */
public interface ServerOperations
{
    long id();

    void id(long value);

    int heartbeat();

    void heartbeat(int value);

    void ping(long from);

    void shutdown(boolean _wait);
}

package org.syrimex.imrutility.imr.util;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import org.apache.avalon.framework.logger.Logger;
import org.syrimex.util.Debug;
import org.syrimex.util.Environment;

/**
 * Answers the datagrams sent to a UDP port: each datagram is handed to the
 * listeners, and each answer that is not empty is sent back to the sender.
 * The port is bound on all addresses. When the address set by the property
 * syrimex.imr.multicast_address is a multicast group the server also joins
 * it, on the network interface named by syrimex.imr.multicast_interface.
 */
public class MulticastServer
{
    /** the address to which clients send, unless the property is set */
    private static final String DEFAULT_ADDRESS = "239.255.21.1";
    /** the interface on which the group is joined, unless the property is set */
    private static final String DEFAULT_INTERFACE = "lo";

    /** the socket bound to the UDP port */
    private final MulticastSocket socket;
    /** the MulticastListeners */
    private final ArrayList listeners = new ArrayList();
    /** The logger to use for this class */
    private final Logger logger = Debug.getNamedLogger("syrimex.imr");

    /**
     * Allocate a new server and start answering on the UDP port.
     *
     * @param udpPort the UDP port.
     * @throws IOException If the port cannot be bound or the group joined.
     */
    public MulticastServer(int udpPort) throws IOException
    {
        InetAddress address = getAddress();
        // The interface is looked up only for a multicast group, so an unknown interface name
        // matters only then.
        NetworkInterface netIf = address.isMulticastAddress() ? getInterface() : null;

        // Bound to the port on all addresses, so datagrams sent directly to the port are answered
        // as well as those sent to the group.
        socket = new MulticastSocket(udpPort);
        if (netIf != null)
        {
            // Joining on a named interface: a join without one would use the
            // default interface.
            socket.joinGroup(new InetSocketAddress(address, udpPort), netIf);
        }

        Thread thread = new Thread("MulticastServer")
        {
            public void run()
            {
                serve();
            }
        };
        // A daemon, so a server that is never closed does not keep the JVM running.
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Returns the address to which clients send: syrimex.imr.multicast_address,
     * a multicast group by default.
     */
    static InetAddress getAddress() throws UnknownHostException
    {
        String address = Environment.getProperty("syrimex.imr.multicast_address");
        // Resolved by name, so the property may hold a host name as well as an address. A name
        // that cannot be resolved throws UnknownHostException.
        return InetAddress.getByName(address != null ? address : DEFAULT_ADDRESS);
    }

    /**
     * Returns the network interface for the multicast group:
     * syrimex.imr.multicast_interface, the loopback interface by default.
     */
    static NetworkInterface getInterface() throws SocketException
    {
        String name = Environment.getProperty("syrimex.imr.multicast_interface");
        if (name == null)
        {
            name = DEFAULT_INTERFACE;
        }
        // A name that matches no interface gives null. It is turned into an exception so the
        // constructor fails instead of joining on some other interface.
        NetworkInterface netIf = NetworkInterface.getByName(name);
        if (netIf == null)
        {
            throw new SocketException("No network interface " + name);
        }
        return netIf;
    }

    public void addMulticastListener(MulticastListener listener)
    {
        synchronized (listeners)
        {
            listeners.add(listener);
        }
    }

    public void removeMulticastListener(MulticastListener listener)
    {
        synchronized (listeners)
        {
            listeners.remove(listener);
        }
    }

    /**
     * Stops answering and releases the port.
     */
    public void close()
    {
        // Closing makes the blocked receive throw, which ends serve.
        socket.close();
    }

    private void serve()
    {
        byte[] buffer = new byte[65535];

        while (true)
        {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try
            {
                socket.receive(packet);
            }
            catch (IOException ex)
            {
                // close() ends the loop
                if (socket.isClosed())
                {
                    return;
                }
                continue;
            }

            byte[] data = new byte[packet.getLength()];
            // Copied out because the buffer is overwritten by the next datagram.
            System.arraycopy(packet.getData(), packet.getOffset(), data, 0, data.length);
            MulticastEvent event = new MulticastEvent(data);
            Object[] current;
            synchronized (listeners)
            {
                // The listeners are copied under the lock and called without it. A listener may
                // add or remove listeners while it answers, and the change counts from the next
                // datagram.
                current = listeners.toArray();
            }

            for (int i = 0; i < current.length; i++)
            {
                // Every listener answers the same event. Several non-empty answers send several
                // datagrams back to the sender.
                byte[] answer = ((MulticastListener)current[i]).multicastEvent(event);
                // null counts as empty: nothing is sent.
                if (answer != null && answer.length > 0)
                {
                    try
                    {
                        socket.send(new DatagramPacket(answer, answer.length, packet.getSocketAddress()));
                    }
                    catch (IOException ex)
                    {
                        // A failed answer is only logged at debug level, and the remaining
                        // listeners still answer.
                        if (logger.isDebugEnabled())
                        {
                            logger.debug("Unable to answer " + packet.getSocketAddress(), ex);
                        }
                    }
                }
            }
        }
    }
}

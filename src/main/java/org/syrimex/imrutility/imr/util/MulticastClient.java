package org.syrimex.imrutility.imr.util;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.StandardSocketOptions;
import java.net.UnknownHostException;
import java.util.ArrayList;

/**
 * Sends a datagram to the UDP port of the MulticastServers and collects
 * their answers in the background. The address sent to is the one set by
 * syrimex.imr.multicast_address (see MulticastServer); a multicast group is
 * sent to on the interface named by syrimex.imr.multicast_interface.
 */
public class MulticastClient
{
    /** the UDP port of the servers */
    private final int udpPort;
    /** the address to send to */
    private final InetAddress address;
    /** the interface to send on, null unless the address is a multicast group */
    private final NetworkInterface netIf;
    /** the socket which sends and receives the answers */
    private final DatagramSocket socket;
    /** the answers received so far */
    private final ArrayList returned = new ArrayList();

    /**
     * Allocate a new client and start collecting answers.
     *
     * @param udpPort the UDP port of the servers.
     * @throws SocketException If the socket cannot be created.
     * @throws UnknownHostException If the address is not valid.
     */
    public MulticastClient(int udpPort) throws SocketException, UnknownHostException
    {
        this.udpPort = udpPort;
        address = MulticastServer.getAddress();
        // The interface option is used only for a multicast group; other addresses are sent to
        // without it.
        netIf = address.isMulticastAddress() ? MulticastServer.getInterface() : null;
        // The socket is unbound, on a port the system picks. The servers answer to the sender's
        // address, so the answers arrive on this socket.
        socket = new DatagramSocket();

        Thread thread = new Thread("MulticastClient")
        {
            public void run()
            {
                collect();
            }
        };
        // A daemon, so a client that is never closed does not keep the JVM running.
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Sends the data to the servers.
     *
     * @param data the data.
     * @throws IOException If the data cannot be sent.
     */
    public void multicastSend(byte[] data) throws IOException
    {
        if (netIf != null)
        {
            // Set again before each send.
            socket.setOption(StandardSocketOptions.IP_MULTICAST_IF, netIf);
        }
        socket.send(new DatagramPacket(data, data.length, address, udpPort));
    }

    /**
     * Returns the answers received so far.
     *
     * @return the answers, one array of bytes each.
     */
    public byte[][] getReturnedData()
    {
        synchronized (returned)
        {
            // Copied under the same lock that collect adds under, so the array is a consistent
            // snapshot. Answers keep arriving until close.
            return (byte[][])returned.toArray(new byte[returned.size()][]);
        }
    }

    /**
     * Stops collecting answers and releases the socket.
     */
    public void close()
    {
        // Closing makes the blocked receive throw, which ends collect.
        socket.close();
    }

    private void collect()
    {
        // 65535 bytes hold the largest UDP datagram. One buffer is reused for every receive.
        byte[] buffer = new byte[65535];

        while (true)
        {
            // A new packet each time restores the full buffer length, which receive shrinks to the
            // length of the datagram.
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
                // Other receive errors are skipped and receiving goes on.
                continue;
            }

            // Copied out because the buffer is overwritten by the next datagram.
            byte[] data = new byte[packet.getLength()];
            System.arraycopy(packet.getData(), packet.getOffset(), data, 0, data.length);
            synchronized (returned)
            {
                returned.add(data);
            }
        }
    }
}

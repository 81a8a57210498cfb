package org.syrimex.imrutility.imr.util;

/**
 * Receives the datagrams of a MulticastServer and answers them.
 */
public interface MulticastListener
{
    /**
     * Answers a datagram.
     *
     * @param event the datagram.
     * @return the answer to send back to the sender; nothing is sent when
     * it is empty.
     */
    byte[] multicastEvent(MulticastEvent event);
}

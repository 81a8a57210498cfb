package org.syrimex.imrutility.imr.util;

/**
 * A datagram received by a MulticastServer.
 */
public class MulticastEvent
{
    /** the bytes of the datagram */
    private final byte[] data;

    /**
     * Allocate a new event.
     *
     * @param data the bytes of the datagram.
     */
    public MulticastEvent(byte[] data)
    {
        // The array is kept as given, not copied. Every listener of a datagram gets the same event
        // and so the same bytes.
        this.data = data;
    }

    /**
     * Returns the bytes of the datagram.
     *
     * @return the bytes of the datagram.
     */
    public byte[] getData()
    {
        return data;
    }
}

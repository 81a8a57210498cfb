// Stand-in for the vendor ORB's DSI ServerRequest, as the ImR's request handler uses it: the
// answer is collected here and handed back to Apache Yoko by RequestForwarder.
package org.syrimex.orb.dsi;

import org.omg.CORBA.SystemException;

public class ServerRequest
{
    private final String operation;
    private final byte[] objectKey;
    org.omg.CORBA.Object forward;
    SystemException exception;

    ServerRequest(String operation, byte[] objectKey)
    {
        this.operation = operation;
        this.objectKey = objectKey;
    }

    public String operation()
    {
        return operation;
    }

    public byte[] objectKey()
    {
        return objectKey;
    }

    public void setLocationForward(org.omg.CORBA.Object target)
    {
        forward = target;
    }

    public void setSystemException(SystemException ex)
    {
        exception = ex;
    }

    /** The answer goes back to the client when the handler returns (see RequestForwarder). */
    public void reply()
    {
    }
}

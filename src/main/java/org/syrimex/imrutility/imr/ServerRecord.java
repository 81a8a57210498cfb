package org.syrimex.imrutility.imr;

import java.io.Serializable;


/** The record of a registered server, as held by the Repository.
 */
public class ServerRecord
    implements
        Serializable
{
    /** The stringified reference of the server.
     */
    public
        String srv;

    /** The key of the server's implementation.
     */
    public
        POANameKey pnKey;

    /** Creates the record of a server.
     *
     * @param srvIOR the stringified reference of the server.
     * @param key the key of the server's implementation.
     */
    public
        ServerRecord
            (String srvIOR, POANameKey key)
    {
        // Both values are stored exactly as given, with no null check. Serializing the record
        // fails unless pnKey is null or its class is serializable.
        srv = srvIOR;
        pnKey = key;
    }
}

package org.syrimex.imrutility.imr;

import java.io.Serializable;


/** The record of a POA registered by a server, as held by the Repository.
 *  Records are equal when their server ids are equal, so that a server
 *  has one record per POA.
 */
public class POARecord
    implements
        Serializable
{
    /** The endpoints at which the server listens for the POA.
     */
    public
        EndpointProfile[] endpoints;

    /** The id of the server.
     */
    public
        long id;

    /** Creates the record of a POA.
     *
     * @param endpoints the endpoints of the server.
     * @param id the id of the server.
     */
    public
        POARecord
            (EndpointProfile[] endpoints, long id)
    {
        this.endpoints = endpoints;
        this.id = id;
    }

    public
        boolean equals
            (Object obj)
    {
        // Only the server id counts. Records of one server with different endpoints are equal.
        return (obj instanceof POARecord) && ((POARecord)obj).id == id;
    }

    public
        int hashCode()
    {
        // Folds the 64-bit id into an int. For example, an id whose high and low halves are both 1
        // hashes to 0.
        return (int)(id ^ (id >>> 32));
    }
}

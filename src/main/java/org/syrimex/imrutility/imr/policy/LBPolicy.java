package org.syrimex.imrutility.imr.policy;

import java.util.HashMap;
import java.util.TreeMap;


/** A load balancing policy, which selects one of the servers of an
 *  implementation.
 */
public abstract class LBPolicy
{
    /** Selects one of the servers.
     *
     * @param implKey the key of the implementation, for policies which keep
     * state per implementation.
     * @param serverTimes the servers to select from, registration time (Long)
     * -> server id (Long).
     *
     * @return the entry of the selected server, registration time -> server
     * id; empty if serverTimes is empty.
     */
    public
        HashMap getSelectedServer
            (String implKey, TreeMap serverTimes)
    {
        // A new map on each call, with at most one entry.
        HashMap selected = new HashMap();

        // selectTime is only ever called with a non-empty map, so policies need not handle the
        // empty case.
        if (serverTimes.size() > 0)
        {
            Object time = selectTime(implKey, serverTimes);
            // The id is looked up under the selected time. A time that is not a key of serverTimes
            // gives a null id.
            selected.put(time, serverTimes.get(time));
        }

        return selected;
    }

    /** Returns the registration time of the selected server.
     *
     * @param implKey the key of the implementation.
     * @param serverTimes the servers to select from; not empty.
     *
     * @return a key of serverTimes.
     */
    protected abstract
        Object selectTime
            (String implKey, TreeMap serverTimes);
}

package org.syrimex.imrutility.imr;

import java.util.HashMap;
import java.util.Random;
import java.util.SortedMap;
import java.util.TreeMap;

import org.syrimex.imrutility.imr.policy.LBPolicy;


/** The registry of the load balancing policies: one LBPolicy for each
 *  LoadBalancingPolicy value.
 */
public class LBPolicyRegistry
{
    /** Selects a server at random.
     */
    private static final
        LBPolicy random = new RandomPolicy();

    /** Selects the servers of an implementation in turn.
     */
    private static final
        LBPolicy roundRobin = new RoundRobinPolicy();

    /** Selects the server registered first.
     */
    private static final
        LBPolicy fifo = new FIFOPolicy();

    /** Selects the server registered last.
     */
    private static final
        LBPolicy lifo = new LIFOPolicy();

    /** Returns the policy for a LoadBalancingPolicy value.
     *
     * @param policy the LoadBalancingPolicy.
     *
     * @return the policy.
     */
    public static
        LBPolicy lookup
            (LoadBalancingPolicy policy)
    {
        // policy must not be null. Every value other than ROUND_ROBIN, FIFO and LIFO, including
        // RANDOM, gets the random policy.
        switch (policy.value())
        {
            case LoadBalancingPolicy._ROUND_ROBIN:
                return roundRobin;
            case LoadBalancingPolicy._FIFO:
                return fifo;
            case LoadBalancingPolicy._LIFO:
                return lifo;
            default:
                return random;
        }
    }

    /**
     * All policies are shared, static instances. Each requires a non-empty serverTimes map:
     * firstKey, lastKey and nextInt(0) all throw on an empty one.
     */
    private static class RandomPolicy
        extends
            LBPolicy
    {
        /**
         * Any key in the map may be chosen, and repeats are possible.
         */
        private final
            Random rand = new Random();

        protected
            Object selectTime
                (String implKey, TreeMap serverTimes)
        {
            Object[] times = serverTimes.keySet().toArray();

            return times[rand.nextInt(times.length)];
        }
    }

    /**
     * One instance serves every implementation, so the turn is kept per implKey and selectTime is
     * synchronized. lastTimes keeps one entry per implKey ever seen.
     */
    private static class RoundRobinPolicy
        extends
            LBPolicy
    {
        /** The registration time of the server last selected, indexed by
         * implementation key.
         */
        private final
            HashMap lastTimes = new HashMap();

        protected synchronized
            Object selectTime
                (String implKey, TreeMap serverTimes)
        {
            Long last = (Long)lastTimes.get(implKey);
            Object time = serverTimes.firstKey();

            // The next server is the one registered after the last selected;
            // after the latest one the turn starts again with the earliest.
            if (last != null)
            {
                // The keys are Longs. tailMap(last + 1) gives the keys after last; for example,
                // with times 10, 20, 30 and last 20 it yields 30. With last 30 it yields nothing,
                // so the turn starts again at 10.
                SortedMap later =
                    serverTimes.tailMap(Long.valueOf(last.longValue() + 1));

                if (later.size() > 0)
                    time = later.firstKey();
            }

            // Recording the chosen time lets the next call on this implKey continue from it, even
            // if that server has since gone.
            lastTimes.put(implKey, time);
            return time;
        }
    }

    private static class FIFOPolicy
        extends
            LBPolicy
    {
        protected
            Object selectTime
                (String implKey, TreeMap serverTimes)
        {
            return serverTimes.firstKey();
        }
    }

    private static class LIFOPolicy
        extends
            LBPolicy
    {
        protected
            Object selectTime
                (String implKey, TreeMap serverTimes)
        {
            return serverTimes.lastKey();
        }
    }
}

package org.syrimex.imrutility.imr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.syrimex.imrutility.imr.policy.LBPolicy;

/** The load-balancing choices as applyLoadBalancing asks for them. */
public class LBPolicyRegistryTest
{
    /** Registration time -> server id, as applyLoadBalancing builds it. */
    private static TreeMap servers(long... timeAndId)
    {
        // A TreeMap iterates in key order, so the servers come out in registration order however
        // they were put in; servers(300, 30, 100, 10, 200, 20) iterates 100, 200, 300.
        TreeMap map = new TreeMap();
        for (int i = 0; i < timeAndId.length; i += 2)
            map.put(Long.valueOf(timeAndId[i]), Long.valueOf(timeAndId[i + 1]));
        return map;
    }

    /** The one entry of an answer, checked to be an entry of the candidates. */
    private static Map.Entry pick(LBPolicy policy, String implKey, TreeMap times)
    {
        HashMap answer = policy.getSelectedServer(implKey, times);
        assertEquals(1, answer.size());
        Map.Entry entry = (Map.Entry)answer.entrySet().iterator().next();
        // The answer must pair a time from the candidates with the id stored for it; a made-up key
        // or a mismatched id fails here.
        assertEquals(times.get(entry.getKey()), entry.getValue());
        return entry;
    }

    private static long pickedId(LBPolicy policy, String implKey, TreeMap times)
    {
        return ((Long)pick(policy, implKey, times).getValue()).longValue();
    }

    @Test
    public void eachPolicyChoosesAsRegistered()
    {
        LBPolicy fifo = LBPolicyRegistry.lookup(LoadBalancingPolicy.from_int(LoadBalancingPolicy._FIFO));
        LBPolicy lifo = LBPolicyRegistry.lookup(LoadBalancingPolicy.from_int(LoadBalancingPolicy._LIFO));
        LBPolicy rr = LBPolicyRegistry.lookup(LoadBalancingPolicy.from_int(LoadBalancingPolicy._ROUND_ROBIN));
        LBPolicy random = LBPolicyRegistry.lookup(LoadBalancingPolicy.from_int(LoadBalancingPolicy._RANDOM));

        // Servers 10, 20, 30 registered in that order, put in out of order.
        TreeMap three = servers(300, 30, 100, 10, 200, 20);
        assertEquals(10, pickedId(fifo, "fifo", three));
        assertEquals(30, pickedId(lifo, "lifo", three));

        // Thirty draws, each only checked to be one of the three candidates; the spread is not
        // checked.
        for (int i = 0; i < 30; i++)
            pick(random, "random", three);

        // Round robin goes through every server of an implementation in turn, then starts again;
        // another implementation has a turn of its own.
        String implA = "rrA-" + System.nanoTime();
        // Round-robin turns persist per key across calls, so a fresh key per run keeps turns taken
        // elsewhere in this JVM out of the count.
        String implB = "rrB-" + System.nanoTime();
        long[] turn = new long[4];
        for (int i = 0; i < 4; i++)
            turn[i] = pickedId(rr, implA, three);
        assertEquals(new HashSet(three.values()),
            new HashSet(Arrays.asList(turn[0], turn[1], turn[2])));
        // The fourth call starts the round again with the first server.
        assertEquals(turn[0], turn[3]);
        pick(rr, implB, three);
        // The turn taken for implB left implA's turn where it was: its next pick is its second
        // server.
        assertEquals(turn[1], pickedId(rr, implA, three));

        // An empty map is no server; every policy's answer is keyed by the registration time,
        // which the caller removes before asking again, getting another of the rest.
        for (LBPolicy policy : new LBPolicy[] {fifo, lifo, rr, random})
        {
            assertTrue(policy.getSelectedServer("none", new TreeMap()).isEmpty());
            String implKey = "again-" + System.nanoTime();
            TreeMap times = servers(100, 10, 200, 20, 300, 30);
            Object first = pick(policy, implKey, times).getKey();
            // Removing the picked entry as the caller does leaves two, and the next pick must be
            // one of those.
            times.remove(first);
            assertEquals(2, times.size());
            assertNotEquals(first, pick(policy, implKey, times).getKey());
        }
    }
}

package org.syrimex.imrutility.imr;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;

import org.junit.Test;

/** The rules the Repository's and the Activator's tables rest on for their keys. */
public class POANameKeyTest
{
    /**
     * A key registered with "" as implementation name (registerPOA) must be found by one built
     * from the POA names alone (removeImpl, listServers) or with a null name (locate from the
     * request handler), through other array instances; impl and POA keys must not meet.
     */
    @Test
    public void keysAreEqualByContent()
    {
        // An implementation name of "" and one of null both mean the key has no implementation.
        POANameKey registered = new POANameKey("", new String[] {"a", "b"});
        POANameKey byPoas = new POANameKey(new String[] {"a", "b"});
        POANameKey byNullImpl = new POANameKey(null, new String[] {"a", "b"});

        assertEquals(registered, byPoas);
        // Equal keys must hash alike too, or the HashMap lookups below miss.
        assertEquals(registered.hashCode(), byPoas.hashCode());
        assertEquals(registered, byNullImpl);
        assertFalse(byNullImpl.hasImpl());

        HashMap map = new HashMap();
        map.put(registered, "running");
        assertEquals("running", map.get(byPoas));
        assertEquals("running", map.get(byNullImpl));

        // An implementation "a" is not the POA "a", nor are the POAs of an implementation the
        // bare POAs, nor a shorter path; the load-balancing state is keyed by toString.
        assertNotEquals(new POANameKey("a"), new POANameKey(new String[] {"a"}));
        assertNotEquals(new POANameKey("a").toString(), new POANameKey(new String[] {"a"}).toString());
        assertNotEquals(new POANameKey("x", new String[] {"a", "b"}), byPoas);
        assertFalse(map.containsKey(new POANameKey(new String[] {"a"})));
    }

    /**
     * addImpl/removeImpl/listServers turn a ServerName into keys; the Activator and
     * listImplementations turn keys back into ServerNames, which must give the same keys again.
     */
    @Test
    public void serverNameToKeysAndBack()
    {
        ServerName impl = new ServerName();
        impl.impl("x");
        // An implementation name gives exactly one key, carrying only that name.
        POANameKey[] implKeys = POANameKey.serverNameToKeys(impl);
        assertEquals(1, implKeys.length);
        assertEquals(new POANameKey("x"), implKeys[0]);
        assertTrue(implKeys[0].hasImpl());
        ServerName back = implKeys[0].keyToServerName();
        // discriminator() is true for the implementation branch and false for the POA-list branch.
        assertTrue(back.discriminator());
        assertEquals("x", back.impl());

        ServerName poas = new ServerName();
        poas.poas(new String[][] {{"a", "b"}, {"c"}});
        // A list of POA paths gives one key per path, in order, each with "" as its implementation
        // name.
        POANameKey[] poaKeys = POANameKey.serverNameToKeys(poas);
        assertEquals(2, poaKeys.length);
        assertEquals(new POANameKey("", new String[] {"a", "b"}), poaKeys[0]);
        assertEquals(new POANameKey("", new String[] {"c"}), poaKeys[1]);

        for (POANameKey key : poaKeys)
        {
            assertFalse(key.hasImpl());
            ServerName name = key.keyToServerName();
            assertFalse(name.discriminator());
            assertEquals(1, name.poas().length);
            assertArrayEquals(key.getPOAS(), name.poas()[0]);
            // Turning the key into a ServerName and back yields the same single key.
            assertArrayEquals(new POANameKey[] {key}, POANameKey.serverNameToKeys(name));
        }
    }
}

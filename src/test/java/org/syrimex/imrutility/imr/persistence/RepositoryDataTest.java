package org.syrimex.imrutility.imr.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.omg.IOP.TaggedComponent;
import org.syrimex.imrutility.imr.EndpointProfile;
import org.syrimex.imrutility.imr.ImplRecord;
import org.syrimex.imrutility.imr.POANameKey;
import org.syrimex.imrutility.imr.POARecord;
import org.syrimex.imrutility.imr.ServerRecord;
import org.syrimex.util.Environment;

/** The Repository's data after a restart: read back from the data file, lock included. */
public class RepositoryDataTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static EndpointProfile[] endpoints(int port)
    {
        // The port is stored as the only byte of addressProfile, so records can be told apart by
        // byte 0; values below 128 keep their sign.
        return new EndpointProfile[] {
            new EndpointProfile(0, (short)0, new byte[] {(byte)port}, new TaggedComponent[0])};
    }

    /**
     * Returns null when no record has that id; the Set is raw, as getPOAs returns it.
     */
    private static POARecord record(Set records, long id)
    {
        for (Object r : records)
            if (((POARecord)r).id == id)
                return (POARecord)r;
        return null;
    }

    /**
     * Written by the Write thread and read back by populateServers after a restart, every table
     * must be there under keys built afresh; then registerPOA's replacePOA, deregister's
     * removePOA, removeImpl and the next write (each taking the re-created lock) must work.
     * The timeout catches a lock left held.
     */
    @Test(timeout = 20000)
    public void dataSurvivesWriteAndReadBack() throws Exception
    {
        File file = new File(tmp.getRoot(), "imr.dat");
        // FilePersistence takes the data file path from this property.
        Environment.setProperty("syrimex.imr.imr_data_file", file.getPath());

        POANameKey implKey = new POANameKey("x");
        POANameKey poaKey = new POANameKey("x", new String[] {"a", "b"});
        RepositoryData data = new RepositoryData();
        data.addImpl(implKey, new ImplRecord(true, 1, 3));
        data.addPOA(poaKey, new POARecord(endpoints(1), 7));
        // Two records under one key, with server ids 7 and 8.
        data.addPOA(poaKey, new POARecord(endpoints(2), 8));
        data.addServer(7, new ServerRecord("IOR:7", implKey));
        data.addActivator(Long.valueOf(3), "IOR:act");
        new FilePersistence().write(data);

        RepositoryData back = new FilePersistence().read();
        // What read returns is a new object, so its keys are rebuilt from the file rather than
        // shared.
        assertNotSame(data, back);
        // A freshly built key that is equal to the old one must find the record.
        ImplRecord irec = back.getImpl(new POANameKey("x"));
        assertTrue(irec.multiples);
        assertEquals(1, irec.lb_policy);
        assertEquals(3, irec.mode);
        assertEquals(1, back.getImpls().size());
        Set records = (Set)back.getPOAs().get(new POANameKey("x", new String[] {"a", "b"}));
        assertEquals(2, records.size());
        assertEquals(1, record(records, 7).endpoints[0].addressProfile[0]);
        ServerRecord srec = (ServerRecord)back.getServers().get(Long.valueOf(7));
        assertEquals("IOR:7", srec.srv);
        assertEquals(implKey, srec.pnKey);
        assertEquals("IOR:act", back.getActivators().get(Long.valueOf(3)));

        // The server re-registers its POA: one record per server id, with the new endpoints.
        back.replacePOA(poaKey, new POARecord(endpoints(9), 7));
        // records is the live Set inside back, and replacePOA swaps out the record for id 7, so
        // the size stays 2.
        assertEquals(2, records.size());
        assertEquals(9, record(records, 7).endpoints[0].addressProfile[0]);
        back.removePOA(8, poaKey);
        assertNull(record((Set)back.getPOAs().get(poaKey), 8));

        // A further write after the restart, then a change after that write.
        FilePersistence again = new FilePersistence();
        again.write(back);
        // removeImpl returns the record it removed.
        assertSame(irec, back.removeImpl(implKey));
        assertNull(back.getImpl(implKey));
        again.write(back);

        RepositoryData third = new FilePersistence().read();
        assertTrue(third.getImpls().isEmpty());
        Set left = (Set)third.getPOAs().get(poaKey);
        assertEquals(1, left.size());
        assertEquals(9, record(left, 7).endpoints[0].addressProfile[0]);
        third.removePOA(7, poaKey);
        Set none = (Set)third.getPOAs().get(poaKey);
        // After the last record is removed, the key may be gone or map to an empty set.
        assertTrue(none == null || none.isEmpty());
        // Removing the impl and the POA records leaves the server records in place.
        assertFalse(third.getServers().isEmpty());
    }
}

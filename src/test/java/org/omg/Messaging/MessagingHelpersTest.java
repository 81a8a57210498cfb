/*
 * Checks the Messaging helpers of RoutingType and Timeout in three ways: their TypeCodes (ids and
 * the kinds they alias), a round trip through an Any, and a write and read through an ORB stream.
 */
package org.omg.Messaging;

import static org.junit.Assert.*;

import org.junit.Test;
import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.portable.OutputStream;
import org.syrimex.imrutility.imr.Programs;

public class MessagingHelpersTest
{
    @Test
    public void typeAnyAndStream() throws Exception
    {
        ORB orb = Programs.clientOrb();
        try
        {
            assertEquals(RoutingTypeHelper.id(), RoutingTypeHelper.type().id());
            assertEquals(TCKind.tk_short, RoutingTypeHelper.type().content_type().kind());
            assertEquals(TimeoutHelper.id(), TimeoutHelper.type().id());
            // The Timeout TypeCode is an alias of another alias, so the unsigned long long kind
            // sits two content levels down.
            assertEquals(TCKind.tk_ulonglong, TimeoutHelper.type().content_type().content_type().kind());

            Any routing = orb.create_any(), timeout = orb.create_any();
            RoutingTypeHelper.insert(routing, ROUTE_STORE_AND_FORWARD.value);
            TimeoutHelper.insert(timeout, 1234567890123L);
            assertTrue(routing.type().equal(RoutingTypeHelper.type()));
            assertEquals(ROUTE_STORE_AND_FORWARD.value, RoutingTypeHelper.extract(routing));
            assertEquals(1234567890123L, TimeoutHelper.extract(timeout));

            OutputStream out = orb.create_output_stream();
            RoutingTypeHelper.write(out, ROUTE_FORWARD.value);
            // -1L fills all 64 bits of the unsigned value; it reads back as -1 because Java has no
            // unsigned long.
            TimeoutHelper.write(out, -1L);
            // The input stream reads the bytes of out, so the values must be read in the order
            // they were written.
            org.omg.CORBA.portable.InputStream in = out.create_input_stream();
            assertEquals(ROUTE_FORWARD.value, RoutingTypeHelper.read(in));
            assertEquals(-1L, TimeoutHelper.read(in));
        }
        finally
        {
            orb.destroy();
        }
    }
}

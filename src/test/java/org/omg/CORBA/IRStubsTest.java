/*
 * Checks that the generated client stubs of several repository types work against servants in a
 * second ORB and against a servant in the same ORB. The test activates the server ORB's root POA,
 * and remote() wraps a Dsi servant that answers one operation with a prepared Any, exports its
 * reference as a string from the server ORB and reads it back in the client ORB. Each assertion
 * narrows that reference with a helper, calls the stub and compares the result with the value put
 * into the Any. The last part activates a Local servant in the client ORB and checks that its call
 * runs on the calling thread. Both ORBs are destroyed in finally.
 */
package org.omg.CORBA;

import static org.junit.Assert.*;

import org.junit.Test;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.PortableServer.DynamicImplementation;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;
import org.syrimex.imrutility.imr.Programs;

/** The IR client stubs reach servants of another ORB over IIOP, and a colocated servant directly. */
public class IRStubsTest
{
    /** Answers one operation by DSI. */
    static class Dsi extends DynamicImplementation
    {
        /**
         * id is the repository id the servant reports from _all_interfaces, op the one operation
         * name it accepts, and answer the Any it sets as the result.
         */
        final String id, op;
        final Any answer;

        Dsi(String id, String op, Any answer)
        {
            this.id = id;
            this.op = op;
            this.answer = answer;
        }

        public String[] _all_interfaces(POA poa, byte[] oid)
        {
            return new String[] {id};
        }

        public void invoke(ServerRequest r)
        {
            // The arguments are declared before they are read: is_a gets one in string argument,
            // so the queried id can be extracted, and every other operation gets an empty list.
            NVList args = _orb().create_list(0);
            Any arg = _orb().create_any();
            if (op.equals("is_a"))
            {
                arg.type(_orb().get_primitive_tc(TCKind.tk_string));
                args.add_value("id", arg, ARG_IN.value);
            }
            r.arguments(args);
            // Any other operation name is rejected with BAD_OPERATION, so a stub that sends the
            // wrong name fails the test instead of getting the answer.
            if (!r.operation().equals(op))
                throw new BAD_OPERATION(r.operation());
            if (op.equals("is_a"))
                answer.insert_boolean(arg.extract_string().equals(id));
            r.set_result(answer);
        }
    }

    /** A servant the stub can call directly (Yoko calls no DSI servant directly). */
    static class Local extends PolicyPOA implements ConstructionPolicyOperations
    {
        /**
         * Set by policy_type, so the test can compare it with its own thread.
         */
        Thread thread;

        public int policy_type()
        {
            thread = Thread.currentThread();
            // 7 differs from the 9 of the remote case, so this result cannot come from the remote
            // servant.
            return 7;
        }

        public Policy copy()
        {
            return null;
        }

        public void destroy()
        {
        }

        public void make_domain_manager(InterfaceDef object_type, boolean constr_policy)
        {
        }
    }

    /**
     * server holds the Dsi servants and client the references to them; serverPoa must be set
     * before remote() is called.
     */
    ORB server, client;
    POA serverPoa;

    /** A reference in the client ORB to a new servant served by the server ORB. */
    org.omg.CORBA.Object remote(String type, String op, Any answer) throws Exception
    {
        // The repository id is built from type, e.g. "ConstantDef" gives
        // "IDL:omg.org/CORBA/ConstantDef:1.0".
        Dsi s = new Dsi("IDL:omg.org/CORBA/" + type + ":1.0", op, answer);
        // The round trip through a string gives the client ORB its own reference to the object.
        return client.string_to_object(server.object_to_string(serverPoa.servant_to_reference(s)));
    }

    Any any()
    {
        return server.create_any();
    }

    @Test
    public void stubsCallRemoteAndColocatedServants() throws Exception
    {
        server = Programs.clientOrb();
        client = Programs.clientOrb();
        try
        {
            serverPoa = POAHelper.narrow(server.resolve_initial_references("RootPOA"));
            serverPoa.the_POAManager().activate();

            Any value = any(), inner = any();
            inner.insert_long(42);
            value.insert_any(inner);
            // The value attribute returns an Any, so the answer is an Any holding another Any, and
            // the inner one carries 42.
            assertEquals(42, ConstantDefHelper.narrow(remote("ConstantDef", "_get_value", value)).value().extract_long());

            Any members = any();
            EnumMemberSeqHelper.insert(members, new String[] {"A", "B"});
            assertArrayEquals(new String[] {"A", "B"}, EnumDefHelper.narrow(remote("EnumDef", "_get_members", members)).members());

            Any digits = any();
            digits.insert_ushort((short) 5);
            assertEquals(5, FixedDefHelper.narrow(remote("FixedDef", "_get_digits", digits)).digits());

            Any disc = any();
            disc.insert_TypeCode(server.get_primitive_tc(TCKind.tk_long));
            assertEquals(TCKind.tk_long, UnionDefHelper.narrow(remote("UnionDef", "_get_discriminator_type", disc)).discriminator_type().kind());

            Any kind = any();
            DefinitionKindHelper.insert(kind, DefinitionKind.dk_ValueBox);
            assertEquals(DefinitionKind.dk_ValueBox, ValueBoxDefHelper.narrow(remote("ValueBoxDef", "_get_def_kind", kind)).def_kind());

            // any() starts empty; the Dsi puts the boolean result of is_a into it.
            ValueDef valueDef = ValueDefHelper.narrow(remote("ValueDef", "is_a", any()));
            assertTrue(valueDef.is_a("IDL:omg.org/CORBA/ValueDef:1.0"));

            Any type = any();
            type.insert_ulong(9);
            // No helper is used here: a new stub is handed the delegate of the remote reference,
            // so its policy_type call goes through that reference.
            _ConstructionPolicyStub policy = new _ConstructionPolicyStub();
            policy._set_delegate(((ObjectImpl) remote("ConstructionPolicy", "_get_policy_type", type))._get_delegate());
            assertEquals(9, policy.policy_type());

            // Colocated: the servant lives in the client ORB and is called on this thread.
            POA clientPoa = POAHelper.narrow(client.resolve_initial_references("RootPOA"));
            clientPoa.the_POAManager().activate();
            Local local = new Local();
            _ConstructionPolicyStub colocated = new _ConstructionPolicyStub();
            // servant_to_reference activates the servant in the client's root POA; its delegate is
            // passed to a stub in the same way as the remote case above.
            colocated._set_delegate(((ObjectImpl) clientPoa.servant_to_reference(local))._get_delegate());
            assertEquals(7, colocated.policy_type());
            // The same thread shows the call went straight to the servant and was not handed to
            // another thread.
            assertSame(Thread.currentThread(), local.thread);
        }
        finally
        {
            client.destroy();
            server.destroy();
        }
    }
}

/*
 * Server-side skeleton for IMRClient. _invoke looks up the requested operation in a static name
 * table, unmarshals its Repository argument, creates the reply and calls the abstract registerIMR
 * that a subclass supplies. _this narrows the servant's activated reference to IMRClient.
 */
package org.syrimex.imrutility.imr;

public abstract class IMRClientPOA
        extends org.omg.PortableServer.Servant
        implements org.omg.CORBA.portable.InvokeHandler, IMRClientOperations {
    /**
     * Maps operation names to switch cases; a name missing from this table makes _invoke throw
     * BAD_OPERATION.
     */
    private final static java.util.Hashtable m_opsHash = new java.util.Hashtable();

    static {
        m_opsHash.put("registerIMR", new java.lang.Integer(0));
    }

    private String[] ids = {"IDL:imr/IMRClient:1.0"};

    public IMRClient _this() {
        return IMRClientHelper.narrow(_this_object());
    }

    public IMRClient _this(final org.omg.CORBA.ORB orb) {
        return IMRClientHelper.narrow(_this_object(orb));
    }

    public org.omg.CORBA.portable.OutputStream _invoke(
            final String method,
            final org.omg.CORBA.portable.InputStream _input,
            final org.omg.CORBA.portable.ResponseHandler handler)
            throws org.omg.CORBA.SystemException {
        org.omg.CORBA.portable.OutputStream _out = null;
        // quick lookup of operation
        final java.lang.Integer opsIndex = (java.lang.Integer) m_opsHash.get(method);
        if (null == opsIndex) {
            throw new org.omg.CORBA.BAD_OPERATION(method + " not found");
        }
        switch (opsIndex.intValue()) {
            case 0: // registerIMR
            {
                final org.syrimex.imrutility.imr.Repository rep = org.syrimex.imrutility.imr.RepositoryHelper
                        .read(_input);
                // The reply is created before registerIMR runs, and nothing is written into it
                // because the operation returns void.
                _out = handler.createReply();
                registerIMR(rep);
                break;
            }
        }
        return _out;
    }

    public String[] _all_interfaces(
            final org.omg.PortableServer.POA poa,
            final byte[] objectId) {
        // Returns the same single id for every POA and object id.
        return ids;
    }
}

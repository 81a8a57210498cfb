/*
 * Client-side proxy for a remote IMRClient, with one operation, registerIMR, that passes a
 * Repository reference. It uses the same pattern as the other stubs: a remote request retried on
 * RemarshalException, or a direct call on an in-process servant between _servant_preinvoke and
 * _servant_postinvoke.
 */
package org.syrimex.imrutility.imr;

/**
 * Generated from IDL interface "IMRClient"
 * 
 */
public class _IMRClientStub extends org.omg.CORBA.portable.ObjectImpl implements
        org.syrimex.imrutility.imr.IMRClient {
    /**
     * The only id this reference reports, so it claims no inherited interfaces.
     */
    private String[] ids = { "IDL:imr/IMRClient:1.0" };

    public String[] _ids() {
        return ids;
    }

    public final static Class _opsClass = org.syrimex.imrutility.imr.IMRClientOperations.class;

    /**
     * Generated from operation "registerIMR"
     * 
     * @param rep
     *            The input parameter
     */
    public void registerIMR(org.syrimex.imrutility.imr.Repository rep) {
        while (!_is_local()) {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request("registerIMR", true);
                // The Repository reference is marshalled by RepositoryHelper as the only argument.
                org.syrimex.imrutility.imr.RepositoryHelper.write($out, rep);
                $in = _invoke($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException e) {
                String $_id = e.getId();
                // registerIMR declares no user exceptions, so any ApplicationException becomes a
                // RuntimeException carrying only its id.
                throw new RuntimeException("Unexpected exception " + $_id);
            } catch (org.omg.CORBA.portable.RemarshalException e) {
                continue;
            } finally {
                _releaseReply($in);
            }
        }
        org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("registerIMR", _opsClass);
        if ($so == null) {
            // Without a local servant the call fails with UNKNOWN and does not retry remotely.
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        org.syrimex.imrutility.imr.IMRClientOperations $self = (org.syrimex.imrutility.imr.IMRClientOperations) $so.servant;
        try {
            $self.registerIMR(rep);
        } finally {
            _servant_postinvoke($so);
        }
    }
}

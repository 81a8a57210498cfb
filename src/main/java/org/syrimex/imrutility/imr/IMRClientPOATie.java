/*
 * Servant that forwards registerIMR to a separate IMRClientOperations delegate, so the
 * implementation does not have to extend IMRClientPOA. A POA passed to the constructor replaces
 * the default POA. The delegate can be swapped at any time through the setter.
 */
package org.syrimex.imrutility.imr;

public class IMRClientPOATie
        extends org.syrimex.imrutility.imr.IMRClientPOA {
    private IMRClientOperations _delegate;

    private org.omg.PortableServer.POA _poa;

    public IMRClientPOATie(final IMRClientOperations delegate) {
        _delegate = delegate;
    }

    public IMRClientPOATie(
            final IMRClientOperations delegate,
            final org.omg.PortableServer.POA poa) {
        _delegate = delegate;
        _poa = poa;
    }

    public IMRClient _this() {
        return IMRClientHelper.narrow(_this_object());
    }

    public IMRClient _this(final org.omg.CORBA.ORB orb) {
        return IMRClientHelper.narrow(_this_object(orb));
    }

    public IMRClientOperations _delegate() {
        return _delegate;
    }

    public void _delegate(final IMRClientOperations delegate) {
        _delegate = delegate;
    }

    public org.omg.PortableServer.POA _default_POA() {
        // When no POA was given to the constructor, this falls back to the Servant default.
        if (_poa != null) {
            return _poa;
        } else {
            return super._default_POA();
        }
    }

    public void registerIMR(final org.syrimex.imrutility.imr.Repository rep) {
        // If no delegate is set, this throws NullPointerException.
        _delegate.registerIMR(rep);
    }
}

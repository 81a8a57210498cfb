package org.syrimex.imrutility.imr;

/**
 * Generated from IDL interface "IMRClient"
 */
public interface IMRClientOperations
{
    /**
     * Hands the client a Repository reference. It returns nothing and raises no user exception.
     */
    void registerIMR(Repository rep);
}

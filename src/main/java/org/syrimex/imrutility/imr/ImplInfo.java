/*
 * Describes one implementation as given to addImpl and returned by listAllImpls: its ServerName,
 * whether several servers may run it, and its load balancing and activation policies.
 */
package org.syrimex.imrutility.imr;

/**
 * Generated from IDL struct "ImplInfo"
 */
public final class ImplInfo implements org.omg.CORBA.portable.IDLEntity
{

    public ServerName name;
    public boolean multiples;
    public LoadBalancingPolicy lbPolicy;
    public ActivationMode activation;

    public ImplInfo()
    {
    }

    public ImplInfo(ServerName name, boolean multiples, LoadBalancingPolicy lbPolicy, ActivationMode activation)
    {
        this.name = name;
        this.multiples = multiples;
        this.lbPolicy = lbPolicy;
        this.activation = activation;
    }
}

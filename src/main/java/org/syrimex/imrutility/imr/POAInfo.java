/*
 * Data holder for a POA's name and load-balancing policy, filled by POAInfoHelper.read or by the
 * two-argument constructor.
 */
package org.syrimex.imrutility.imr;

public final class POAInfo implements org.omg.CORBA.portable.IDLEntity
{

    public String name;
    public LoadBalancingPolicy lbPolicy;

    public POAInfo()
    {
    }

    public POAInfo(String name, LoadBalancingPolicy lbPolicy)
    {
        this.name = name;
        this.lbPolicy = lbPolicy;
    }
}

/*
 * Data holder for one registration: the implementation name, its endpoint profiles and a Server
 * reference, marshalled in that field order by RegistrationInfoHelper.
 */
package org.syrimex.imrutility.imr;

public final class RegistrationInfo implements org.omg.CORBA.portable.IDLEntity
{

    public String impl;
    public EndpointProfile[] endpoints;
    public Server srv;

    public RegistrationInfo()
    {
    }

    public RegistrationInfo(String impl, EndpointProfile[] endpoints, Server srv)
    {
        this.impl = impl;
        this.endpoints = endpoints;
        this.srv = srv;
    }
}

// Stand-in for the vendor ORB's POA interface: the root POA of the ORB stand-in (a proxy over
// Apache Yoko's root POA) also reports the endpoints the ORB listens on.
package org.syrimex.poa;

import org.syrimex.imrutility.imr.EndpointProfile;

public interface POA extends org.omg.PortableServer.POA
{
    EndpointProfile[] getEndpoints();
}

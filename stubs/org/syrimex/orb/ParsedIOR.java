// Stand-in for the vendor ORB's ParsedIOR, over an IOR taken from Apache Yoko: its effective
// profile is the first IIOP profile, printed as host:port.
package org.syrimex.orb;

import org.omg.IIOP.ProfileBody_1_0;
import org.omg.IIOP.ProfileBody_1_0Helper;
import org.omg.IOP.IOR;
import org.omg.IOP.TAG_INTERNET_IOP;

public class ParsedIOR
{
    private final IOR ior;

    ParsedIOR(IOR ior)
    {
        this.ior = ior;
    }

    /** The first IIOP profile of the IOR, or null when it has none. */
    public Object getEffectiveProfile()
    {
        for (int i = 0; i < ior.profiles.length; i++)
        {
            if (ior.profiles[i].tag == TAG_INTERNET_IOP.value)
            {
                CDRInputStream in = new CDRInputStream(null, ior.profiles[i].profile_data);
                in.openEncapsulatedArray();
                final ProfileBody_1_0 body = ProfileBody_1_0Helper.read(in);
                return new Object()
                {
                    public String toString()
                    {
                        return body.host + ":" + (body.port & 0xffff);
                    }
                };
            }
        }
        return null;
    }
}

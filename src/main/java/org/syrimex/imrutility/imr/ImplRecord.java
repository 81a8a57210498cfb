package org.syrimex.imrutility.imr;

import java.io.Serializable;


/** The record of a registered implementation, as held by the Repository.
 */
public class ImplRecord
    implements
        Serializable
{
    /** Indicator of whether several servers may run the implementation at
     * the same time.
     */
    public
        boolean multiples;

    /** The value of the implementation's LoadBalancingPolicy.
     */
    public
        int lb_policy;

    /** The value of the implementation's ActivationMode.
     */
    public
        int mode;

    /** The id of the Activator which starts servers of the implementation;
     * 0 when there is none.
     */
    public
        long activatorID;

    /** Creates the record of an implementation without an Activator.
     *
     * @param multiples whether several servers may run the implementation.
     * @param lbPolicy the value of the LoadBalancingPolicy.
     * @param mode the value of the ActivationMode.
     */
    public
        ImplRecord
            (boolean multiples, int lbPolicy, int mode)
    {
        // activatorID stays 0, which the field defines as having no Activator.
        this.multiples = multiples;
        // The ints hold value() results. LoadBalancingPolicy.from_int and ActivationMode.from_int
        // turn them back and raise BAD_PARAM for anything outside 0 to 3.
        lb_policy = lbPolicy;
        this.mode = mode;
    }
}

package org.syrimex.imrutility.imr;

/**
 * Generated from IDL interface "Activator"
 */
public interface Activator
    extends ActivatorOperations, org.syrimex.imrutility.imr.Server
{
}

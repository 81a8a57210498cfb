package org.syrimex.imrutility.imr;

/**
 * Generated from IDL interface "Registry"
 */
public interface Registry
    extends RegistryOperations, org.syrimex.imrutility.imr.Server
{
}

package org.syrimex.imrutility.imr;

/**
 * Generated from IDL interface "Repository"
 */
public interface Repository
    extends RepositoryOperations, org.syrimex.imrutility.imr.Registry, org.syrimex.imrutility.imr.IMRClient
{
}

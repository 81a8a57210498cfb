package org.syrimex.imrutility.imr;

/**
 * Generated from IDL interface "RepositoryAdmin"
 */
public interface RepositoryAdmin
    extends RepositoryAdminOperations, org.syrimex.imrutility.imr.Repository
{
}

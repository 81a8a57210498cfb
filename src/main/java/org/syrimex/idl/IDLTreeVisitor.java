package org.syrimex.idl;

/**
 * A visitor of the IDL tree.
 */
public interface IDLTreeVisitor
{
    /**
     * Visits a declaration.
     *
     * @param declaration the declaration
     */
    void visitDeclaration(Declaration declaration);
}

/*
 * Represents an IDL symbol whose package name starts empty, and hands itself to a tree visitor's
 * declaration callback.
 */
package org.syrimex.idl;

public class Declaration extends IdlSymbol
{
    public Declaration(int num)
    {
        super(num);
        pack_name = "";
    }

    public void accept(IDLTreeVisitor visitor)
    {
        visitor.visitDeclaration(this);
    }
}

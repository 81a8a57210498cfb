package org.syrimex.idl;

/**
 * A symbol of the IDL tree.
 */
public class IdlSymbol
{
    /** the name of the package of the symbol */
    protected String pack_name;

    /**
     * Creates a symbol.
     *
     * @param num the number of the symbol
     */
    public IdlSymbol(int num)
    {
    }
}

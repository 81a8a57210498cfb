/*
 * Checks that a new Declaration has an empty package name and hands itself to the visitor passed
 * to accept.
 */
package org.syrimex.idl;

import static org.junit.Assert.*;

import org.junit.Test;

public class DeclarationTest
{
    @Test
    public void emptyPackageAndVisitorSeesIt()
    {
        Declaration d = new Declaration(1);
        assertEquals("", d.pack_name);
        Declaration[] seen = new Declaration[1];
        d.accept(declaration -> seen[0] = declaration);
        assertSame(d, seen[0]);
    }
}

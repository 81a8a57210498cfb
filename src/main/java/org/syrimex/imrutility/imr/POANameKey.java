package org.syrimex.imrutility.imr;

import java.io.Serializable;
import java.util.Arrays;


/** The key under which an implementation name and/or the path of POA names
 *  of a server is held by the Repository and the Activator.  Two keys are
 *  equal when their implementation names and POA names are equal.
 */
public class POANameKey
    implements
        Serializable
{
    /** The implementation name, "" when the key has none.
     */
    private
        String implName;

    /** The POA names, outermost first; empty when the key has none.
     */
    private
        String[] poas;

    /** Creates a key with neither an implementation name nor POA names.
     */
    public
        POANameKey()
    {
        // The empty key: toString gives "" and hasImpl is false.
        this("", new String[0]);
    }

    /** Creates a key for POAs of an implementation.
     *
     * @param impl the implementation name; null or "" for none.
     * @param poas the POA names, outermost first.
     */
    public
        POANameKey
            (String impl, String[] poas)
    {
        // A missing implementation name is kept as "", so that a key built
        // without one equals a key built with "".
        implName = (impl == null) ? "" : impl;
        // Null POA names become an empty array, so equals, hashCode and toString never meet a null
        // array.
        this.poas = (poas == null) ? new String[0] : poas;
    }

    /** Creates a key for an implementation name.
     *
     * @param impl the implementation name.
     */
    public
        POANameKey
            (String impl)
    {
        // A null impl is stored as "", as the two-argument constructor does.
        this(impl, new String[0]);
    }

    /** Creates a key for POA names without an implementation name.
     *
     * @param poas the POA names, outermost first.
     */
    public
        POANameKey
            (String[] poas)
    {
        this("", poas);
    }

    /** Returns the keys for a ServerName: one key for an implementation name,
     * or one key for each POA name path.
     *
     * @param name the ServerName.
     *
     * @return the keys of the name.
     */
    public static
        POANameKey[] serverNameToKeys
            (ServerName name)
    {
        // An implementation name gives one key. POA names give one key per path, and no paths give
        // an empty array. For example, {{"a","b"},{"c"}} gives "/a/b" and "/c".
        if (name.discriminator() == true)
            return new POANameKey[] {new POANameKey(name.impl())};

        String[][] paths = name.poas();
        POANameKey[] keys = new POANameKey[paths.length];

        for (int i = 0; i < paths.length; i++)
            keys[i] = new POANameKey(paths[i]);

        return keys;
    }

    /** Returns the ServerName for this key: its implementation name if it has
     * one, otherwise its POA names.
     *
     * @return the ServerName.
     */
    public
        ServerName keyToServerName()
    {
        ServerName name = new ServerName();

        // When a key holds both, the implementation name wins and its POA names are dropped from
        // the result.
        if (hasImpl())
            name.impl(implName);
        else
            name.poas(new String[][] {poas});

        return name;
    }

    /** Returns the implementation name, "" when the key has none.
     *
     * @return the implementation name.
     */
    public
        String getImplName()
    {
        return implName;
    }

    /** Returns the POA names, outermost first.
     *
     * @return the POA names.
     */
    public
        String[] getPOAS()
    {
        // This is the key's own array, not a copy. Changing it changes equals and hashCode, which
        // would lose the key in any map that holds it.
        return poas;
    }

    /** Returns whether the key has an implementation name.
     *
     * @return true if the implementation name is not empty.
     */
    public
        boolean hasImpl()
    {
        // The name is never null, since the constructors store "" in its place.
        return implName.length() > 0;
    }

    public
        boolean equals
            (Object obj)
    {
        if (!(obj instanceof POANameKey))
            return false;

        POANameKey key = (POANameKey)obj;

        // POA names are compared element by element and in order, so the same names in another
        // order give a different key.
        return implName.equals(key.implName) && Arrays.equals(poas, key.poas);
    }

    public
        int hashCode()
    {
        // Built from the same two parts as equals, so equal keys hash alike.
        return implName.hashCode() * 31 + Arrays.hashCode(poas);
    }

    /** Returns the implementation name followed by each POA name, each POA
     * name after a '/'; e.g. "impl/poa1/poa2", or "/poa1/poa2" without an
     * implementation name.
     *
     * @return the key as a string.
     */
    public
        String toString()
    {
        // An implementation name without POA names gives just "impl". Two keys with the same parts
        // always give the same string.
        StringBuffer buffer = new StringBuffer(implName);

        for (int i = 0; i < poas.length; i++)
            buffer.append('/').append(poas[i]);

        return buffer.toString();
    }
}

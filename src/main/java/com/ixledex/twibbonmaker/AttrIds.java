/*
 * Holds a two-entry int array of attribute ids and a shared zero-length int array.
 */
package com.ixledex.twibbonmaker;

public final class AttrIds {
    public static final int[] attrIds = {
            2130969504,
            2130969505
    };
    public static final int[] emptyArray = new int[0];
}

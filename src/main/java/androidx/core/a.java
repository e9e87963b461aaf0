/*
 * Five constant int arrays of attribute ids, with no methods or mutable state; an index into one
 * of these arrays picks a single attribute, and arrays a and e share their first id.
 */
package androidx.core;

/*
 * Attribute id arrays of the core styleables.
 */
public final class a {

  public static final int[] a = {16843173, 16843551, 16844359, 2130968626, 2130969170};

  public static final int[] b = {2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074};

  public static final int[] c = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969066, 2130969075, 2130969076,
      2130969077, 2130969728};

  public static final int[] d = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
      16844048, 16844049, 16844050, 16844051};

  public static final int[] e = {16843173, 16844052};
}

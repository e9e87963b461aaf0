package androidx.recyclerview;

/*
 * Attribute id array of the recycler view styleable.
 */
public final class a {

  /**
   * Kept in ascending order, as obtainStyledAttributes expects of attribute arrays.
   */
  public static final int[] a = {16842948, 16842987, 16842993, 2130969031, 2130969032, 2130969033, 2130969034,
      2130969035, 2130969179, 2130969454, 2130969516, 2130969527};
}

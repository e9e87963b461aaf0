package androidx.coordinatorlayout;

/*
 * Attribute id arrays of the coordinator layout styleables.
 */
public final class a {

  /**
   * Kept in ascending order, as obtainStyledAttributes expects of attribute arrays.
   */
  public static final int[] a = {2130969169, 2130969540};

  public static final int[] b = {16842931, 2130969180, 2130969181, 2130969182, 2130969231, 2130969241, 2130969242};
}

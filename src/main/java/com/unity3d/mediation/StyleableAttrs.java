package com.unity3d.mediation;

// Styleable attribute resource ids.
public final class StyleableAttrs {
    /**
     * Positions in this array are styleable indexes, so keep the order.
     */
    public static final int[] attrs = new int[] {2130968620, 2130968665};
}

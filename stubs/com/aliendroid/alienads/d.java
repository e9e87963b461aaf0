// Stands in for the alienads wrapper's consent holder.
package com.aliendroid.alienads;

import com.google.android.ump.ConsentInformation;

public class d {
    public static ConsentInformation a;
    public static com.google.android.ump.d b;
}

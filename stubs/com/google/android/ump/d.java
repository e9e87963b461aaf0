// Stands in for UMP's ConsentRequestParameters (shrunk name d, builder d.a).
package com.google.android.ump;

public class d {
    public d(a builder) {
    }

    public static class a {
        public boolean a;
    }
}

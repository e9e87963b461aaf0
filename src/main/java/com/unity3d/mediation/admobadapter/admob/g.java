package com.unity3d.mediation.admobadapter.admob;

/** Holds the AdMob adapter's reward type b. */
public final class g {
    /** A reward the user earned: its type and amount as the network gave them. */
    public static final class b {
        public final String type;
        public final String amount;
        public final Object extras;

        public b(String type, String amount, Object extras) {
            this.type = type;
            this.amount = amount;
            this.extras = extras;
        }
    }
}

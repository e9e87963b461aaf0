package com.unity3d.mediation.admobadapter.admob;

/** A reward the user earned: its type and amount as the network gave them. */
public final class AdMobReward {
    public final String type;
    public final String amount;
    public final Object extras;

    public AdMobReward(String type, String amount, Object extras) {
        this.type = type;
        this.amount = amount;
        this.extras = extras;
    }
}

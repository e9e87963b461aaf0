/*
 * Reads stored privacy consents from the unity_mediation_privacy preferences. Each key is a
 * PrivacyLaw constant name and each value is a ConsentStatus constant name.
 */
package com.unity3d.mediation;

import android.content.Context;
import android.content.SharedPreferences;

import com.unity3d.mediation.mediationadapter.privacy.ConsentStatus;
import com.unity3d.mediation.mediationadapter.privacy.PrivacyLaw;

import java.util.HashMap;
import java.util.Map;

/** The consents the app stored, one ConsentStatus name per PrivacyLaw name. */
public final class DataPrivacy {
    public static final String PREFERENCES = "unity_mediation_privacy";

    /** Laws without a stored consent are left out. */
    public static Map<PrivacyLaw, ConsentStatus> consents(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        Map<PrivacyLaw, ConsentStatus> consents = new HashMap<>();
        for (PrivacyLaw law : PrivacyLaw.values()) {
            String status = preferences.getString(law.name(), null);
            if (status != null) {
                // valueOf throws IllegalArgumentException for a stored string that is not an exact
                // ConsentStatus constant name, so the whole lookup fails instead of skipping that
                // law.
                consents.put(law, ConsentStatus.valueOf(status));
            }
        }
        return consents;
    }
}

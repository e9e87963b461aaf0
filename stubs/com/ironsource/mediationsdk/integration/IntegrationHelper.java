// Stands in for ironSource's integration checker.
package com.ironsource.mediationsdk.integration;

import android.app.Activity;
import android.util.Log;

public class IntegrationHelper {
    /**
     * Only logs, where the SDK checks each adapter's setup.
     */
    public static void validateIntegration(Activity activity) {
        Log.i("IntegrationHelper", "ironSource integration of " + activity.getPackageName());
    }
}

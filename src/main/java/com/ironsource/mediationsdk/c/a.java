/*
 * Null-check helper: a returns true for a non-null object, otherwise logs the message as an API
 * error and returns false.
 */
package com.ironsource.mediationsdk.c;

import com.ironsource.mediationsdk.logger.IronLog;

public final class a {
    static {
        new a();
    }

    private a() {
    }

    public static final boolean a(Object obj, String errorMessage) {
        if (obj != null) {
            return true;
        }
        IronLog.API.error(errorMessage);
        return false;
    }
}

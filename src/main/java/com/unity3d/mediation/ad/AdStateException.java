/*
 * Holds the AdState an ad unit was in when AdUnit refused a load or show, together with the
 * warning text. equals and hashCode depend only on that state and message, so two instances built
 * from the same pair compare equal and hash alike.
 */
package com.unity3d.mediation.ad;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;
import com.unity3d.mediation.AdState;

public final class AdStateException extends IllegalStateException {

    public AdStateException(@NonNull AdState state, @NonNull String msg) {
        super(msg);
        // Runs after super(msg), so a null msg is still rejected before any field is set; state
        // gets no such check.
        Intrinsics.checkNotNullParameter(msg, "msg");
        this.state = state;
        this.message = msg;
    }

    public final AdState state;

    public final String message;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AdStateException)) return false;

        AdStateException rhs = (AdStateException) other;
        // Reference comparison is enough here because AdState values are compared as constants.
        if (state != rhs.state) return false;
        if (!Intrinsics.areEqual(message, rhs.message)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = state.hashCode();

        result = 31 * result + message.hashCode();

        return result;
    }

    @NonNull
    @Override
    public String toString() {
        return "IllegalAdStateException(state=" + state + ", msg=" + message + ')';
    }
}

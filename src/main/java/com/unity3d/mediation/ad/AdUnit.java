/*
 * Tracks one ad unit's lifecycle in an atomic state holder and guards the two transitions callers
 * start: load moves UNLOADED to LOADING, and show moves LOADED to SHOWING. Each transition is a
 * single compare-and-set, so when threads race only one of them makes it. Any other starting state
 * logs a warning and throws an AdStateException carrying the state that was read. setAdState
 * writes without any check, and it is the only method here that moves the unit on from LOADING or
 * SHOWING.
 */
package com.unity3d.mediation.ad;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;
import com.unity3d.mediation.AdState;
import com.unity3d.mediation.Logger;

import java.util.concurrent.atomic.AtomicReference;

public final class AdUnit {

    public AdUnit(String adUnitId) {
        this.adUnitId = adUnitId;
        // Starting at UNLOADED lets the first load() succeed, while a show() before any load
        // fails.
        this.adState = new AtomicReference<>(AdState.UNLOADED);
    }

    public final String adUnitId;
    public final AtomicReference<AdState> adState;

    @NonNull
    public final AdState getAdState() {
        AdState state = adState.get();
        Intrinsics.checkNotNullExpressionValue(state, "adState.get()");
        return state;
    }

    public final void setAdState(@NonNull AdState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        adState.set(state);
    }

    public final void load() throws AdStateException {
        // The check and the switch to LOADING happen as one atomic step, so two concurrent load()
        // calls cannot both get through.
        boolean succes = adState.compareAndSet(AdState.UNLOADED, AdState.LOADING);
        if (succes) return;

        StringBuilder errorMessage = new StringBuilder("AdUnit with adUnitId: ");
        errorMessage.append(adUnitId);

        // The state is read again after the failed swap, and this value chooses both the message
        // and the state carried by the exception.
        AdState currentState = adState.get();

        switch (currentState) {
            case LOADING:
                // insert(0, ...) adds a sentence in front of the text. For id "abc" the message
                // becomes "You cannot call load on a currently loading ad. AdUnit with adUnitId:
                // abc is currently being loaded."
                errorMessage.insert(0, "You cannot call load on a currently loading ad. ");
                errorMessage.append(" is currently being loaded.");
                break;
            case LOADED:
                errorMessage.append(" has already loaded.");
                break;
            case SHOWING:
                errorMessage.insert(0, "You cannot call load on a currently showing ad. ");
                errorMessage.append(" is currently showing.");
                break;
            // Also handles UNLOADED when another thread restores it between the failed swap and
            // the read above.
            default:
                errorMessage.append(" cannot be loaded");
                break;
        }
        String error = errorMessage.toString();
        Logger.warning(error);
        Intrinsics.checkNotNullExpressionValue(currentState, "currentState");
        throw new AdStateException(currentState, error);
    }

    public final void show() throws AdStateException {
        // show only succeeds from LOADED and leaves the unit in SHOWING, so a second show() lands
        // in the SHOWING case below.
        boolean success = adState.compareAndSet(AdState.LOADED, AdState.SHOWING);
        if (success) return;

        StringBuilder errorMessage = new StringBuilder("Ad");

        errorMessage.append(" with adUnitId: ");
        errorMessage.append(adUnitId);

        AdState currentState = adState.get();

        switch (currentState) {
            case UNLOADED:
                errorMessage.insert(0, "Must load AdUnit before showing. ");
                errorMessage.append(" is currently not loaded.");
                break;
            case LOADING:
                errorMessage.insert(0, "Cannot show a loading ad unit. ");
                errorMessage.append(" is currently loading.");
                break;
            case SHOWING:
                errorMessage.append(" is already showing.");
                errorMessage.append(" You cannot call show on it again.");
                break;
            default:
                errorMessage.append(" cannot be shown");
                break;
        }
        String error = errorMessage.toString();
        Logger.warning(error);
        Intrinsics.checkNotNullExpressionValue(currentState, "currentState");
        throw new AdStateException(currentState, error);
    }
}

/*
 * Checks the ad state guard on AdUnit. Showing before loading, and loading while a load is under
 * way, each throw AdStateException carrying the current AdState and a message that names the ad
 * unit id. A second show after a successful one is refused in SHOWING. The second test forces
 * LOADED through setAdState, so no server or adapter is needed to reach a showable unit.
 */
package com.unity3d.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.unity3d.mediation.ad.AdStateException;
import com.unity3d.mediation.ad.AdUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdUnitTest {

    @Test
    public void refusesShowBeforeLoadAndLoadWhileLoading() {
        AdUnit unit = new AdUnit("unit-1");
        AdStateException show = assertThrows(AdStateException.class, unit::show);
        // Compares whole exceptions, so this passes only if AdStateException equality compares
        // state and message rather than identity.
        assertEquals(new AdStateException(AdState.UNLOADED,
                "Must load AdUnit before showing. Ad with adUnitId: unit-1 is currently not loaded."), show);

        unit.load();
        AdStateException load = assertThrows(AdStateException.class, unit::load);
        assertEquals(new AdStateException(AdState.LOADING,
                "You cannot call load on a currently loading ad. AdUnit with adUnitId: unit-1 is currently being loaded."), load);
        // The refused load must leave the unit in LOADING, neither resetting nor failing it.
        assertEquals(AdState.LOADING, unit.getAdState());
    }

    @Test
    public void showsOnceLoadedAndRefusesASecondShow() {
        AdUnit unit = new AdUnit("unit-2");
        unit.load();
        unit.setAdState(AdState.LOADED);
        unit.show();
        AdStateException again = assertThrows(AdStateException.class, unit::show);
        assertEquals("Ad with adUnitId: unit-2 is already showing. You cannot call show on it again.", again.message);
        assertEquals(AdState.SHOWING, again.state);
    }
}

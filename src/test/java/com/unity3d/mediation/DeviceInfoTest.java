/*
 * Checks that a waterfall configuration request sent through the SDK's InstantiationServiceClient
 * carries device facts read from the emulated Robolectric device. These are make, model, API level
 * and display size, the Wi-Fi network type set here, and the tablet type and landscape orientation
 * that follow from the xlarge-land qualifier. The request goes directly through the client held by
 * the default configuration fetcher. MediationServer still records the posted body, which the test
 * parses back into a ConfigurationRequest and compares field by field.
 */
package com.unity3d.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.DisplayMetrics;

import com.unity3d.mediation.instantiationservice.InstantiationServiceClient;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import standin.MediationServer;

/**
 * The xlarge-land qualifier makes Robolectric report an extra-large screen in landscape; the last
 * two asserts expect that to map to DEVICE_TYPE_TABLET and LANDSCAPE.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class DeviceInfoTest {

    @Test
    public void waterfallRequestCarriesTheDevicesFacts() throws Exception {
        MediationServer.clear();
        MediationServer.start();
        // Marks the active network as connected Wi-Fi, which the request must report as
        // NETWORK_TYPE_WIFI.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
                .setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // MediationSdkImpl.instance is the static SDK, so the client reached here is the one the
        // SDK itself sends through.
        MediationSdkImpl sdk = (MediationSdkImpl) MediationSdkImpl.instance;
        InstantiationServiceClient client = ((DefaultConfigurationFetcher) sdk.configFetcher).instantiationClient;

        // The stand-in has no waterfall for this ad unit and answers 404.
        assertThrows(IOException.class, () -> client.requestConfiguration("game-3", "unit-9", null,
                new ArrayList<>(), new HashMap<>(), false, null));

        // Finds the request by path and by the ad unit id inside the raw body; this works because
        // protobuf stores string fields as plain UTF-8 bytes. get(0) takes the first match.
        Sdk.ConfigurationRequest request = Sdk.ConfigurationRequest.parseFrom(InitializationTest.requests("/v1/waterfall", "unit-9").get(0).body);
        Sdk.ConfigurationRequest.DeviceInformation device = request.getDeviceInformation();
        // Compares against the live system metrics rather than fixed numbers, so the check holds
        // whatever size the qualifier gives.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        assertEquals("unit-9", request.getAdUnitId());
        assertEquals(Build.MANUFACTURER, device.getMake());
        assertEquals(Build.MODEL, device.getModel());
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), device.getApiLevel());
        assertEquals(metrics.widthPixels, device.getDisplayWidthPx());
        assertEquals(metrics.heightPixels, device.getDisplayHeightPx());
        assertEquals(Enums.NetworkType.NETWORK_TYPE_WIFI, device.getNetworkType());
        assertEquals(Enums.DeviceType.DEVICE_TYPE_TABLET, device.getDeviceType());
        assertEquals(Enums.DeviceOrientation.LANDSCAPE, device.getDeviceOrientation());
    }
}

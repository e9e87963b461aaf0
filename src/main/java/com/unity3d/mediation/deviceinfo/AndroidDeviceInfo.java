/*
 * Gathers most device facts once in the constructor: build identity, screen metrics from the
 * system resources, app version, whether the Unity player class is present, and a device type.
 * These are exposed through the DeviceInfoProvider getters. Connection type, orientation and the
 * cleartext policy are read again on every call. The user agent is fetched lazily and cached in
 * the only mutable field. getDeviceInfo and getDetailedDeviceInfo bundle these values into new
 * snapshot objects on each call.
 */
package com.unity3d.mediation.deviceinfo;

import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.icu.util.ULocale;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.security.NetworkSecurityPolicy;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;

import com.unity3d.mediation.Logger;

import java.util.Locale;

public class AndroidDeviceInfo implements DeviceInfoProvider {

    public final Context context;
    public final String appVersion;
    public final float density;
    public final int heightPixels;
    public final int widthPixels;
    public final String mediationSdkVersion;
    public final String model;
    public final String manufacturer;
    public final String osVersion;
    public final int sdkInt;

    public final DeviceType deviceType;

    public final boolean unityPresent;

    /**
     * An empty value means the agent has not been fetched yet, so an agent that resolves to "" is
     * looked up again on every getDetailedDeviceInfo call.
     */
    public String userAgent;

    public AndroidDeviceInfo(Context context) {
        this.context = context;

        // Null build strings become "" so that the non-null checks in the DeviceInfo constructor
        // pass.
        this.model = Build.MODEL != null ? Build.MODEL : "";
        this.manufacturer = Build.MANUFACTURER != null ? Build.MANUFACTURER : "";
        this.sdkInt = Build.VERSION.SDK_INT;
        this.osVersion = Build.VERSION.RELEASE != null ? Build.VERSION.RELEASE : "";

        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // The fallback of 1.0 here, and the fallbacks of 1 for the pixel sizes, give the dp
        // getters a usable divisor and nonzero sizes when no metrics are available.
        this.density = (displayMetrics != null) ? displayMetrics.density : 1.0f;

        Resources resources = Resources.getSystem();
        DisplayMetrics metrics = (resources != null) ? resources.getDisplayMetrics() : null;
        this.heightPixels = (metrics != null) ? metrics.heightPixels : 1;

        Resources resourcesWidth = Resources.getSystem();
        DisplayMetrics metricsWidth = (resourcesWidth != null) ? resourcesWidth.getDisplayMetrics() : null;
        this.widthPixels = (metricsWidth != null) ? metricsWidth.widthPixels : 1;

        this.userAgent = "";

        // This is to determine if this is the cross platform SDK (aka Unity)
        boolean isUnity = true;
        // Unity is reported only when the UnityPlayer class can be loaded; only
        // ClassNotFoundException clears the flag.
        try {
            Class.forName("com.unity3d.player.UnityPlayer");
        } catch (ClassNotFoundException e) {
            isUnity = false;
        }
        this.unityPresent = isUnity;
        String resolvedVersion = "0.5.0";
        Logger.info("Mediation SDK version: " + resolvedVersion);
        this.mediationSdkVersion = resolvedVersion;

        String appVersionName = null;
        // A missing package is logged at debug level and appVersion falls back to "".
        try {
            PackageManager packageManager = this.context.getPackageManager();
            PackageInfo packageInfo = packageManager != null ? packageManager.getPackageInfo(this.context.getPackageName(), 0) : null;
            appVersionName = packageInfo != null ? packageInfo.versionName : null;
        } catch (PackageManager.NameNotFoundException exception) {
            Logger.debug("Failed to find package name for current application: " + exception);
        }

        this.appVersion = appVersionName != null ? appVersionName : "";

        Object uiModeService = this.context.getSystemService("uimode");
        UiModeManager uiModeManager = uiModeService instanceof UiModeManager ? (UiModeManager) uiModeService : null;
        Integer uiModeType = uiModeManager == null ? null : uiModeManager.getCurrentModeType();
        Resources appResources = this.context.getResources();
        Configuration configuration = appResources != null ? appResources.getConfiguration() : null;
        // When there is no configuration, -1 sits below every screen-size constant, so the type
        // decision falls through to the telephony check.
        int screenSize = configuration != null ? configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK : -1;
        // The checks run in order: TV mode wins first, then a large or extra-large screen means
        // TABLET, and only after that does telephony decide between PHONE and OTHER.
        if (uiModeType != null && uiModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
            this.deviceType = DeviceType.TV;
        } else if (screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            this.deviceType = DeviceType.TABLET;
        } else {
            Object telephonyService = this.context.getSystemService(Context.TELEPHONY_SERVICE);
            TelephonyManager telephonyManager =
                    telephonyService instanceof TelephonyManager ? (TelephonyManager) telephonyService : null;
            Integer phoneType = telephonyManager == null ? null : telephonyManager.getPhoneType();
            // A missing TelephonyManager counts as PHONE; only a reported PHONE_TYPE_NONE gives
            // OTHER.
            if (phoneType == null || phoneType != TelephonyManager.PHONE_TYPE_NONE) {
                this.deviceType = DeviceType.PHONE;
            } else {
                this.deviceType = DeviceType.OTHER;
            }
        }
    }

    @Override
    public float getDensity() {
        return this.density;
    }

    @Override
    public int getWidthDp() {
        // The division is truncated. For example, 1080 px at density 2.75 is 392.7, which becomes
        // 392. A zero density returns the raw pixel count.
        return this.density != 0 ? (int) (this.widthPixels / this.density) : this.widthPixels;
    }

    @Override
    public int getHeightDp() {
        return this.density != 0 ? (int) (this.heightPixels / this.density) : this.heightPixels;
    }

    @Override
    public boolean isCleartextTrafficPermitted() {
        // Special android versions do not support isCleartextTrafficPermitted()
        // In this case we should send as true if were running on this SDK Int.
        boolean isCleartextPermitted = true;
        // Below API 23 the method always returns true. From API 23 on, a null policy gives false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            NetworkSecurityPolicy networkSecurityPolicy = NetworkSecurityPolicy.getInstance();
            isCleartextPermitted = networkSecurityPolicy == null ? false : networkSecurityPolicy.isCleartextTrafficPermitted();
        }
        return isCleartextPermitted;
    }

    @Override
    public boolean isUnityPresent() {
        return this.unityPresent;
    }

    @Override
    public DeviceInfo getDeviceInfo() {
        // The connection type is looked up fresh, while the other fields come from the constructor
        // snapshot.
        return new DeviceInfo(this.manufacturer, this.model, this.sdkInt, this.osVersion, getConnectionType());
    }

    /**
     * Determines the device ConnectionType of the device.
     *
     * @return The {@link ConnectionType} of the device.
     */
    @NonNull
    public ConnectionType getConnectionType() {
        // Wi-Fi requires a connected active network of TYPE_WIFI. Otherwise the active network is
        // fetched again, and any connected network is reported as CELLULAR, with OTHER only when
        // nothing is connected.
        boolean isWifi = false;
        Object connectivityService = this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        ConnectivityManager manager = connectivityService instanceof ConnectivityManager ? (ConnectivityManager) connectivityService : null;
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            int type = info.getType();
            isWifi = type == ConnectivityManager.TYPE_WIFI && info.isConnected();
        }

        ConnectionType connectionType;

        if (isWifi) {
            connectionType = ConnectionType.WIFI;
        } else {
            Object cellularService = this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
            ConnectivityManager cellularManager = cellularService instanceof ConnectivityManager ? (ConnectivityManager) cellularService : null;
            NetworkInfo cellularInfo = cellularManager == null ? null : cellularManager.getActiveNetworkInfo();
            boolean isCellular = (cellularInfo != null && cellularInfo.isConnected());
            connectionType = isCellular ? ConnectionType.CELLULAR : ConnectionType.OTHER;
        }
        return connectionType;
    }

    @Override
    public String getAppVersion() {
        return this.appVersion;
    }

    @Override
    public String getSdkVersion() {
        return this.mediationSdkVersion;
    }

    @Override
    public Orientation getOrientation() {
        // Read on each call so that rotation after construction is seen. Undefined or other values
        // map to OTHER.
        int orientation = context.getResources().getConfiguration().orientation;
        switch (orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                return Orientation.LANDSCAPE;
            case Configuration.ORIENTATION_PORTRAIT:
                return Orientation.PORTRAIT;
            default:
                return Orientation.OTHER;
        }
    }

    @Override
    public DetailedDeviceInfo getDetailedDeviceInfo() {
        String make = this.manufacturer;
        String model = this.model;
        int sdkVersion = this.sdkInt;
        String osVersion = this.osVersion;
        ConnectionType connectionType = getConnectionType();
        int screenHeight = this.heightPixels;
        int screenWidth = this.widthPixels;
        // WebSettings.getDefaultUserAgent can throw at runtime, so the http.agent system property
        // is the fallback, and a null from either source is stored as "".
        if (userAgent.isEmpty()) {
            String agent;
            try {
                agent = WebSettings.getDefaultUserAgent(this.context);
            } catch (RuntimeException ex) {
                agent = System.getProperty("http.agent");
            }
            userAgent = agent != null ? agent : "";
        }

        String language = null;
        // ULocale is only available from API 24. An empty or null tag then falls back to
        // java.util.Locale, and finally to "".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ULocale uLocale = ULocale.getDefault();
            language = uLocale == null ? null : uLocale.toLanguageTag();
        }
        if (language == null || language.isEmpty()) {
            Locale locale = Locale.getDefault();
            language = locale == null ? null : locale.toLanguageTag();
        }
        language = language == null ? "" : language;
        return new DetailedDeviceInfo(make, model, sdkVersion, osVersion, connectionType,
                screenHeight, screenWidth, userAgent, language, deviceType, getOrientation());
    }
}

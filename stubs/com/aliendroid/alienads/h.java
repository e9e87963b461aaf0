// Stands in for the alienads wrapper's banners: each puts a marked placeholder for the main network into the layout.
package com.aliendroid.alienads;

import android.app.Activity;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Each method only swaps the layout's views for a TextView naming the network; no banner is
 * requested, and the ids and backup network are ignored, unlike the wrapper.
 */
public class h {
    public static void a(Activity activity, RelativeLayout layout, String backupAds, String mainId, String backupId,
            String param1, String param2, String param3, String param4, String param5) {
        show(activity, layout, "ADMOB");
    }

    public static void b(Activity activity, RelativeLayout layout, String backupAds, String mainId, String backupId) {
        show(activity, layout, "APPLOVIN-D");
    }

    public static void c(Activity activity, RelativeLayout layout, String backupAds, String mainId, String backupId) {
        show(activity, layout, "APPLOVIN-M");
    }

    public static void d(Activity activity, RelativeLayout layout, String backupAds, String mainId, String backupId) {
        show(activity, layout, "FACEBOOK");
    }

    public static void e(Activity activity, RelativeLayout layout, String backupAds, String mainId, String backupId) {
        show(activity, layout, "GOOGLE-ADS");
    }

    public static void f(Activity activity, RelativeLayout layout, String backupAds, String mainId, String backupId) {
        show(activity, layout, "IRON");
    }

    public static void g(Activity activity, RelativeLayout layout, String backupAds, String backupId) {
        show(activity, layout, "STARTAPP");
    }

    public static void h(Activity activity, RelativeLayout layout, String backupAds, String mainId, String backupId) {
        show(activity, layout, "UNITY");
    }

    private static void show(Activity activity, RelativeLayout layout, String network) {
        TextView banner = new TextView(activity);
        banner.setText(network + " banner");
        layout.removeAllViews();
        layout.addView(banner);
    }
}

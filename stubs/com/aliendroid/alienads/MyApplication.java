// Stands in for the alienads wrapper's Application class.
package com.aliendroid.alienads;

import android.app.Application;

public class MyApplication extends Application {
    public static int a_5;
}

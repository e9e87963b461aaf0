// Stands in for AppLovin's SDK configuration handed to init listeners.
package com.applovin.sdk;

public final class AppLovinSdkConfiguration {
}

// Stands in for the alienads wrapper's Google Mobile Ads init callback.
package com.aliendroid.alienads;

public class q extends j {
}

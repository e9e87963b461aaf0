// Stands in for the alienads wrapper's Unity Mediation init callback.
package com.aliendroid.alienads;

public class p extends i {
}

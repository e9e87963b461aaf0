// Stands in for ExoPlayer's media load data (shrunk name).
package com.google.android.exoplayer2.source;

public final class m {
}

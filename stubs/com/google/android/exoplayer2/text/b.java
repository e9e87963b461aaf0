// Stands in for ExoPlayer's subtitle decoder (shrunk name).
package com.google.android.exoplayer2.text;

public abstract class b extends com.google.android.exoplayer2.decoder.i {
}

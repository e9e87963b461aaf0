// Stands in for ExoPlayer's extractor interface (shrunk name).
package com.google.android.exoplayer2.extractor;

public interface i {
}

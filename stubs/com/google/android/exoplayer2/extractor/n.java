// Stands in for ExoPlayer's extractors factory (shrunk name).
package com.google.android.exoplayer2.extractor;

import android.net.Uri;

import java.util.Map;

public interface n {
    i[] b();

    i[] e(Uri uri, Map map);
}

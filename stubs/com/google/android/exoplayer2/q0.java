// Stands in for ExoPlayer's player interface and its listener types (shrunk names).
package com.google.android.exoplayer2;

public interface q0 {
    final class b {
    }

    final class d {
        public d(com.google.android.exoplayer2.util.k flags) {
        }
    }

    interface c {
        void onEvents(q0 player, d events);

        void onMediaMetadataChanged(f0 mediaMetadata);

        void onSeekProcessed();

        void onPlayerError(o error);

        void onRepeatModeChanged(int repeatMode);

        void onTracksChanged(Object trackGroups, com.google.android.exoplayer2.trackselection.j trackSelections);
    }
}

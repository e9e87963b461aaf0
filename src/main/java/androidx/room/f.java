/*
 * Holds one int fixed at construction and passes it unchanged to whichever role the instance
 * plays: h() on an androidx.sqlite.db.a, d() on a drm.h.a listener, or onRepeatModeChanged on a
 * q0.c listener.
 */
package androidx.room;

import com.google.android.exoplayer2.q0;

public final class f implements androidx.arch.core.util.Function, com.google.android.exoplayer2.util.o.a,
        com.google.android.exoplayer2.util.g {
    /** Value handed to each callback (for example the repeat mode). */
    public final int kind;

    public f(int state, int n) {
        if (n != 1) {
            this.kind = state;
            return;
        }
        this.kind = state;
    }

    @Override
    public Object apply(Object t) {
        ((androidx.sqlite.db.a) t).h(this.kind);
        // The function result is always null, whatever h() does.
        return null;
    }

    @Override
    public void accept(Object listener) {
        ((com.google.android.exoplayer2.drm.h.a) listener).d(this.kind);
    }

    @Override
    public void a(Object listener) {
        ((q0.c) listener).onRepeatModeChanged(this.kind);
    }
}

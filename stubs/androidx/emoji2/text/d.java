// Stands in for EmojiCompat: no emoji font ships here, so it is never configured and never starts loading.
package androidx.emoji2.text;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class d {
    private static final d INSTANCE = new d();
    public final ReadWriteLock a = new ReentrantReadWriteLock();
    public final Set<e> b = new HashSet<>();

    public static d a() {
        return INSTANCE;
    }

    /** The load state: 3, loading never started. */
    public int b() {
        return 3;
    }

    public static boolean c() {
        return false;
    }

    public abstract static class e {
    }
}

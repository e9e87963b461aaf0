package androidx.transition;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;

/**
 * Request back-off per key: the number of attempts that failed in a row, and when the last one
 * failed (System.currentTimeMillis()).
 */
public final class q {

    public final ConcurrentHashMap<String, Pair<Integer, Long>> a;

    public q(int initialCapacity) {
        a = new ConcurrentHashMap<>(initialCapacity);
    }

    /** Forgets the key's failures. */
    public synchronized void a(String key) {
        a.remove(key);
    }

    /** Counts one more failure for the key, timed now. */
    public synchronized void c(String key) {
        Pair<Integer, Long> previous = a.get(key);
        a.put(key, new Pair<>(previous == null ? 1 : previous.getFirst() + 1, System.currentTimeMillis()));
    }
}

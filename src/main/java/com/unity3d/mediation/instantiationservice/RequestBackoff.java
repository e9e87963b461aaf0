package com.unity3d.mediation.instantiationservice;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;

/**
 * Request back-off per key: the number of attempts that failed in a row, and when the last one
 * failed (System.currentTimeMillis()).
 */
public final class RequestBackoff {

    public final ConcurrentHashMap<String, Pair<Integer, Long>> failures;

    public RequestBackoff(int initialCapacity) {
        failures = new ConcurrentHashMap<>(initialCapacity);
    }

    /** Forgets the key's failures. */
    public synchronized void reset(String key) {
        failures.remove(key);
    }

    /** Counts one more failure for the key, timed now. */
    public synchronized void recordFailure(String key) {
        Pair<Integer, Long> previous = failures.get(key);
        failures.put(key, new Pair<>(previous == null ? 1 : previous.getFirst() + 1, System.currentTimeMillis()));
    }
}

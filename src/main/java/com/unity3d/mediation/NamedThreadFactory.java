/*
 * Creates threads named with a fixed prefix plus a running number.
 */
package com.unity3d.mediation;

import java.util.Locale;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {

    private static final String THREAD_NAME = "acme-adkit-thread";
    public final AtomicInteger counter = new AtomicInteger();

    @Override
    public Thread newThread(Runnable runnable) {
        // incrementAndGet starts at 1, so the first three threads get the suffixes -1, -2 and -3.
        // The atomic counter keeps names unique when threads are made concurrently, and
        // Locale.ENGLISH keeps the digits ASCII.
        String name = String.format(Locale.ENGLISH,
                "%s-%d", THREAD_NAME, counter.incrementAndGet());
        return new Thread(runnable, name);
    }

}

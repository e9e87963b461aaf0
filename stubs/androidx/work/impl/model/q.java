// Stands in for WorkManager's work spec (shrunk names).
package androidx.work.impl.model;

public final class q {
    public static int t;

    public static final class b {
    }
}

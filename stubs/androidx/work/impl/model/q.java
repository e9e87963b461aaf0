// Stands in for WorkManager's work spec (shrunk names): b is a stored work's id and state, which a() hands out as a WorkInfo.
package androidx.work.impl.model;

import androidx.work.WorkInfo;

import java.util.UUID;

public final class q {
    public static int t;

    public static final class b {
        public String a;
        public String b;

        public WorkInfo a() {
            return new WorkInfo(UUID.fromString(a), b);
        }
    }
}

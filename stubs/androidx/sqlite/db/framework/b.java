// Stands in for AndroidX SQLite's framework open helper (shrunk name); there is no SQLite engine behind it.
package androidx.sqlite.db.framework;

import android.content.Context;

public final class b implements androidx.sqlite.db.c {
    private final String name;

    public b(Context context, String name, androidx.sqlite.db.c.a callback, boolean useNoBackupDirectory,
            boolean allowDataLossOnRecovery) {
        this.name = name;
    }

    @Override
    public String getDatabaseName() {
        return name;
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
    }

    @Override
    public androidx.sqlite.db.a L() {
        throw new UnsupportedOperationException("No SQLite engine");
    }

    @Override
    public void close() {
    }
}

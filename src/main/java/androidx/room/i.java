/*
 * Forwards name lookup and write-ahead-logging changes to a delegate androidx.sqlite.db.c and
 * hands that delegate back from b(), while close() goes to mUnsupportedDatabase instead. The
 * nested b carries the sql text and bindArgs that g.apply binds onto a prepared statement.
 */
package androidx.room;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

public final class i implements androidx.sqlite.db.c, k {
    public i.a mUnsupportedDatabase;

    public androidx.sqlite.db.c delegate;

    @Override
    public String getDatabaseName() {
        return this.delegate.getDatabaseName();
    }

    @Override
    public androidx.sqlite.db.c b() {
        return this.delegate;
    }

    @Override
    public androidx.sqlite.db.a L() {
        Objects.requireNonNull(this.mUnsupportedDatabase);
        throw null;
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        this.delegate.setWriteAheadLoggingEnabled(enabled);
    }

    @Override
    public void close() {
        try {
            this.mUnsupportedDatabase.close();
        } catch (IOException e) {
            // rethrowUnchecked always throws, so this throw is never reached; writing it ends the
            // path and lets close() compile without declaring IOException.
            throw rethrowUnchecked(e);
        }
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no ClassCastException occurs and the checked
        // exception propagates as it is.
        throw (T) thrown;
    }

    public static final class a implements androidx.sqlite.db.a {
        @Override
        public void close() throws IOException {
            throw null;
        }
    }

    public static class b implements androidx.sqlite.db.f {
        public ArrayList<Object> bindArgs;
        public String sql;
    }

}

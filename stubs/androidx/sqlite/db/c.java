// Stands in for AndroidX SQLite's open helper and its configuration types (shrunk names).
package androidx.sqlite.db;

public interface c {
    String getDatabaseName();

    void setWriteAheadLoggingEnabled(boolean enabled);

    androidx.sqlite.db.a L();

    void close();

    interface a {
    }

    final class b {
        public String b;
        public androidx.sqlite.db.c.a c;
    }

    interface c_2 {
        androidx.sqlite.db.c c(androidx.sqlite.db.c.b configuration);
    }
}

// Stands in for AndroidX SQLite's query interface (shrunk names); a query that supports nothing.
package androidx.sqlite.db;

public interface f {
    default Object q0() {
        throw new UnsupportedOperationException();
    }

    default Object n() {
        throw new UnsupportedOperationException();
    }
}

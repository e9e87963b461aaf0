// Stands in for AndroidX SQLite's database interface (shrunk names); a database that supports nothing but close.
package androidx.sqlite.db;

import java.io.Closeable;

/**
 * Each default here throws UnsupportedOperationException, where the AndroidX interface leaves
 * behaviour to implementations.
 */
public interface a extends Closeable {
    default void i(String sql) {
        throw new UnsupportedOperationException();
    }

    default Object j0() {
        throw new UnsupportedOperationException();
    }

    default Object d0() {
        throw new UnsupportedOperationException();
    }

    default Object g() {
        throw new UnsupportedOperationException();
    }

    default void h(int value) {
        throw new UnsupportedOperationException();
    }

    default void z(String sql, Object[] bindArgs) {
        throw new UnsupportedOperationException();
    }

    default d o(String sql) {
        throw new UnsupportedOperationException();
    }

    default Object a0() {
        throw new UnsupportedOperationException();
    }
}

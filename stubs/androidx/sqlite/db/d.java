// Stands in for AndroidX SQLite's compiled statement (shrunk names).
package androidx.sqlite.db;

public interface d {
    void X(int index);

    void x(int index, long value);

    void r(int index, double value);

    void j(int index, String value);

    void E(int index, byte[] value);
}

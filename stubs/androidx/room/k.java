// Stands in for Room's delegating open helper interface (shrunk name).
package androidx.room;

public interface k {
    androidx.sqlite.db.c b();
}

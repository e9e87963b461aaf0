// Stands in for Firebase Database's connection token provider (shrunk name).
package com.google.firebase.database.connection;

public interface c {
}

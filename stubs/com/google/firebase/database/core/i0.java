// Stands in for a Firebase Database core component (shrunk name).
package com.google.firebase.database.core;

public final class i0 {
}

// Stands in for Firebase's internal auth provider (shrunk name).
package com.google.firebase.auth.internal;

public interface a {
}

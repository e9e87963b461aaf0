// Stands in for Firebase's internal App Check token provider (shrunk name).
package com.google.firebase.appcheck.interop;

public interface a {
}

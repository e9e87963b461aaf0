// Stands in for UMP's FormError (shrunk name e).
package com.google.android.ump;

public class e {
}

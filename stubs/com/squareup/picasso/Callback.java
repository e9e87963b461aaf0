// Stand-in for Picasso's load callback.
package com.squareup.picasso;

public interface Callback {
}

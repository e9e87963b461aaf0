// Stands in for emoji2's editable factory; the framework's editable serves as is.
package androidx.emoji2.viewsintegration;

import android.text.Editable;

public final class b extends Editable.Factory {
    public static final Object a = new Object();
    public static volatile b b;
}

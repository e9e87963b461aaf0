// Stands in for emoji2's input connection wrapper; calls go on to the wrapped connection.
package androidx.emoji2.viewsintegration;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

public final class c extends InputConnectionWrapper {
    public c(EditText editText, InputConnection inputConnection, EditorInfo outAttrs) {
        super(inputConnection, false);
    }
}

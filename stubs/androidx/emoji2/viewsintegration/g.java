// Stands in for emoji2's text watcher; with no emoji font loaded there is no text to process.
package androidx.emoji2.viewsintegration;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class g implements TextWatcher {
    public final EditText a;
    public androidx.emoji2.text.d.e c;
    public boolean d_3 = true;

    public g(EditText editText, boolean expectInitializedEmojiCompat) {
        this.a = editText;
    }

    public static void a(EditText editText, int loadState) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}

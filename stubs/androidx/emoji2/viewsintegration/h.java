// Stands in for emoji2's transformation method; the wrapped method transforms the text.
package androidx.emoji2.viewsintegration;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

public final class h implements TransformationMethod {
    public final TransformationMethod a;

    public h(TransformationMethod transformationMethod) {
        this.a = transformationMethod;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        // Unlike emoji2, never runs EmojiCompat processing on the result.
        return a != null ? a.getTransformation(source, view) : source;
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
        if (a != null) {
            a.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
        }
    }
}

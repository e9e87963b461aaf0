/*
 * Keeps a TextView's input filters and transformation method in step with an emoji-enabled flag.
 * With expectInitializedEmojiCompat set, helper a edits the view directly. Otherwise c wraps its
 * own a and forwards calls only while the static androidx.emoji2.text.d.c() returns true; while it
 * returns false, c only records the flag on the inner helper. Enabling adds one d filter and wraps
 * the transformation in h; disabling removes every d filter and unwraps h.
 */
package androidx.emoji2.viewsintegration;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

import androidx.core.util.Preconditions;

public final class f {

    public final b a;

    public f(TextView textView, boolean expectInitializedEmojiCompat) {
        Preconditions.checkNotNull(textView, "textView cannot be null");
        if (expectInitializedEmojiCompat) {
            a = new a(textView);
        } else {
            a = new c(textView);
        }
    }

    /**
     * Base helper; the subclasses supply the behaviour.
     */
    public static class b {

        public void c(boolean enabled) {
            throw null;
        }

        public InputFilter[] a(InputFilter[] inputFilters) {
            throw null;
        }

        public void b(boolean emojiCompatIsLoaded) {
            throw null;
        }
    }

    public static class a extends b {

        public final TextView a;
        /**
         * Starts enabled, so the first b(true) call wraps the transformation unless c(false) came
         * earlier.
         */
        public boolean c;
        public final d b;

        public a(TextView textView) {
            this.a = textView;
            c = true;
            b = new d(textView);
        }

        @Override
        public void c(boolean enabled) {
            this.c = enabled;
            d();
            final InputFilter[] originalInputFilters = a.getFilters();
            InputFilter[] newInputFilters = a(originalInputFilters);
            a.setFilters(newInputFilters);
        }

        @Override
        public InputFilter[] a(InputFilter[] inputFilters) {
            if (c) {
                final int length = inputFilters.length;
                for (int i = 0; i < length; i++) {
                    // Presence is tested by identity with this helper's own b, so a d filter from
                    // another helper does not stop b from being appended.
                    if (inputFilters[i] == b) {
                        return inputFilters;
                    }
                }
                // Example: filters [X, Y] become [X, Y, b], a new array one longer that keeps the
                // originals in order.
                final InputFilter[] newInputFilters = new InputFilter[inputFilters.length + 1];
                System.arraycopy(inputFilters, 0, newInputFilters, 0, length);
                newInputFilters[length] = b;
                return newInputFilters;
            } else {
                // get all emojiInputFilters
                final SparseArray<InputFilter> emojiFilters = new SparseArray<>(1);
                for (int i = 0; i < inputFilters.length; i++) {
                    if (inputFilters[i] instanceof d) {
                        emojiFilters.put(i, inputFilters[i]);
                    }
                }
                if (emojiFilters.size() == 0) {
                    return inputFilters;
                }

                // Example: [X, d1, Y, d2] gives keys 1 and 3 and a new array of length 4 - 2 = 2,
                // filled as [X, Y].
                int end = inputFilters.length;
                InputFilter[] newInputFilters = new InputFilter[inputFilters.length
                        - emojiFilters.size()];
                int newIndex = 0;
                for (int i = 0; i < end; i++) {
                    if (emojiFilters.indexOfKey(i) < 0) {
                        newInputFilters[newIndex] = inputFilters[i];
                        newIndex++;
                    }
                }
                return newInputFilters;
            }
        }

        @Override
        public void b(boolean canLoadEmojis) {
            // False is ignored, so this call never reverts a state that is already applied.
            if (canLoadEmojis) {
                d();
            }
        }

        public void d() {
            TransformationMethod transformationMethod = a.getTransformationMethod();
            // When enabled, a password transformation is never wrapped and an h is not wrapped
            // twice. When disabled, an h is replaced by the method it holds in a, and any other
            // method is set back unchanged.
            if (c) {
                // wrap unless already wrapped or a password transformation
                if (!(transformationMethod instanceof h)
                        && !(transformationMethod instanceof PasswordTransformationMethod)) {
                    transformationMethod = new h(transformationMethod);
                }
            } else if (transformationMethod instanceof h) {
                // already wrapped, get rid of the wrap
                transformationMethod = ((h) transformationMethod).a;
            }
            a.setTransformationMethod(transformationMethod);
        }
    }

    public static class c extends b {

        public final a a;

        public c(TextView textView) {
            a = new a(textView);
        }

        @Override
        public void c(boolean canLoadEmoji) {
            // While d() is true, the flag is only stored on the inner helper and the view is left
            // untouched. A later b(true), made once d() is false, makes the inner a apply the
            // stored flag through its d().
            if (d()) {
                a.c = canLoadEmoji;
            } else {
                a.c(canLoadEmoji);
            }
        }

        @Override
        public InputFilter[] a(InputFilter[] inputFilters) {
            if (d()) {
                return inputFilters;
            } else {
                return a.a(inputFilters);
            }
        }

        @Override
        public void b(boolean emojiCompatIsLoaded) {
            if (d()) {
                return;
            } else {
                a.b(emojiCompatIsLoaded);
            }
        }

        public final boolean d() {
            // True whenever androidx.emoji2.text.d.c() returns false.
            return !androidx.emoji2.text.d.c();
        }
    }
}

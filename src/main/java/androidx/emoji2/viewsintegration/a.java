/*
 * Wires emoji handling into one EditText. The constructor rejects a null view and builds an a_2,
 * which registers a g text watcher and installs a process-wide editable factory that is created on
 * first use. Callers then pass the view's key listener and input connection through the a_2
 * methods, which wrap them in e and c once each. Processing is switched on or off through
 * c(boolean), which first detaches any pending EmojiCompat init callback and, when enabling,
 * reprocesses the current text.
 */
package androidx.emoji2.viewsintegration;

import android.text.method.KeyListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.core.util.Preconditions;

import java.util.Objects;

/**
 * Attaches emoji processing to an EditText.
 */
public final class a {

    public final b a;

    /**
     * @param editText EditText instance, cannot be {@code null}
     * @param expectInitializedEmojiCompat passed on to the text watcher
     */
    public a(final EditText editText,
            final boolean expectInitializedEmojiCompat) {
        Preconditions.checkNotNull(editText, "editText cannot be null");
        // The field is typed as the base b, whose methods all throw, so it must hold a subclass
        // such as this a_2.
        a = new a_2(editText, expectInitializedEmojiCompat);
    }

    public static class a_2 extends b {
        public final EditText a;
        public final g b_3;

        public a_2(final EditText editText,
                final boolean expectInitializedEmojiCompat) {
            this.a = editText;
            b_3 = new g(editText, expectInitializedEmojiCompat);
            editText.addTextChangedListener(b_3);
            // lazily create the shared editable factory
            if (androidx.emoji2.viewsintegration.b.b == null) {
                // Double-checked creation: the second null test inside the lock on b.a stops two
                // racing constructors from each building a factory, and the unlocked test skips
                // locking once one exists.
                synchronized (androidx.emoji2.viewsintegration.b.a) {
                    if (androidx.emoji2.viewsintegration.b.b == null) {
                        androidx.emoji2.viewsintegration.b.b = new androidx.emoji2.viewsintegration.b();
                    }
                }
            }
            editText.setEditableFactory(androidx.emoji2.viewsintegration.b.b);
        }

        @Override
        public KeyListener a(final KeyListener keyListener) {
            // An e is returned as is, so repeated calls never stack wrappers; null stays null.
            if (keyListener instanceof e) {
                return keyListener;
            } else if (keyListener == null) {
                return null;
            } else {
                return new e(keyListener);
            }
        }

        @Override
        public InputConnection b(final InputConnection inputConnection,
                final EditorInfo editorInfo) {
            // As with key listeners, an existing c is returned unchanged; anything else, null
            // included, gets a new c bound to this EditText.
            if (inputConnection instanceof c) {
                return inputConnection;
            } else {
                return new c(a, inputConnection, editorInfo);
            }
        }

        @Override
        public void c(final boolean enabled) {
            // Passing the current state does nothing. On a change, the callback held in c is
            // removed from the EmojiCompat instance's b collection under its write lock before the
            // flag changes.
            if (b_3.d_3 != enabled) {
                // remove the pending init callback, if any
                if (b_3.c != null) {
                    final androidx.emoji2.text.d emojiCompat = androidx.emoji2.text.d.a();
                    final androidx.emoji2.text.d.e initCallback =
                            b_3.c;
                    Objects.requireNonNull(emojiCompat);
                    Preconditions.checkNotNull(initCallback,
                            "initCallback cannot be null");
                    emojiCompat.a.writeLock().lock();
                    try {
                        emojiCompat.b.remove(initCallback);
                    } finally {
                        emojiCompat.a.writeLock().unlock();
                    }
                }
                b_3.d_3 = enabled;
                // if we are enabling the input processing, make sure to update the text
                if (enabled) {
                    g.a(b_3.a,
                            androidx.emoji2.text.d.a().b());
                }
            }
        }

    }

    /**
     * Base helper; the subclass supplies the behaviour.
     */
    public static class b {

        public KeyListener a(final KeyListener keyListener) {
            throw null;
        }

        public InputConnection b(final InputConnection inputConnection,
                final EditorInfo editorInfo) {
            throw null;
        }

        public void c(final boolean enabled) {
            throw null;
        }
    }
}

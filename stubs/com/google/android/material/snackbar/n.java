// Stands in for the material library's SnackbarManager: one snackbar shows at a time, the next waits, timed ones time out.
package com.google.android.material.snackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class n {
    static final int DISMISS_EVENT_ACTION = 1;
    static final int DISMISS_EVENT_TIMEOUT = 2;

    private static n instance;

    public final Object a = new Object();
    public final Handler b = new Handler(Looper.getMainLooper(), message -> {
        timedOut((c) message.obj);
        return true;
    });
    public c c;
    public c d;

    public static synchronized n b() {
        if (instance == null) {
            instance = new n();
        }
        return instance;
    }

    public boolean a(c record, int event) {
        b.removeCallbacksAndMessages(record);
        record.a.dismiss(event);
        return true;
    }

    public boolean c(b callback) {
        return c != null && c.a == callback;
    }

    public boolean d(b callback) {
        return d != null && d.a == callback;
    }

    public void g(c record) {
        if (record.b == -2) {
            return;
        }
        b.removeCallbacksAndMessages(record);
        // Any negative duration except -2 waits 1500 ms here. The library gives 1500 ms only to -1
        // and 2750 ms to the other non-positive values.
        b.sendMessageDelayed(Message.obtain(b, 0, record), record.b > 0 ? record.b : record.b == 0 ? 2750 : 1500);
    }

    public void h() {
        if (d != null) {
            c = d;
            d = null;
            c.a.show();
        }
    }

    void dismiss(b callback, int event) {
        synchronized (a) {
            if (c(callback)) {
                a(c, event);
            } else if (d(callback)) {
                a(d, event);
            }
        }
    }

    void shown(b callback) {
        synchronized (a) {
            if (c(callback)) {
                g(c);
            }
        }
    }

    void dismissed(b callback) {
        synchronized (a) {
            if (c(callback)) {
                c = null;
                h();
            }
        }
    }

    private void timedOut(c record) {
        synchronized (a) {
            if (c == record || d == record) {
                a(record, DISMISS_EVENT_TIMEOUT);
            }
        }
    }

    public interface b {
        void show();

        void dismiss(int event);
    }

    public static class c {
        /**
         * The callback is held strongly here. The library keeps it in a weak reference and skips a
         * callback that has been collected.
         */
        public final b a;
        public int b;

        public c(int duration, b callback) {
            b = duration;
            a = callback;
        }
    }
}

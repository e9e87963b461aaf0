// Stands in for Play Core's Task: completes once and calls each listener on its executor.
package com.google.android.play.core.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class m<ResultT> {
    private boolean complete;
    private ResultT result;
    private Exception exception;
    private final List<Runnable> pending = new ArrayList<>();

    public m<ResultT> a(final OnCompleteListener<ResultT> listener) {
        return add(e.a, () -> listener.onComplete(this));
    }

    public m<ResultT> b(Executor executor, final OnFailureListener listener) {
        return add(executor, () -> {
            if (exception != null) {
                listener.onFailure(exception);
            }
        });
    }

    public m<ResultT> c(Executor executor, final OnSuccessListener<? super ResultT> listener) {
        return add(executor, () -> {
            if (exception == null) {
                listener.onSuccess(result);
            }
        });
    }

    /**
     * Returns the result, or null when the task is unfinished or failed. The library's getResult
     * throws in those cases.
     */
    public synchronized ResultT d() {
        return result;
    }

    public synchronized boolean e() {
        return complete && exception == null;
    }

    public void g(ResultT result) {
        finish(result, null);
    }

    public void h(Exception exception) {
        finish(null, exception);
    }

    private m<ResultT> add(Executor executor, Runnable call) {
        synchronized (this) {
            if (!complete) {
                pending.add(() -> executor.execute(call));
                return this;
            }
        }
        executor.execute(call);
        return this;
    }

    private void finish(ResultT result, Exception exception) {
        List<Runnable> calls;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            this.result = result;
            this.exception = exception;
            calls = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable call : calls) {
            call.run();
        }
    }
}

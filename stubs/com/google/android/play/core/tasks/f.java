// Stands in for Play Core's Tasks helper.
package com.google.android.play.core.tasks;

public class f {
    public static <ResultT> m<ResultT> b(Exception exception) {
        m<ResultT> task = new m<>();
        task.h(exception);
        return task;
    }
}

// Stands in for Play Core's TaskCompletionSource.
package com.google.android.play.core.tasks;

public class i<ResultT> {
    public final m<ResultT> a = new m<>();
}

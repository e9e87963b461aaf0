package com.unity3d.mediation;

import java.util.concurrent.Executor;

/** Runs tasks on the main thread. */
public interface MainThreadExecutor extends Executor {
}

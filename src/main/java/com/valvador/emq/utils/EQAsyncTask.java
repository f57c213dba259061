package com.valvador.emq.utils;

import android.os.AsyncTask;

public abstract class EQAsyncTask extends AsyncTask<Object, Float, Object> {

    /**
     * Executes the task without parameters on {@link #THREAD_POOL_EXECUTOR}.
     *
     * @return This instance of AsyncTask.
     */
    public final AsyncTask<Object, Float, Object> execute() {
        // Runs on the shared thread pool, so these tasks can run in parallel instead of one after
        // another.
        return executeOnExecutor(THREAD_POOL_EXECUTOR, (Object[]) null);
    }

}

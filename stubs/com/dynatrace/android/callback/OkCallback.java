// A stand-in for the Dynatrace OkHttp instrumentation OkCallback (not served): each call passes through.
package com.dynatrace.android.callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public final class OkCallback {
    private OkCallback() {}

    public static Response execute(Call call) throws IOException { return call.execute(); }

    public static void enqueue(Call call, okhttp3.Callback callback) { call.enqueue(callback); }
}

// A stand-in for the Dynatrace agent's OkHttp hooks (not served): calls pass straight through.
package com.dynatrace.android.callback;

import java.io.IOException;
import okhttp3.Call;
import okhttp3.Response;

public final class OkCallback {
    private OkCallback() {}

    public static void enqueue(Call call, okhttp3.Callback callback) { call.enqueue(callback); }
    public static Response execute(Call call) throws IOException { return call.execute(); }
}

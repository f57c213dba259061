// A stand-in for the Dynatrace agent's instrumentation hooks (not served): every call passes
// straight through to the instrumented object; the markers (openConnection, enter/exit) record nothing.
package com.dynatrace.android.callback;

import android.app.Application;
import android.view.MenuItem;
import android.view.View;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;

public final class Callback {
    private Callback() {}

    public static void onCreate(Application application) {}
    public static void onClick_enter(View view) {}
    public static void onClick_exit() {}
    public static void onItemSelected_enter(View view, int position) {}
    public static void onItemSelected_exit() {}
    public static void onOptionsItemSelected_enter(MenuItem item) {}
    public static void onOptionsItemSelected_exit() {}

    /** Marks a connection the code just opened; the connection is used as it is. */
    public static void openConnection(URLConnection connection) {}
    public static InputStream getInputStream(URLConnection connection) throws IOException { return connection.getInputStream(); }
    public static OutputStream getOutputStream(URLConnection connection) throws IOException { return connection.getOutputStream(); }
    public static int getResponseCode(HttpURLConnection connection) throws IOException { return connection.getResponseCode(); }
}

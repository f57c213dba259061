// A stand-in for the Dynatrace instrumentation Callback (not served): each call passes through.
package com.dynatrace.android.callback;

import android.view.MenuItem;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;

public final class Callback {
    private Callback() {}

    public static void openConnection(URLConnection c) {}

    public static InputStream getInputStream(URLConnection c) throws IOException { return c.getInputStream(); }

    public static OutputStream getOutputStream(URLConnection c) throws IOException { return c.getOutputStream(); }

    public static int getResponseCode(HttpURLConnection c) throws IOException { return c.getResponseCode(); }

    public static void onClick_enter(View v) {}

    public static void onClick_exit() {}

    public static void onItemSelected_enter(View v, int position) {}

    public static void onItemSelected_exit() {}

    public static void onOptionsItemSelected_enter(MenuItem item) {}

    public static void onOptionsItemSelected_exit() {}
}

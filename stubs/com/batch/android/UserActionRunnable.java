// Stand-in for the Batch push SDK (com.batch.android, not served here): only the members the app calls; no push service behind it.
package com.batch.android;

import android.content.Context;
import org.json.JSONObject;

public interface UserActionRunnable {
    void performAction(Context context, String identifier, JSONObject args, Object source);
}

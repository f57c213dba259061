// Stand-in for the Batch push SDK (com.batch.android, not served here): only the members the app calls; no push service behind it.
package com.batch.android;

import android.os.Bundle;

public class BatchMessage {
    public void writeToBundle(Bundle bundle) {}
}

// Stand-in for the Batch push SDK (com.batch.android, not served here): only the members the app calls; no push service behind it.
package com.batch.android;

public class BatchPushPayload {
    public BatchMessage getLandingMessage() { return null; }
}

// Stand-in for the Batch push SDK (com.batch.android, not served here): only the members the app calls; no push service behind it.
package com.batch.android;

public class UserAction {
    private final String identifier;
    private final UserActionRunnable runnable;

    public UserAction(String identifier, UserActionRunnable runnable) { this.identifier = identifier; this.runnable = runnable; }
    public String getIdentifier() { return identifier; }
    public UserActionRunnable getRunnable() { return runnable; }
}

// A stand-in for a Dynatrace user action (not served): reported values are dropped.
package com.dynatrace.android.agent;

public class DTXAction {
    public void reportValue(String key, String value) {}
    public void leaveAction() {}
}

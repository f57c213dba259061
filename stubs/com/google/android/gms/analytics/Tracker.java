// A stand-in for the Google Analytics v4 tracker (not served): fields are kept, hits are dropped.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Tracker {
    private final Map<String, String> fields = new HashMap<>();

    Tracker() { fields.put("&cid", UUID.randomUUID().toString()); }

    public void set(String key, String value) { fields.put(key, value); }
    public String get(String key) { return fields.get(key); }
    public void setScreenName(String screenName) { fields.put("&cd", screenName); }
    public void send(Map<String, String> hit) {}
}

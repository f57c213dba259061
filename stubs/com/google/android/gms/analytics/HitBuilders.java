// A stand-in for the Google Analytics v4 hit builders (not served): they build the hit's fields.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {
    @SuppressWarnings("unchecked")
    public static class HitBuilder<T extends HitBuilder<T>> {
        protected final Map<String, String> fields = new HashMap<>();
        protected T put(String key, String value) { fields.put(key, value); return (T) this; }
        public T setCustomDimension(int index, String dimension) { return put("&cd" + index, dimension); }
        /**
         * The SDK parses the URL's utm campaign parameters into separate fields; this stub stores
         * the whole URL under one key.
         */
        public T setCampaignParamsFromUrl(String url) { return put("&dl", url); }
        public Map<String, String> build() { return new HashMap<>(fields); }
    }

    public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {
        public ScreenViewBuilder() { put("&t", "screenview"); }
    }

    public static class EventBuilder extends HitBuilder<EventBuilder> {
        public EventBuilder() { put("&t", "event"); }
        public EventBuilder setCategory(String category) { return put("&ec", category); }
        public EventBuilder setAction(String action) { return put("&ea", action); }
        public EventBuilder setLabel(String label) { return put("&el", label); }
        public EventBuilder setValue(long value) { return put("&ev", Long.toString(value)); }
    }

    public static class TimingBuilder extends HitBuilder<TimingBuilder> {
        public TimingBuilder() { put("&t", "timing"); }
        public TimingBuilder setCategory(String category) { return put("&utc", category); }
        public TimingBuilder setValue(long value) { return put("&utt", Long.toString(value)); }
        public TimingBuilder setVariable(String variable) { return put("&utv", variable); }
        public TimingBuilder setLabel(String label) { return put("&utl", label); }
    }
}

package com.valvador.emq.launcher;

/**
 * Generalised Analytics tracker
 * Should be implemented by Analytics Class
 */
public interface EQAnalyticsListener {
    /**
     * amount is a boxed Integer, so it may be null.
     */
    void onTrackEvent(String category, String action, String label, Integer amount);
    void onSetScreen(final String screenName);
}

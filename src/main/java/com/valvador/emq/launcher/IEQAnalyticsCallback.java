/*
 * Callback receiving analytics event names and screen-change names as plain strings.
 */
package com.valvador.emq.launcher;

public interface IEQAnalyticsCallback {
    void onEQAnalyticsEvent(String eventName);
    void onEQAnalyticsScreenChange(String screenName);
}

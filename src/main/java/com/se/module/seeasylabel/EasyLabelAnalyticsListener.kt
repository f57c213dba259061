package com.se.module.seeasylabel

/**
 * Easy label analytics listener for analytics functionalities
 */
interface EasyLabelAnalyticsListener {
    /**
     * Track a custom event
     */
    fun trackEvent(category: String, action: String, label: String)

    /**
     * Track current opened screen
     */
    fun setScreen(screen: String)
}

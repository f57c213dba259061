package com.se.module.seequotev2.helper.launcher

/**
 * Callback contract that lets implementers receive tracked events and screen names.
 */
interface SEEQuoteV2EQAnalyticsListener {
    fun onTrackEvent(category: String, action: String, label: String)
    fun onSetScreen(screen: String)
}

/*
 * Sends easy-label screen changes and events to GoogleAnalyticsTracker, tagging each event with
 * the last screen that was set.
 */
package com.welvibex.torvaTro.home

import com.welvibex.torvaTro.analytics.GoogleAnalyticsTracker
import com.se.module.seeasylabel.EasyLabelAnalyticsListener

/**
 * Implementation of the EasyLabelAnalyticsListener
 * */
class EasyLabelAnalyticsListenerImpl : EasyLabelAnalyticsListener {
	
	private var currentPage: String? = null
	
	override fun setScreen(screen: String) {
		GoogleAnalyticsTracker.setMSEAScreenTracking(screen)
		currentPage = screen
	}
	
	override fun trackEvent(category: String, action: String, label: String) {
		// Events that arrive before the first setScreen call are dropped silently.
		currentPage?.let {
			GoogleAnalyticsTracker.setEventTracking(it, category, action, label)
		}
	}
}

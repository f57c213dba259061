/*
 * Builds a custom Marketing Cloud event from a name and optional attributes and hands it to the
 * SDK tracker. Exceptions thrown while building or tracking are logged instead of reaching the
 * caller.
 */
package com.se.module.senotificationcenter.services.sfmc

import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.components.events.Event
import com.salesforce.marketingcloud.sfmcsdk.components.events.EventManager
import com.se.module.senotificationcenter.SENotificationCenterLog
import com.se.module.senotificationcenter.services.SEEventTrackingService

object SFMCEventTrackingService : SEEventTrackingService {

	override fun trackEvent(
		eventName: String,
		attributes: Map<String, Any?>?,
	) {
		try {
			val sfmcEvent = createEvent(eventName, attributes)
			SFMCSdk.track(sfmcEvent)
		} catch (exception: Exception) {
			SENotificationCenterLog.logError("Tracking SFMC Event: $eventName failed with an exception: $exception")
		}
	}

	fun createEvent(
		eventName: String,
		attributes: Map<String, Any?>?,
	): Event {
		// A null map selects the name-only overload. An empty map still goes through the overload
		// that takes attributes.
		return if (attributes != null) {
			EventManager.customEvent(eventName, attributes)
		} else {
			EventManager.customEvent(eventName)
		}
	}
}

/*
 * Records a named event; the attributes map may be null or hold null values.
 */
package com.se.module.senotificationcenter.services

interface SEEventTrackingService {
    fun trackEvent(eventName: String, attributes: Map<String, Any?>?)
}

/*
 * Groups a service's channel subscriptions and serializes them into one JSON object.
 */
package com.se.module.senotificationcenter.subscriptions

import com.se.module.senotificationcenter.notifications.model.SENotificationSourceService

data class ServiceSubscription(
    val service: SENotificationSourceService,
    val channelSubscriptions: List<ChannelSubscription>) {

    /**
     * Wraps the comma-joined key fragments in braces; an empty list yields {}.
     */
    fun buildStatusJSONString() =
        channelSubscriptions.joinToString(",", "{", "}") { it.buildStatusString() }
}

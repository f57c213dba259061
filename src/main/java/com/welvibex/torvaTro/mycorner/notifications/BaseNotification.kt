/*
 * Puts two notification sources, a Batch inbox entry and the app's own Notification model, behind
 * one sealed type with an id, date, read state and tracking id, so screens can handle both alike.
 */
package com.welvibex.torvaTro.mycorner.notifications

import com.batch.android.BatchInboxNotificationContent
import com.welvibex.torvaTro.base.model.Notification
import com.welvibex.torvaTro.utils.DateTimeUtils
import java.util.Date

sealed class BaseNotification {

    abstract val id: String

    abstract val date: Date

    abstract val isRead: Boolean

    abstract val trackingId: String

    class BatchNotification(val data: BatchInboxNotificationContent) : BaseNotification() {
        override val id = data.notificationIdentifier
        override val date = data.date
        /**
         * Batch reports unread, so the read flag is its inverse.
         */
        override val isRead = !data.isUnread
        /**
         * The payload's campaignName prefixed with "batch:" is used when present, e.g. "spring"
         * gives "batch:spring"; otherwise the notification id is used.
         */
        override val trackingId: String = data
                .rawPayload["campaignName"]
                ?.let { "batch:$it" }
                ?: id
    }

    class RegularNotification(val data: Notification) : BaseNotification() {
        override val id = data.id
        override val date: Date = DateTimeUtils.parseCreationDate(data.createdAt)
        override val isRead = data.isRead
        override val trackingId: String = id
    }

}

/*
 * Maps raw server status strings to an enum and then to NotificationStatus. Any string that
 * matches no entry falls back to UNKNOWN__, so new server values never throw.
 */
package com.se.module.senotificationcenter.model

import com.se.module.senotificationcenter.notifications.model.NotificationStatus

// Mirror server status which can gain new status in time and having builtin solution for that
enum class InAppStatus(val rawValue: String) {
    NEW("NEW"),
    SENT("SENT"),
    NOTSENT("NOTSENT"),
    READ("READ"),
    UNREAD("UNREAD"),
    DELETED("DELETED"),
    UNKNOWN__("UNKNOWN__");

    fun toNotificationStatus(): NotificationStatus = when (this) {
        NEW -> NotificationStatus.NEW
        SENT -> NotificationStatus.SENT
        NOTSENT -> NotificationStatus.NOTSENT
        READ -> NotificationStatus.READ
        UNREAD -> NotificationStatus.UNREAD
        DELETED -> NotificationStatus.DELETED
        UNKNOWN__ -> NotificationStatus.UNKNOWN__
    }

    companion object {
        /**
         * The match on rawValue is exact and case-sensitive, so "read" or "ARCHIVED" both yield
         * UNKNOWN__, where valueOf would throw instead.
         */
        fun safeValueOf(rawValue: String): InAppStatus =
            entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}

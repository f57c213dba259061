/*
 * Lists the notification states as a Category, each tied to an Android string resource that
 * supplies its display label.
 */
package com.se.module.senotificationcenter.notifications.model

import com.se.module.senotificationcenter.R
import com.se.module.senotificationcenter.categories.Category

/**
 * labelId overrides the Category member, so code holding any Category can show a state's label;
 * UNKNOWN__ has its own label too.
 */
enum class NotificationStatus(override val labelId: Int) : Category {
    NEW(labelId = R.string.senotificationcenter_status_new),
    SENT(labelId = R.string.senotificationcenter_status_sent),
    NOTSENT(labelId = R.string.senotificationcenter_status_not_sent),
    READ(labelId = R.string.senotificationcenter_status_read),
    UNREAD(labelId = R.string.senotificationcenter_status_unread),
    DELETED(labelId = R.string.senotificationcenter_status_deleted),
    UNKNOWN__(labelId = R.string.senotificationcenter_status_unknown)
}

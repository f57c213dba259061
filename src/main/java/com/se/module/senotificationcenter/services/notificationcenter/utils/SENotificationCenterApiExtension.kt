/*
 * Converts notification enums from the notifications model into the enums of the service model,
 * mapping each constant to its same-named counterpart. Both when expressions are exhaustive with
 * no else branch. Adding a constant to either receiver enum therefore stops compilation until a
 * matching branch is added.
 */
package com.se.module.senotificationcenter.services.notificationcenter.utils

import com.se.module.senotificationcenter.model.InAppStatus
import com.se.module.senotificationcenter.model.SourceService
import com.se.module.senotificationcenter.notifications.model.NotificationStatus
import com.se.module.senotificationcenter.notifications.model.SENotificationSourceService

fun SENotificationSourceService.toSourceService(): SourceService {
    return when (this) {
        SENotificationSourceService.PRODUCTS -> SourceService.PRODUCTS
        SENotificationSourceService.OPPORTUNITIES -> SourceService.OPPORTUNITIES
        SENotificationSourceService.PROGRAMS -> SourceService.PROGRAMS
        SENotificationSourceService.ORDERS -> SourceService.ORDERS
        SENotificationSourceService.TRAININGS -> SourceService.TRAININGS
        SENotificationSourceService.SUPPORT_CASES -> SourceService.SUPPORT_CASES
        SENotificationSourceService.REWARDS -> SourceService.REWARDS
        SENotificationSourceService.SERVICE_VISITS -> SourceService.SERVICE_VISITS
        SENotificationSourceService.CONTRACTS -> SourceService.CONTRACTS
        // A source value already held as UNKNOWN__ stays UNKNOWN__ in the result instead of
        // becoming a real source.
        SENotificationSourceService.UNKNOWN__ -> SourceService.UNKNOWN__
    }
}

fun NotificationStatus.toInAppStatus(): InAppStatus = when (this) {
    NotificationStatus.NEW -> InAppStatus.NEW
    NotificationStatus.SENT -> InAppStatus.SENT
    NotificationStatus.NOTSENT -> InAppStatus.NOTSENT
    NotificationStatus.READ -> InAppStatus.READ
    NotificationStatus.UNREAD -> InAppStatus.UNREAD
    NotificationStatus.DELETED -> InAppStatus.DELETED
    // Unknown statuses likewise stay unknown rather than defaulting to NEW or UNREAD.
    NotificationStatus.UNKNOWN__ -> InAppStatus.UNKNOWN__
}

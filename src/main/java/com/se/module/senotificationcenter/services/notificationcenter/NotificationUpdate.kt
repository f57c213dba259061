package com.se.module.senotificationcenter.services.notificationcenter

import com.se.module.senotificationcenter.notifications.model.NotificationStatus

/*
 * Status update for a single notification
 *
 * **/
data class NotificationUpdate(
    val notificationId: String,
    val status: NotificationStatus
)

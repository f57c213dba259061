/*
 * Wraps a replaceable list of notification statuses in one configuration object.
 */
package com.se.module.senotificationcenter.notifications

import com.se.module.senotificationcenter.notifications.model.NotificationStatus

class NotificationsConfig(var status: List<NotificationStatus>)

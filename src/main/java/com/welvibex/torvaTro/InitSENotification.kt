/*
 * Sets up the notification center with the given source services and does no other work.
 */
package com.welvibex.torvaTro

import com.se.module.senotificationcenter.notifications.model.SENotificationSourceService

internal fun TorvaTroApplication.initSENotification(sourceServices: List<SENotificationSourceService>) {
    initNotificationCenter(sourceServices)
}

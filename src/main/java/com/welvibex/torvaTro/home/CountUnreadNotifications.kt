package com.welvibex.torvaTro.home

import com.se.module.senotificationcenter.SENotificationCenterModule

/**
 * Number of unread notifications, 0 when the module is missing or the lookup fails
 * */
internal suspend fun fetchNotificationCount(): Int = runCatching {
	SENotificationCenterModule.getInstance()?.getNumberOfUnreadNotifications()
}.getOrNull() ?: 0

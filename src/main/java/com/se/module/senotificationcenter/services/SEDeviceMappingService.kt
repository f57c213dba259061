/*
 * One suspending call updates the notification device mapping for an operation type and reports an
 * Int through its callback.
 */
package com.se.module.senotificationcenter.services

import com.se.module.senotificationcenter.type.NotificationDeviceOperationType

interface SEDeviceMappingService {
    suspend fun updateNotificationMobileDeviceMapping(
        operationType: NotificationDeviceOperationType,
        callback: (Int) -> Unit
    )
}

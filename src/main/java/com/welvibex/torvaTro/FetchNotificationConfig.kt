/*
 * Suspends while asking the user object for its notification config, keyed by the user's country
 * and profile strings.
 */
package com.welvibex.torvaTro

import com.welvibex.torvaTro.base.model.UserNotificationConfig
import com.welvibex.torvaTro.kinvey.logd

internal suspend fun TorvaTroApplication.fetchNotificationConfig(): UserNotificationConfig? {
    logd("ApplicationClass >>> initSENotification -- Fetching notification config")
    // The result can be null, which callers must handle.
    return user.getNotificationConfig(
        user.countryString.toString(),
        user.profileString.toString()
    )
}

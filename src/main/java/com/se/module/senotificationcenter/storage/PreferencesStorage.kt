/*
 * Persists whether push notifications are enabled, as one boolean in a named preferences store
 * reached through SEPersistentData.
 */
package com.se.module.senotificationcenter.storage

import android.content.Context
import com.se.module.semodulemanager.storage.SEPersistentData

object PreferencesStorage {
    const val PREFERENCES_NAME = "SE_NOTIFICATION_CENTER_PREFERENCES"
    private const val SE_NOTIFICATION_CENTER_IS_PUSH_ENABLE = "SE_NOTIFICATION_CENTER_IS_PUSH_ENABLE"

    /**
     * Returns true when the key was never written, so push counts as enabled by default.
     */
    fun isPushEnable(context: Context): Boolean =
        SEPersistentData.getBoolean(context, PREFERENCES_NAME, SE_NOTIFICATION_CENTER_IS_PUSH_ENABLE, true)

    fun setPushEnable(context: Context, isEnable: Boolean) {
        SEPersistentData.putBoolean(context, PREFERENCES_NAME, SE_NOTIFICATION_CENTER_IS_PUSH_ENABLE, isEnable)
    }
}

/*
 * Stores one string per download ID in the "downloads" persistent store, keyed by the ID's decimal
 * text; getInitialFileName returns what put stored, or null when nothing is stored.
 */
package com.welvibex.torvaTro.download

import android.content.Context
import com.se.module.semodulemanager.storage.SEPersistentData

object DownloadPrefs {

    private const val PREFS_NAME = "downloads"

    fun put(context: Context, id: Long, value: String): Boolean {
        return SEPersistentData
            .putString(context, PREFS_NAME, "$id", value)
    }

    fun getInitialFileName(context: Context, id: Long): String? {
        return SEPersistentData.getString(context, PREFS_NAME, "$id", null)
    }

    fun remove(context: Context, id: Long): Boolean {
        return SEPersistentData.remove(context, PREFS_NAME, "$id")
    }
}

/*
 * Stores the current time in milliseconds, as text, under the "LastDateForScan" key of the
 * preference storage.
 */
package com.se.module.sedeliverynote.activities.viewmodel

import android.content.Context
import com.se.module.sedeliverynote.helpers.TimeZoneHelper
import com.se.module.sedeliverynote.helpers.local.SEDeliveryNotePreferenceStorage

private suspend fun saveLastDateForScan(context: Context) {
    // A new storage instance is created on each call.
    val repository = SEDeliveryNotePreferenceStorage(context)
    val currentTimeInMillis = TimeZoneHelper().getCurrentTimeInMillis()
    repository.saveToDataStore("LastDateForScan", currentTimeInMillis.toString().trim())
}

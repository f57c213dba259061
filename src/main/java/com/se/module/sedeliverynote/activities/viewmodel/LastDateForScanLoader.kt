/*
 * Reads the stored LastDateForScan value on the IO dispatcher and writes it as a number into the
 * LongRef passed in, so the caller sees the result through that shared reference.
 */
package com.se.module.sedeliverynote.activities.viewmodel

import android.content.Context
import com.se.module.sedeliverynote.helpers.local.SEDeliveryNotePreferenceStorage
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LastDateForScanLoader(
    private val context: Context,
    private val lastUserFederatedID: Ref.LongRef
) {

    suspend fun load() {
        withContext(Dispatchers.IO) {
            SEDeliveryNotePreferenceStorage(context)
                .getFromDataStore(key = "LastDateForScan")
                .collect { lastScanTime ->
                    if (lastScanTime.isNotEmpty()) {
                        lastUserFederatedID.element = lastScanTime.toLong()
                    }
                }
        }
    }
}

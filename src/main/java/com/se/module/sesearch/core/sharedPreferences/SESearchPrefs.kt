/*
 * Defines the module's stored data: the recent search history, which can be read, added to and
 * pruned, and a preferred pincode string that can be saved and read back.
 */
package com.se.module.sesearch.core.sharedPreferences

import android.content.Context
import com.se.module.sesearch.domain.services.models.GuidedSearchDocumentModel

interface SESearchPrefs {

    fun readSearchHistoryFromSharedPreferences(context: Context): List<GuidedSearchDocumentModel>

    fun savePreferredPincode(context: Context, pincode: String)

    fun getPreferredPinCode(context: Context): String

    fun saveEntry(context: Context, entry: GuidedSearchDocumentModel)

    fun removeEntry(context: Context, entry: GuidedSearchDocumentModel)
}

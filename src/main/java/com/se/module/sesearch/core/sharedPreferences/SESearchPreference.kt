/*
 * Keeps a most-recent-first search history of up to eight guided search documents in memory and
 * stores it as one JSON list in a named store, along with a pincode string. A read replaces the
 * in-memory list with the stored one. Saving or removing an entry changes that list and writes all
 * of it back, so a change made before the first read overwrites any stored history.
 */
package com.se.module.sesearch.core.sharedPreferences

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.se.module.semodulemanager.storage.SEPersistentData
import com.se.module.sesearch.domain.services.models.GuidedSearchDocumentModel

private const val HISTORY_LIST = "seSearch_history_list"
/**
 * Upper bound on the history length; saveEntry evicts the last item only when the list is exactly
 * this size.
 */
private const val MAX_SIZE = 8

object SESearchPreference : SESearchPrefs {

    private const val SESEARCH_DATABASE_NAME = "SESearch_search_history"

    val gson = Gson()
    /**
     * Shared by every method: each read replaces it, and each change rewrites it to storage.
     */
    private var mostRecentQueries: MutableList<GuidedSearchDocumentModel> = mutableListOf()

    override fun readSearchHistoryFromSharedPreferences(context: Context): List<GuidedSearchDocumentModel> {
        val jsonString: String? = SEPersistentData.getString(context, SESEARCH_DATABASE_NAME, HISTORY_LIST,null)


        // A missing or empty stored string gives an empty list, so the first launch returns no
        // history.
        mostRecentQueries = if (!jsonString.isNullOrEmpty()) {
            val listType = object : TypeToken<List<GuidedSearchDocumentModel>>() {}.type
            Gson().fromJson(jsonString, listType)
        } else {
            mutableListOf()
        }
        return mostRecentQueries
    }

    override fun savePreferredPincode(context: Context, pincode: String) {
        SEPersistentData.putString(context, SESEARCH_DATABASE_NAME, "selected-pincode", pincode)
    }

    override fun getPreferredPinCode(context: Context): String = SEPersistentData.getString(context, SESEARCH_DATABASE_NAME, "selected-pincode", "") ?: ""

    private fun writeSearchHistoryToSharedPreferences(context: Context) {
        val jsonString = gson.toJson(mostRecentQueries, object : TypeToken<List<GuidedSearchDocumentModel>>() {}.type)
        SEPersistentData.putString(context, SESEARCH_DATABASE_NAME, HISTORY_LIST, jsonString)
    }

    override fun saveEntry(context: Context, entry: GuidedSearchDocumentModel) {
        // Entries are matched with equals, so saving an existing entry moves it to the front
        // without growing the list. A new entry at size 8 evicts index 7, so nine distinct saves
        // keep the latest eight.
        if (mostRecentQueries.contains(entry)) {
            mostRecentQueries.remove(entry)
        } else if (mostRecentQueries.size == MAX_SIZE) {
            mostRecentQueries.removeAt(MAX_SIZE - 1)
        }
        mostRecentQueries.add(0, entry)
        writeSearchHistoryToSharedPreferences(context)
    }

    override fun removeEntry(context: Context, entry: GuidedSearchDocumentModel) {
        mostRecentQueries.remove(entry)
        writeSearchHistoryToSharedPreferences(context)
    }
}

package com.welvibex.torvaTro.base.search.model

import com.welvibex.torvaTro.TorvaTroApplication
import com.welvibex.torvaTro.utils.PreferenceHelpers

/**
 * Keeps search queries newest first, capped at MAX_SIZE, and writes them to preferences after
 * every change.
 */
class SearchHistoryDataManager {

    private val MAX_SIZE = 5

    /**
     * Read from preferences once, on first access; after that this list is the source and
     * overwrites the stored value.
     */
    val mostRecentQueries: MutableList<String> by lazy { readSearchHistoryFromPreferences() }

    // Reads the strings from the preference string, separated by a new line character
    private fun readSearchHistoryFromPreferences(): MutableList<String> {
        val allValues = PreferenceHelpers.getSearchHistory(TorvaTroApplication.instance)
        // Splitting an empty string gives one empty entry, so an empty string becomes an empty
        // list instead.
        return if (allValues.isEmpty()) {
            arrayListOf()
        } else {
            // A stored entry that contains a newline comes back as several entries.
            allValues.split("\n").toMutableList()
        }
    }

    // Join all the values in a single string with a line separator between them
    private fun writeSearchHistoryToPreferences() =
        PreferenceHelpers.setSearchHistory(TorvaTroApplication.instance, mostRecentQueries.joinToString("\n"))

    fun saveEntry(entry: String) {
        if (mostRecentQueries.contains(entry)) {
            // If the recent queries list already contains the entry, it is removed to push it at the start
            mostRecentQueries.remove(entry)
        } else if (mostRecentQueries.size >= MAX_SIZE) {
            // If the recent queries list has reached the max size, it removes the last items to make room
            mostRecentQueries.subList(MAX_SIZE-1, mostRecentQueries.size).clear()
        }
        // Adds the item in the initial position
        mostRecentQueries.add(0, entry)
        writeSearchHistoryToPreferences()
    }

    fun removeEntry(entry: String) {
        mostRecentQueries.remove(entry)
        writeSearchHistoryToPreferences()
    }
}

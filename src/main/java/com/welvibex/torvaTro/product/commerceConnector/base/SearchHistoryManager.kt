/*
 * Stores dealer search terms in preferences and reads the stored list again on every call. add
 * takes out an existing copy before appending, so a repeated term moves to the end. Both changes
 * return the helper's result after saving.
 */
package com.welvibex.torvaTro.product.commerceConnector.base

import com.welvibex.torvaTro.TorvaTroApplication
import com.welvibex.torvaTro.utils.PreferenceHelpers

class SearchHistoryManager() {

    fun add(value: String): List<String> {
        val history = get()
        history.remove(value)
        history.add(value)
        return PreferenceHelpers.setDealersSearchHistory(TorvaTroApplication.getInstance(),history)
    }

    fun remove(value: String): List<String> {
        val history = get()
        history.remove(value)
        return PreferenceHelpers.setDealersSearchHistory(TorvaTroApplication.getInstance(),history)
    }

    fun get(): ArrayList<String> {
        return PreferenceHelpers.getDealersSearchHistory(TorvaTroApplication.getInstance())
    }


}

/*
 * Keeps a recent opportunity-search history as a JSON string array in the data store under one
 * key, and mirrors it to observers through a StateFlow. Each public method launches on the main
 * dispatcher and rereads and parses the stored list; add and remove then change it, write the JSON
 * back and publish it. No state besides the store and the flow carries over between calls, so each
 * launch works from whatever the store held when it read.
 */
package com.se.module.seopportunities.viewmodel

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.se.module.seopportunities.datastore.SEOpportunitiesDataStore
import com.se.module.seopportunities.utils.DefaultDispatcherProvider
import com.se.module.seopportunities.utils.DispatcherProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlin.math.min

class SEOpportunitiesSearchViewModel(
    private val seOpportunitiesDataStore: SEOpportunitiesDataStore,
    private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider()
) : SEOpportunitiesBaseViewModel() {

    private val _opportunitySearchRecentHistory =
        MutableStateFlow<List<String>>(emptyList())
    val opportunitySearchRecentHistory: StateFlow<List<String>> = _opportunitySearchRecentHistory

    private val MAX_ALLOWED_OPPORTUNITY_SEARCH_RECENT_HISTORY = 10

    /**
     * Internal method responsible for retrieving [opportunitySearchRecentHistory]
     */
    private suspend fun getOpportunitySearchRecentHistory(): MutableList<String> {
        // Takes only the first value the store's flow emits and casts it to String, so a stored
        // value of another type throws here.
        val recentSearches: String = seOpportunitiesDataStore.getData(
            "OPPORTUNITY_SEARCH_RECENT_HISTORY"
        ).first() as String
        val listType = object : TypeToken<List<String>?>() {}.type
        val recentSearchesToken: List<String>? = Gson().fromJson(recentSearches, listType)
        // A null parse result yields an empty list; otherwise at most the first ten entries are
        // kept, e.g. 14 stored entries give indices 0 to 9.
        return recentSearchesToken?.subList(
            0, min(
                recentSearchesToken.size,
                MAX_ALLOWED_OPPORTUNITY_SEARCH_RECENT_HISTORY
            )
        )?.toMutableList() ?: arrayListOf()
    }

    /**
     * Retrieve [opportunitySearchRecentHistory]
     */
    fun fetchOpportunitySearchRecentHistory() {
        viewModelScope.launch(dispatcherProvider.main) {
            val recentlySearches: List<String> = getOpportunitySearchRecentHistory()
            _opportunitySearchRecentHistory.value = recentlySearches
        }
    }

    /**
     * Add an opportunity search text to [opportunitySearchRecentHistory]
     */
    fun addOpportunitySearchRecentHistory(searchText: String) {
        viewModelScope.launch(dispatcherProvider.main) {
            val recentlySearches: List<String> = getOpportunitySearchRecentHistory()
            val searches: MutableList<String> = recentlySearches.toMutableList()
            // Dropping an existing copy before inserting at the front moves a repeated search to
            // the top instead of duplicating it: [a, b, c] plus b gives [b, a, c].
            if (searches.contains(searchText)) {
                searches.remove(searchText)
            }
            searches.add(0, searchText)
            val jsonString: String = Gson().toJson(searches)
            seOpportunitiesDataStore.setData(
                "OPPORTUNITY_SEARCH_RECENT_HISTORY",
                jsonString
            )
            // The written and published list is not trimmed, so adding to ten entries gives eleven
            // until the next read caps it again.
            _opportunitySearchRecentHistory.value = searches
        }
    }

    /**
     * Remove a specific opportunity search text from [opportunitySearchRecentHistory]
     */
    fun removeOpportunitySearchRecentHistory(searchText: String) {
        viewModelScope.launch(dispatcherProvider.main) {
            val recentlySearches: List<String> = getOpportunitySearchRecentHistory()
            val searches = recentlySearches.toMutableList()
            // Removes only the first matching entry; an absent text leaves the list unchanged, yet
            // it is still written back.
            searches.remove(searchText)
            val jsonString: String = Gson().toJson(searches)
            seOpportunitiesDataStore.setData(
                "OPPORTUNITY_SEARCH_RECENT_HISTORY",
                jsonString
            )
            _opportunitySearchRecentHistory.value = searches
        }
    }
}

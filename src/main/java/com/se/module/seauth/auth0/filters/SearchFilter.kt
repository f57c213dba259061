/*
 * Defines the Parcelable contract shared by search filters: an optional starting list, a minimum
 * query length, and suspending lookups that turn a query or a chosen item into results.
 */
package com.se.module.seauth.auth0.filters

import android.os.Parcelable

import com.se.module.seauth.auth0.model.SearchItem

sealed class SearchFilter : Parcelable {
    abstract val isAsync: Boolean
    abstract val initialList: List<SearchItem>?
    abstract val minQueryThreshold: Int
    abstract suspend fun filterSearchFromQuery(query: String?): List<SearchItem>?
    abstract suspend fun filterSearchFromItemSelection(item: SearchItem?): List<SearchItem>?
}

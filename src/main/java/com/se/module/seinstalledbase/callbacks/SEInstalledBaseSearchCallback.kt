/*
 * Lets a screen clear the search field or rerun the current search.
 */
package com.se.module.seinstalledbase.callbacks

interface SEInstalledBaseSearchCallback {
    fun resetSearchField()

    fun refreshSearch()
}

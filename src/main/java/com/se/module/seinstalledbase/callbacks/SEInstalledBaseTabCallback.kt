package com.se.module.seinstalledbase.callbacks

import com.se.module.seinstalledbase.models.StatusSummary
import com.se.module.seinstalledbase.models.SummariesItem

/**
 * Tab counts come from two sources: SummariesItem lists for search results and StatusSummary lists
 * for asset views.
 */
interface SEInstalledBaseTabCallback {

    /**
     * To update TabLayout with available status values for SummariesItem
     *
     * @param summaries List of the available status values along with
     * the required data for current TabLayoutTab Context
     */
    fun onSearchTabCountChange(summaries: List<SummariesItem>)

    /**
     * To update TabLayout with available status values for StatusSummary
     *
     * @param statusSummaries List of the available status values along with
     * the required data for current TabLayoutTab Context
     */
    fun onAssetTabCountChange(statusSummaries: List<StatusSummary>)

}

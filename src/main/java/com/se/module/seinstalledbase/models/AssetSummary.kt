/*
 * Groups a list of status summaries and a list of assets into one value.
 */
package com.se.module.seinstalledbase.models

data class AssetSummary(
        val statusSummaries: List<StatusSummary>,
        val assets: List<Asset>)

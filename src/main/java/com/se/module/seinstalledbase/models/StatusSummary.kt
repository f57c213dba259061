/*
 * Pairs a count with a status string. getAssetStatus matches that string case-insensitively
 * against the AssetStatus entries and falls back to PENDING when none match.
 */
package com.se.module.seinstalledbase.models

data class StatusSummary(val count: Int, val status: String) {
    fun getAssetStatus() =
        AssetStatus.entries.find { it.status.lowercase() == status.lowercase() }
            ?: AssetStatus.PENDING
}

package com.welvibex.torvaTro.base.model

/**
 * Quote feature flags
 * */
data class QuoteFeature(
    var isEnabled: Boolean = false,
    var isPdfDownloadEnabled: Boolean = false,
    var isXlsDownloadEnabled: Boolean = false,
    var isOverviewEnabled: Boolean = false,
    var isLocalFileGenerationEnabled: Boolean = false
)

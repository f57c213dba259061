/*
 * Holds four on/off switches for a quote feature, all off by default.
 */
package com.welvibex.torvaTro.base.model

data class QuoteV2Feature(
    var isEnabled: Boolean = false,
    var isPdfDownloadEnabled: Boolean = false,
    var isXlsDownloadEnabled: Boolean = false,
    var isOverviewEnabled: Boolean = false

)

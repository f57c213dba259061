/*
 * Describes one scanned or manually entered device; only countryCode and langCode can change after
 * construction.
 */
package com.se.module.seinstalledbase.models

data class ScanDevice(
    val isManualEntry: Boolean = false,
    val existCommRef: String? = null,
    val commRef: String? = null,
    val sNo: String? = null,
    val label: String? = null,
    var countryCode: String = "",
    var langCode: String = ""
)

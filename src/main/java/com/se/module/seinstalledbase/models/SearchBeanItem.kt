/*
 * Holds one search criterion, pairing a field name with its value.
 */
package com.se.module.seinstalledbase.models

data class SearchBeanItem(
    val field: String = "",
    val searchValue: String = ""
)

/*
 * Pairs a count with a type string. getGlobalSearch matches it case-insensitively to a
 * GlobalSearchType, and a null or unmatched type yields PROJECT.
 */
package com.se.module.seinstalledbase.models

data class SummariesItem(val count: Int = 0, val type: String? = null) {
    fun getGlobalSearch() =
        GlobalSearchType.entries.find { it.type.lowercase() == type?.lowercase() }
            ?: GlobalSearchType.PROJECT
}

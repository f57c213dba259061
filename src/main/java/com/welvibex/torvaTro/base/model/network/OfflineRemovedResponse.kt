/*
 * Lists removed entries as string lists, one list for each of five kinds.
 */
package com.welvibex.torvaTro.base.model.network

data class OfflineRemovedResponse(
    val businesses: List<String>,
    val categories: List<String>,
    val ranges: List<String>,
    val productHierarchy : List<String>,
    val products : List<String>
)

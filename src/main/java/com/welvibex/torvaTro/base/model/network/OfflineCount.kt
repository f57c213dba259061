/*
 * Holds six integer totals: an overall value and five per-kind values.
 */
package com.welvibex.torvaTro.base.model.network

data class OfflineCount(
    val overall: Int,
    val businesses: Int,
    val categories: Int,
    val ranges: Int,
    val productHierarchy: Int,
    val products: Int

)

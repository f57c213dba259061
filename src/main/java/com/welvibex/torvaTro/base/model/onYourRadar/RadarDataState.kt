/*
 * Groups radar items by string key, with an optional tab key and a filter flag.
 */
package com.welvibex.torvaTro.base.model.onYourRadar

data class RadarDataState(
    val contentMap: Map<String, List<RadarItem>>,
    val targetTabKey: String?,
    val isFilterActive: Boolean
)

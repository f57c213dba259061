/*
 * Wraps one page of radar items together with its paging metadata.
 */
package com.welvibex.torvaTro.base.model.onYourRadar

data class OnYourRadarResponse(
    val content: List<RadarItem>,
    val page: RadarPageInfo
)

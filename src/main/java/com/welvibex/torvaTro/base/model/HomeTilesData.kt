/*
 * Holds home tiles for a country and profile; tilesV2 defaults empty.
 */
package com.welvibex.torvaTro.base.model

data class HomeTilesData(
    val _id: String?,
    val countryId: String?,
    val profile: String?,
    val tilesV2: List<HomeTile> = emptyList(),
    val commonTilesInfo: List<CommonTileInfo>
)

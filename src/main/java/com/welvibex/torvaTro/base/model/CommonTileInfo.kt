/*
 * Pairs a tile name with its batch key.
 */
package com.welvibex.torvaTro.base.model

data class CommonTileInfo(
    val name: String,
    val batchKey: String
)

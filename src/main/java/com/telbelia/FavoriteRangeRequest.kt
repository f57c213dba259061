/*
 * Pairs a list of FavoriteRange items with a list of string IDs marked as deleted.
 */
package com.telbelia

import com.welvibex.torvaTro.base.data.remote.FavoriteRange

data class FavoriteRangeRequest(
    val items: List<FavoriteRange>, val deletedIds: List<String>
)

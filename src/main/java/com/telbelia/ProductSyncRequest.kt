/*
 * Pairs a list of favorite products with a list of deleted IDs.
 */
package com.telbelia

import com.welvibex.torvaTro.base.data.remote.FavoriteProduct

data class ProductSyncRequest(
  val items: List<FavoriteProduct>,
  val deletedIds: List<String>,
)

/*
 * Sync payload that pairs favorite documents with the identifiers of deleted ones.
 */
package com.telbelia

import com.welvibex.torvaTro.base.data.remote.FavoriteDocument

data class FavoriteDocumentRequest(
    val items: List<FavoriteDocument>,
    val deletedIds: List<String>
)

/*
 * Declares one suspending call that syncs favorite documents and returns the resulting list.
 */
package com.telbelia

import com.welvibex.torvaTro.base.data.remote.FavoriteDocument

interface DocumentsRepository {

    /**
     * Fav Docs
     */
    suspend fun syncFavoriteDocs(
        favoriteDocumentRequest: FavoriteDocumentRequest
    ): List<FavoriteDocument>

}

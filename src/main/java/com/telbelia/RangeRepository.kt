/*
 * Declares the suspend operations for ranges: fetching them by catalog, search text or id, loading
 * a range's product hierarchy, and syncing favorite ranges.
 */
package com.telbelia

import com.welvibex.torvaTro.base.data.remote.FavoriteRange
import com.welvibex.torvaTro.base.model.ProductHierarchyNode
import com.welvibex.torvaTro.base.model.Range

interface RangeRepository {

    suspend fun getCatalogRanges(
        catId: String,
        businessId: String
    ): List<Range>

    suspend fun searchRangesBySearchString(
        searchString: String
    ): List<Range>

    suspend fun getProductTreeHierarchy(
        rangeId: String
    ): List<ProductHierarchyNode>

    /**
     * The result is nullable, so callers must handle a missing range.
     */
    suspend fun getRangeWithRecentlyViewed(
        rangeId: String, skipAddToRecentlyViewed: Boolean = false
    ): Range?

    suspend fun syncFavoriteRanges(favoriteRangeRequest: FavoriteRangeRequest): List<FavoriteRange>

}

/*
 * Fetches catalog ranges, search results, product hierarchy nodes and favorite-range sync results
 * from a remote backend, each through one amplifySDK get or post call built from a path and, for
 * gets, a query-parameter map. A range can be looked up by id in two ways: a direct path fetch
 * that also writes a RecentlyViewed entry through the DAO, or a rangeId query on the list endpoint
 * that leaves the local history alone. The only shared state is the two injected dependencies, and
 * no method needs another to be called first.
 */
package com.telbelia

import com.welvibex.torvaTro.base.data.remote.FavoriteRange
import com.welvibex.torvaTro.base.model.ProductHierarchyNode
import com.welvibex.torvaTro.base.model.Range
import com.welvibex.torvaTro.base.model.RecentlyViewed
import com.welvibex.torvaTro.kinvey.AmplifySDK
import com.welvibex.torvaTro.kinvey.get
import com.welvibex.torvaTro.kinvey.post
import com.welvibex.torvaTro.persistance.RecentlyViewedDao
import com.welvibex.torvaTro.utils.DateTimeUtils

class RangeRepositoryImpl(private val amplifySDK: AmplifySDK,
                          private val recentlyViewedDao: RecentlyViewedDao) : RangeRepository {

    override suspend fun getCatalogRanges(catId: String, businessId: String): List<Range> {
        val params = mapOf(
            "categoryId" to catId,
            "businessId" to businessId
        )
        // The same /catalog/range path also serves text search and rangeId lookup; only the query
        // parameters differ.
        val path = "/catalog/range"

        return amplifySDK.get<List<Range>>(path, params)
    }

    private suspend fun getRangeById(rangeId: String): Range {
        val path = "/catalog/range/$rangeId"
        val range = amplifySDK.get<Range>(path)
        // Every range opened this way is stored in the recently viewed history
        RecentlyViewed(
            type = "range",
            query = range.rangeId ?: "",
            rangeName = range.longDescription ?: "",
            pictureUrl = range.pictureUrl,
            description = range.shortDescription,
            productId = null,
            updatedAt = DateTimeUtils.toCurrentUtcTime()
        ).let {
            // The insert happens only after the get returns, so a failed fetch records nothing; a
            // null rangeId or longDescription is stored as an empty string.
            recentlyViewedDao.insert(it)
        }

        return range
    }

    override suspend fun searchRangesBySearchString(searchString: String): List<Range> {
        val params = mapOf(
            "searchString" to searchString.urlEncoded
        )
        val path = "/catalog/range"

        return amplifySDK.get<List<Range>>(path, params)
    }

    private suspend fun searchRangeByRangeId(rangeId: String): List<Range> {
        val params = mapOf(
            "rangeId" to rangeId
        )
        val path = "/catalog/range"

        return amplifySDK.get<List<Range>>(path, params)
    }

    override suspend fun getRangeWithRecentlyViewed(
        rangeId: String,
        skipAddToRecentlyViewed: Boolean
    ): Range? = if (skipAddToRecentlyViewed) {
        // Gives null when the lookup returns no range, and this branch never writes to the
        // recently viewed history.
        searchRangeByRangeId(rangeId).firstOrNull()
    } else {
        // Gives a non-null range, because this route fetches by path instead of filtering a list.
        getRangeById(rangeId)
    }

    override suspend fun syncFavoriteRanges(favoriteRangeRequest: FavoriteRangeRequest): List<FavoriteRange> {
        val path = "/collection/favorite-range/sync"

        // The whole request object is sent as the post body, with no query parameters.
        return amplifySDK.post<List<FavoriteRange>>(path, favoriteRangeRequest)
    }

    override suspend fun getProductTreeHierarchy(rangeId: String): List<ProductHierarchyNode> {
        val params = mapOf(
            "rangeId" to rangeId
        )
        val path = "/catalog/product-hierarchy"

        return amplifySDK.get<List<ProductHierarchyNode>>(path, params)
    }
}

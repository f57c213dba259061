/*
 * Declares suspending product and range searches; each pairs the target HttpUrl with a typed
 * request object and returns a nullable result.
 */
package com.se.module.seinstalledbase.networks.repositories

import com.se.module.seinstalledbase.models.ProductSearch
import com.se.module.seinstalledbase.models.ProductSearchRequest
import com.se.module.seinstalledbase.models.RangeSearch
import com.se.module.seinstalledbase.models.RangeSearchRequest
import okhttp3.HttpUrl

interface IProductRepository {

    /**
     * The request is passed as its own argument rather than being encoded in the URL.
     */
    suspend fun getProductSearch(
        httpUrl: HttpUrl,
        productSearchRequest: ProductSearchRequest
    ): ProductSearch?

    suspend fun getRangeSearch(
        httpUrl: HttpUrl,
        rangeSearchRequest: RangeSearchRequest
    ): RangeSearch?
}

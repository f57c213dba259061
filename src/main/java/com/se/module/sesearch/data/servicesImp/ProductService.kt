/*
 * Forwards product availability checks for a country to the remote data source and turns its
 * ApiResult into a Kotlin Result, mapping errors through toSearchModuleException.
 */
package com.se.module.sesearch.data.servicesImp

import com.se.module.sesearch.core.network.ApiResult
import com.se.module.sesearch.core.network.exception.toSearchModuleException
import com.se.module.sesearch.data.dataSource.ProductRemoteDataSource
import com.se.module.sesearch.data.requests.ProductAvailabilityRequest
import com.se.module.sesearch.data.responses.ProductAvailabilityResponse
import com.se.module.sesearch.domain.services.SEProductService

public class ProductService(
    private val productRemoteDataSource: ProductRemoteDataSource,
) : SEProductService {
    override suspend fun checkProductAvailability(
        country: String,
        productAvailabilityRequest: ProductAvailabilityRequest
    ): Result<ProductAvailabilityResponse> {
        // There is no caching or retry: each call goes to the remote source, and a success value
        // is passed on unchanged.
        return productRemoteDataSource.checkProductAvailability(country, productAvailabilityRequest).run {
            when (this) {
                is ApiResult.Error -> Result.failure(error.toSearchModuleException())
                is ApiResult.Success -> Result.success(value)
            }
        }
    }
}

/*
 * Fetches My Opps opportunity data from SEOpportunitiesApi, with each call run on the IO
 * dispatcher through withContext. The first page comes from a request object, and later pages come
 * from a URL suffix joined to a fixed path.
 */
package com.se.module.seopportunities.repository

import com.se.module.seopportunities.model.myopps.SEOpportunitiesMyOppsData
import com.se.module.seopportunities.model.request.SEOpportunitiesMyOppsRequest
import com.se.module.seopportunities.network.apis.SEOpportunitiesApi
import com.se.module.seopportunities.utils.DefaultDispatcherProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SEOpportunitiesMyOppsRepository(
    private val ioDispatcher: CoroutineDispatcher = DefaultDispatcherProvider().io,
    private val seOpportunitiesApi: SEOpportunitiesApi,
) : ISEOpportunitiesMyOppsRepository {
    companion object {
        private const val MY_OPPS_PATH = "v5/sales-operation/partner/opportunity/records"
    }

    override suspend fun fetchMyOppsData(myOppsDataRequest: SEOpportunitiesMyOppsRequest): SEOpportunitiesMyOppsData = withContext(ioDispatcher) {
        seOpportunitiesApi.getSEOpportunitiesMyOppsData(myOppsDataRequest)
    }

    override suspend fun getSEOpportunitiesMyOppsNextPageData(nextPageUrl: String): SEOpportunitiesMyOppsData = withContext(ioDispatcher) {
        // The suffix is appended with no separator: a nextPageUrl of "?page=2" yields
        // "v5/sales-operation/partner/opportunity/records?page=2", so the suffix must bring its
        // own leading character.
        seOpportunitiesApi.getSEOpportunitiesMyOppsNextPageData("$MY_OPPS_PATH$nextPageUrl")
    }
}

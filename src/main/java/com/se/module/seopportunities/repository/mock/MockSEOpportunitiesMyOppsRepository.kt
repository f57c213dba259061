/*
 * A mock of the my-opps repository that serves one fixed SEOpportunitiesMyOppsData object,
 * suspending 50 ms on ioDispatcher before each reply. The first-page and next-page calls return
 * the same instance. The next-page call first overwrites its pagination with an endIndex of 20.
 */
package com.se.module.seopportunities.repository.mock

import com.se.module.seopportunities.model.SEOpportunitiesPaginationModel
import com.se.module.seopportunities.model.myopps.SEOpportunitiesMyOppsData
import com.se.module.seopportunities.model.request.SEOpportunitiesMyOppsRequest
import com.se.module.seopportunities.repository.ISEOpportunitiesMyOppsRepository
import com.se.module.seopportunities.utils.DefaultDispatcherProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class MockSEOpportunitiesMyOppsRepository(
    private val ioDispatcher: CoroutineDispatcher = DefaultDispatcherProvider().io,
    private val myOppsData: SEOpportunitiesMyOppsData = MockSEOpportunitiesApiResponse.MOCK_OPPORTUNITIES_MYOPPS_DATA.copy()
) : ISEOpportunitiesMyOppsRepository {

    companion object {
        /**
         * The endIndex written into the pagination model by getSEOpportunitiesMyOppsNextPageData.
         */
        private const val MOCKED_SERVICE_EXPIRATION_LIMIT = 20
    }

    override suspend fun fetchMyOppsData(myOppsDataRequest: SEOpportunitiesMyOppsRequest): SEOpportunitiesMyOppsData {
        return withContext(ioDispatcher) {
            // Suspends for 50 ms on ioDispatcher, then returns myOppsData whatever the request
            // holds.
            delay(50)
            myOppsData
        }
    }

    override suspend fun getSEOpportunitiesMyOppsNextPageData(nextPageUrl: String): SEOpportunitiesMyOppsData {
        return withContext(ioDispatcher) {
            delay(50)
            val paginationModel = SEOpportunitiesPaginationModel(
                endIndex = MOCKED_SERVICE_EXPIRATION_LIMIT
            )
            // This changes the shared myOppsData, so an object returned earlier by fetchMyOppsData
            // also shows endIndex 20 afterwards. If entityData is null, nothing is set and the
            // data is still returned.
            myOppsData.entityData?.pagination = paginationModel
            myOppsData
        }
    }
}

/*
 * Supplies the home screen repository with canned dashboard, config and accept/reject results
 * chosen at construction instead of fetching them. Each of its three methods runs on the injected
 * IO dispatcher, waits 50 ms unless delay is false, and returns its stored field without reading
 * the request. Only the dashboard default is copied from its shared constant; the other two
 * defaults are the shared constants themselves.
 */
package com.se.module.seopportunities.repository.mock

import com.se.module.seopportunities.model.dashboard.SEOpportunitiesDashboardData
import com.se.module.seopportunities.model.request.AcceptRejectOpportunityRequest
import com.se.module.seopportunities.model.request.OppDashboardRequest
import com.se.module.seopportunities.model.response.SEOpportunitiesGenericResponse
import com.se.module.seopportunities.model.response.config.SEOpportunitiesConfigInfoData
import com.se.module.seopportunities.repository.ISEOpportunitiesHomeRepository
import com.se.module.seopportunities.repository.mock.MockSEOpportunitiesApiResponse.MOCK_ACCEPT_REJECT_OPPORTUNITY_SUCCESS_RESPONSE
import com.se.module.seopportunities.repository.mock.MockSEOpportunitiesApiResponse.MOCK_CONFIG_INFO_DATA_SUCCESS
import com.se.module.seopportunities.repository.mock.MockSEOpportunitiesApiResponse.MOCK_OPPORTUNITIES_DASHBOARD_DATA
import com.se.module.seopportunities.utils.DefaultDispatcherProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Mock SEOpportunitiesHomeRepository that can be used during testing and standalone builds
 */
class MockSEOpportunitiesHomeRepository(
    private val ioDispatcher: CoroutineDispatcher = DefaultDispatcherProvider().io,
    private val delay: Boolean = true,
    private val dashboardData: SEOpportunitiesDashboardData = MOCK_OPPORTUNITIES_DASHBOARD_DATA.copy(),
    private val acceptRejectData: SEOpportunitiesGenericResponse<Unit> =
        MOCK_ACCEPT_REJECT_OPPORTUNITY_SUCCESS_RESPONSE,
    private val configInfoData: SEOpportunitiesConfigInfoData =
        MOCK_CONFIG_INFO_DATA_SUCCESS,
): ISEOpportunitiesHomeRepository {
    /** Get home dashboard data */
    override suspend fun getOpportunitiesDashboardData(dashboardRequest: OppDashboardRequest): SEOpportunitiesDashboardData =
        withContext(ioDispatcher) {
            // Introduce a delay to simulate a network call
            if (delay) {
                // The wait happens inside withContext, so it runs on the IO dispatcher; with delay
                // false the call returns right after the context switch.
                delay(50)
            }
            // Same dashboard object on every call, whatever the request holds.
            dashboardData
        }

    /** Get config info data */
    override suspend fun getOpportunitiesConfigInfoData(dashboardRequest: OppDashboardRequest): SEOpportunitiesConfigInfoData =
        withContext(ioDispatcher) {
            // Introduce a delay to simulate a network call
            if (delay) {
                // Pause is skipped when delay is false, matching the other methods.
                delay(50)
            }
            // The request is ignored here as well; the config comes straight from the constructor.
            configInfoData
        }

    /** Accept or reject opportunity */
    override suspend fun acceptRejectOpportunity(acceptRejectOpportunityRequest: AcceptRejectOpportunityRequest): SEOpportunitiesGenericResponse<Unit> =
        withContext(ioDispatcher) {
            // Introduce a delay to simulate a network call
            if (delay) {
                // Delay precedes the result, so cancelling the caller within these 50 ms yields no
                // response.
                delay(50)
            }
            // Default is the same shared constant the details mock uses for accept/reject.
            acceptRejectData
        }
}

/*
 * Wraps the opportunity API for the home dashboard: dashboard data, config info, and accepting or
 * rejecting an opportunity. Each call switches to ioDispatcher with withContext and returns the
 * API result as is, with no caching or mapping. acceptRejectOpportunity matches the details
 * repository's method of the same name.
 */
package com.se.module.seopportunities.repository

import com.se.module.seopportunities.model.dashboard.SEOpportunitiesDashboardData
import com.se.module.seopportunities.model.request.AcceptRejectOpportunityRequest
import com.se.module.seopportunities.model.request.OppDashboardRequest
import com.se.module.seopportunities.model.response.SEOpportunitiesGenericResponse
import com.se.module.seopportunities.model.response.config.SEOpportunitiesConfigInfoData
import com.se.module.seopportunities.network.apis.SEOpportunitiesApi
import com.se.module.seopportunities.utils.DefaultDispatcherProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class SEOpportunitiesHomeRepository constructor(
    private val ioDispatcher: CoroutineDispatcher = DefaultDispatcherProvider().io,
    private val seOpportunitiesApi: SEOpportunitiesApi,
) : ISEOpportunitiesHomeRepository {
    /**
     * Both the dashboard call and the config call take the same OppDashboardRequest type. Unlike
     * the details calls, they return plain data rather than a generic response wrapper.
     */
    override suspend fun getOpportunitiesDashboardData(dashboardRequest: OppDashboardRequest): SEOpportunitiesDashboardData =
        withContext(ioDispatcher) {
            seOpportunitiesApi.getSEOpportunitiesDashboardData(dashboardRequest)
        }

    override suspend fun getOpportunitiesConfigInfoData(dashboardRequest: OppDashboardRequest): SEOpportunitiesConfigInfoData =
        withContext(ioDispatcher) {
            seOpportunitiesApi.getSEOpportunitiesConfigData(dashboardRequest)
        }

    /**
     * Exceptions from the API call are not caught here and propagate to the caller.
     */
    override suspend fun acceptRejectOpportunity(acceptRejectOpportunityRequest: AcceptRejectOpportunityRequest): SEOpportunitiesGenericResponse<Unit> =
        withContext(ioDispatcher) {
            seOpportunitiesApi.acceptRejectOpportunity(acceptRejectOpportunityRequest)
        }
}

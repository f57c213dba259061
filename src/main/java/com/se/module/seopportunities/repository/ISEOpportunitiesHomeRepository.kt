/*
 * Defines the home screen's data needs: dashboard figures and configuration info, both loaded from
 * the same request type, plus accept or reject. Accept and reject repeat the details repository's
 * signature, so either screen can act on an opportunity.
 */
package com.se.module.seopportunities.repository

import com.se.module.seopportunities.model.dashboard.SEOpportunitiesDashboardData
import com.se.module.seopportunities.model.request.AcceptRejectOpportunityRequest
import com.se.module.seopportunities.model.request.OppDashboardRequest
import com.se.module.seopportunities.model.response.SEOpportunitiesGenericResponse
import com.se.module.seopportunities.model.response.config.SEOpportunitiesConfigInfoData

interface ISEOpportunitiesHomeRepository {
    suspend fun getOpportunitiesDashboardData(dashboardRequest: OppDashboardRequest): SEOpportunitiesDashboardData
    suspend fun getOpportunitiesConfigInfoData(dashboardRequest: OppDashboardRequest): SEOpportunitiesConfigInfoData
    suspend fun acceptRejectOpportunity(
        acceptRejectOpportunityRequest: AcceptRejectOpportunityRequest
    ): SEOpportunitiesGenericResponse<Unit>
}

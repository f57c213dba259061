/*
 * Defines the data operations behind a single opportunity: loading its details, loading program
 * data, accepting or rejecting it, and saving edits. Each suspends until the backend answers and
 * hands back the parsed response. The generic response wrapper is kept so callers can read its
 * status along with the payload.
 */
package com.se.module.seopportunities.repository

import com.se.module.seopportunities.model.request.AcceptRejectOpportunityRequest
import com.se.module.seopportunities.model.request.SEOpportunitiesEditOpportunityDetailsRequest
import com.se.module.seopportunities.model.request.SEOpportunitiesMyOppsRequest
import com.se.module.seopportunities.model.response.SEOpportunitiesGenericResponse
import com.se.module.seopportunities.model.response.details.SEOpportunitiesOpportunityDetails
import com.se.module.seopportunities.model.response.programs.SEOpportunitiesProgramsEntityData

interface ISEOpportunitiesDetailsRepository {

    suspend fun getSEOpportunityDetails(
        id: String,
        myOppsDataRequest: SEOpportunitiesMyOppsRequest
    ): SEOpportunitiesGenericResponse<SEOpportunitiesOpportunityDetails>

    suspend fun getSEOpportunityProgramData(
        partnerProgramId: String,
        myOppsDataRequest: SEOpportunitiesMyOppsRequest
    ): SEOpportunitiesGenericResponse<SEOpportunitiesProgramsEntityData>

    suspend fun acceptRejectOpportunity(
        acceptRejectOpportunityRequest: AcceptRejectOpportunityRequest
    ): SEOpportunitiesGenericResponse<Unit>

    /**
     * Returns a list of responses, one wrapper per element, as the save endpoint sends them.
     */
    suspend fun saveOpportunity(
        body: SEOpportunitiesEditOpportunityDetailsRequest
    ): List<SEOpportunitiesGenericResponse<Unit>>
}

/*
 * Wraps the opportunity API for the details screen: loading an opportunity's details, loading a
 * partner program's data, accepting or rejecting an opportunity, and saving edits. Each method
 * suspends, runs its single API call on ioDispatcher via withContext, then returns the API's
 * result unchanged. The class holds no state beyond its two constructor dependencies, and its
 * calls need no particular order.
 */
package com.se.module.seopportunities.repository

import com.se.module.seopportunities.model.request.AcceptRejectOpportunityRequest
import com.se.module.seopportunities.model.request.SEOpportunitiesEditOpportunityDetailsRequest
import com.se.module.seopportunities.model.request.SEOpportunitiesMyOppsRequest
import com.se.module.seopportunities.model.response.SEOpportunitiesGenericResponse
import com.se.module.seopportunities.model.response.details.SEOpportunitiesOpportunityDetails
import com.se.module.seopportunities.model.response.programs.SEOpportunitiesProgramsEntityData
import com.se.module.seopportunities.network.apis.SEOpportunitiesApi
import com.se.module.seopportunities.utils.DefaultDispatcherProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Because ioDispatcher comes first and has a default, callers that keep the default must pass
 * seOpportunitiesApi by name. Tests can supply their own dispatcher instead.
 */
internal class SEOpportunitiesDetailsRepository constructor(
    private val ioDispatcher: CoroutineDispatcher = DefaultDispatcherProvider().io,
    private val seOpportunitiesApi: SEOpportunitiesApi,
) : ISEOpportunitiesDetailsRepository {

    override suspend fun getSEOpportunityDetails(
        id: String,
        myOppsDataRequest: SEOpportunitiesMyOppsRequest,

    ): SEOpportunitiesGenericResponse<SEOpportunitiesOpportunityDetails> =
        withContext(ioDispatcher) {
            // Nothing here catches errors, so any exception from the API call reaches the caller
            // after withContext resumes.
            seOpportunitiesApi.getSEOpportunityDetails(id, myOppsDataRequest)
        }

    override suspend fun getSEOpportunityProgramData(
        partnerProgramId: String,
        myOppsDataRequest: SEOpportunitiesMyOppsRequest
    ): SEOpportunitiesGenericResponse<SEOpportunitiesProgramsEntityData> =
        withContext(ioDispatcher) {
            seOpportunitiesApi.getSEOpportunitiesProgramsEntityData(partnerProgramId, myOppsDataRequest)
        }

    override suspend fun acceptRejectOpportunity(acceptRejectOpportunityRequest: AcceptRejectOpportunityRequest): SEOpportunitiesGenericResponse<Unit> =
        withContext(ioDispatcher) {
            seOpportunitiesApi.acceptRejectOpportunity(acceptRejectOpportunityRequest)
        }

    /**
     * The result stays a list of generic responses exactly as the API returns it. It is not merged
     * into a single response.
     */
    override suspend fun saveOpportunity(body: SEOpportunitiesEditOpportunityDetailsRequest): List<SEOpportunitiesGenericResponse<Unit>> =
        withContext(ioDispatcher) {
            seOpportunitiesApi.saveOpportunity(body)
        }
}

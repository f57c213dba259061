/*
 * Stands in for the opportunity details repository by answering each of its four calls with a
 * response fixed at construction, so callers get canned data without a network. Every method
 * switches to the injected IO dispatcher, suspends for 50 ms unless delay is false, then returns
 * its stored field. The request arguments are never read, so any id or body yields the same
 * result. Passing delay = false and a test dispatcher lets tests run without waiting, and passing
 * other responses through the constructor lets them exercise other outcomes.
 */
package com.se.module.seopportunities.repository.mock

import com.se.module.seopportunities.model.request.AcceptRejectOpportunityRequest
import com.se.module.seopportunities.model.request.SEOpportunitiesEditOpportunityDetailsRequest
import com.se.module.seopportunities.model.request.SEOpportunitiesMyOppsRequest
import com.se.module.seopportunities.model.response.SEOpportunitiesGenericResponse
import com.se.module.seopportunities.model.response.details.SEOpportunitiesOpportunityDetails
import com.se.module.seopportunities.model.response.programs.SEOpportunitiesProgramsEntityData
import com.se.module.seopportunities.repository.ISEOpportunitiesDetailsRepository
import com.se.module.seopportunities.repository.mock.MockSEOpportunitiesApiResponse.MOCK_ACCEPT_REJECT_OPPORTUNITY_SUCCESS_RESPONSE
import com.se.module.seopportunities.repository.mock.MockSEOpportunitiesApiResponse.MOCK_OPPORTUNITIES_DETAILS_SUCCESS_DATA
import com.se.module.seopportunities.repository.mock.MockSEOpportunitiesApiResponse.MOCK_PROGRAMS_DATA_SUCCESS
import com.se.module.seopportunities.repository.mock.MockSEOpportunitiesApiResponse.MOCK_SAVE_RECORD_DATA_SUCCESS
import com.se.module.seopportunities.utils.DefaultDispatcherProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Mock SEOpportunitiesDetailsRepository that can be used during testing and standalone builds
 */
class MockSEOpportunitiesDetailsRepository(
    private val ioDispatcher: CoroutineDispatcher = DefaultDispatcherProvider().io,
    private val delay: Boolean = true,
    private val detailsData: SEOpportunitiesGenericResponse<SEOpportunitiesOpportunityDetails> =
        MOCK_OPPORTUNITIES_DETAILS_SUCCESS_DATA.copy(),
    private val acceptRejectData: SEOpportunitiesGenericResponse<Unit> =
        MOCK_ACCEPT_REJECT_OPPORTUNITY_SUCCESS_RESPONSE,
    private val programData: SEOpportunitiesGenericResponse<SEOpportunitiesProgramsEntityData> =
        MOCK_PROGRAMS_DATA_SUCCESS,
    private val saveRecord: List<SEOpportunitiesGenericResponse<Unit>> =
        MOCK_SAVE_RECORD_DATA_SUCCESS,
): ISEOpportunitiesDetailsRepository {
    /** Get opportunity details data */
    override suspend fun getSEOpportunityDetails(
        id: String,
        myOppsDataRequest: SEOpportunitiesMyOppsRequest
    ): SEOpportunitiesGenericResponse<SEOpportunitiesOpportunityDetails> =
        withContext(ioDispatcher) {
            // Introduce a delay to simulate a network call
            if (delay) {
                // Resolves to the coroutine delay function, since the Boolean property of the same
                // name can't be invoked; it suspends without blocking the dispatcher's thread and
                // is cancellable, so a cancelled caller stops here.
                delay(50)
            }
            // Returns the instance held since construction, the same object on every call whatever
            // id is given; the default is a copy of the shared mock constant rather than the
            // constant itself.
            detailsData
        }

    /** Get program data */
    override suspend fun getSEOpportunityProgramData(
        partnerProgramId: String,
        myOppsDataRequest: SEOpportunitiesMyOppsRequest
    ): SEOpportunitiesGenericResponse<SEOpportunitiesProgramsEntityData> =
        withContext(ioDispatcher) {
            // Introduce a delay to simulate a network call
            if (delay) {
                // Same 50 ms pause as the other methods, skipped entirely when delay is false.
                delay(50)
            }
            // partnerProgramId and the request are ignored; the constructor's program response
            // comes back unchanged.
            programData
        }

    /** Accept or reject opportunity */
    override suspend fun acceptRejectOpportunity(acceptRejectOpportunityRequest: AcceptRejectOpportunityRequest): SEOpportunitiesGenericResponse<Unit> =
        withContext(ioDispatcher) {
            // Introduce a delay to simulate a network call
            if (delay) {
                // The pause runs before the result is produced, so a test that cancels during
                // these 50 ms gets no response.
                delay(50)
            }
            // Shares its default with the home mock's accept/reject, so both repositories report
            // the same outcome unless one is given its own response.
            acceptRejectData
        }

    /** Save record */
    override suspend fun saveOpportunity(
        body: SEOpportunitiesEditOpportunityDetailsRequest
    ): List<SEOpportunitiesGenericResponse<Unit>> = withContext(ioDispatcher) {
        // Introduce a delay to simulate a network call
        if (delay) {
            delay(50)
        }
        // Returns the whole list as given, so the caller sees exactly as many responses as the
        // constructor supplied, whatever the body contains.
        saveRecord
    }
}

/*
 * Chooses between mock and network-backed repositories according to the module mode. In DEMO mode
 * each accessor returns a mock implementation that takes no API. In every other mode it returns
 * the real repository built around the shared SEOpportunitiesApi. The properties use custom
 * getters, so each read constructs a new repository instance, and so does each call to
 * getOpportunityAttachmentRepository.
 */
package com.se.module.seopportunities.helpers

import com.se.module.semodulemanager.model.mode.SEMode
import com.se.module.semodulemanager.model.mode.SEModuleMode
import com.se.module.seopportunities.network.apis.SEOpportunitiesApi
import com.se.module.seopportunities.repository.ISEOpportunitiesAttachmentRepository
import com.se.module.seopportunities.repository.ISEOpportunitiesDetailsRepository
import com.se.module.seopportunities.repository.ISEOpportunitiesHomeRepository
import com.se.module.seopportunities.repository.ISEOpportunitiesMyOppsRepository
import com.se.module.seopportunities.repository.SEOpportunitiesAttachmentRepository
import com.se.module.seopportunities.repository.SEOpportunitiesDetailsRepository
import com.se.module.seopportunities.repository.SEOpportunitiesHomeRepository
import com.se.module.seopportunities.repository.SEOpportunitiesMyOppsRepository
import com.se.module.seopportunities.repository.mock.MockSEOpportunitiesAttachmentRepository
import com.se.module.seopportunities.repository.mock.MockSEOpportunitiesDetailsRepository
import com.se.module.seopportunities.repository.mock.MockSEOpportunitiesHomeRepository
import com.se.module.seopportunities.repository.mock.MockSEOpportunitiesMyOppsRepository

/**
 * The mode is fixed when the helper is constructed, so a given helper always picks the same kind
 * of repository.
 */
class RepositoryHelper(private val mode: SEMode, private val seOpportunitiesApi: SEOpportunitiesApi) {

    /**
     * Reading homeRepository twice gives two separate objects, so callers that need shared state
     * must keep the first instance.
     */
    val homeRepository: ISEOpportunitiesHomeRepository get() {
        return when (mode) {
            SEModuleMode.DEMO -> MockSEOpportunitiesHomeRepository()
            else -> SEOpportunitiesHomeRepository(seOpportunitiesApi = seOpportunitiesApi)
        }
    }

    val myOppsRepository: ISEOpportunitiesMyOppsRepository get() {
        return when (mode) {
            SEModuleMode.DEMO -> MockSEOpportunitiesMyOppsRepository()
            else -> SEOpportunitiesMyOppsRepository(seOpportunitiesApi = seOpportunitiesApi)
        }
    }

    val opportunityDetailsRepository: ISEOpportunitiesDetailsRepository get() {
        return when (mode) {
            SEModuleMode.DEMO -> MockSEOpportunitiesDetailsRepository()
            else -> SEOpportunitiesDetailsRepository(seOpportunitiesApi = seOpportunitiesApi)
        }
    }

    /**
     * Applies the same DEMO check as the properties, but as a function instead of a getter.
     */
    fun getOpportunityAttachmentRepository(): ISEOpportunitiesAttachmentRepository {
        return when (mode) {
            SEModuleMode.DEMO -> MockSEOpportunitiesAttachmentRepository()
            else -> SEOpportunitiesAttachmentRepository(seOpportunitiesApi = seOpportunitiesApi)
        }
    }

}

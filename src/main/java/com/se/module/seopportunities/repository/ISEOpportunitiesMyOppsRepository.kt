/*
 * Loads the opportunity list: the first page from a request body, and later pages from a URL.
 */
package com.se.module.seopportunities.repository

import com.se.module.seopportunities.model.myopps.SEOpportunitiesMyOppsData
import com.se.module.seopportunities.model.request.SEOpportunitiesMyOppsRequest

interface ISEOpportunitiesMyOppsRepository {

     suspend fun fetchMyOppsData(myOppsDataRequest: SEOpportunitiesMyOppsRequest): SEOpportunitiesMyOppsData

     suspend fun getSEOpportunitiesMyOppsNextPageData(nextPageUrl: String): SEOpportunitiesMyOppsData

}

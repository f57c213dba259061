package com.se.module.seequotev2.viewmodel

import com.se.module.seequotev2.helper.SEEQuoteV2Error
import com.se.module.seequotev2.helper.SEEQuotev2CountingIdlingResource

/**
 * Helper function to perform api call
 */
internal suspend fun doApiCallInBackground(
    apiCall: suspend () -> Unit
) {
    try {
        apiCall()
    } catch (e: SEEQuoteV2Error) {
        // SEEQuoteV2Error is swallowed; any other error propagates
    } finally {
        SEEQuotev2CountingIdlingResource.decrement()
    }
}

package com.se.module.sesupport.services

import com.se.module.sesupport.exceptions.SESupportAuthenticationRequiredException
import com.se.module.sesupport.helpers.ApiGatewayBaseUrlProvider
import com.se.module.sesupport.helpers.ApigeeHelper
import com.se.module.sesupport.helpers.CIAMHelper

/**
 * Base class for services that call the Apigee gateway.
 */
open class BaseApigeeService {

    /**
     * Stays empty until retrieveAuthToken succeeds; a failed call leaves it empty.
     */
    internal var authAccessToken = String()
    internal var apigeeAccessToken = String()


    /**
     * Read from the provider on every access, never cached here.
     */
    protected val baseApiUrl: String
        get() = ApiGatewayBaseUrlProvider.baseApiUrl

    /**
     * Combine Apigee and Authentication Token retrieval in one method.
     */
    internal suspend fun retrieveApigeeAndAuthTokens() {
        // The auth token is fetched first, so an unauthenticated user gets
        // SESupportAuthenticationRequiredException before any Apigee token is requested.
        retrieveAuthToken()
        retrieveApigeeToken()
    }

    /**
     * Obtain the Authentication Token needed for the Apigee request.
     *
     * @throws [SESupportAuthenticationRequiredException] when no access token is available
     */
    internal fun retrieveAuthToken() {
        authAccessToken = CIAMHelper.getAccessToken()
        if (authAccessToken.isEmpty()) {
            // Signal to the consumers of this API that the user is not authenticated.
            throw SESupportAuthenticationRequiredException()
        }
    }

    internal suspend fun retrieveApigeeToken() {
        apigeeAccessToken = ApigeeHelper.generateApigeeAccessToken()
    }
}

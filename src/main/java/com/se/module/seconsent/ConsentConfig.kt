/*
 * Holds the API key and the three consent endpoint URLs derived from one base URL plus a
 * preference center id and a collection point id, and obtains an API token by handing itself to
 * TokenHelper. The public constructor is the only path that sets the lateinit fields. The private
 * no-argument constructor exists only for it to delegate to.
 */
package com.se.module.seconsent

import com.se.module.seconsent.helpers.TokenHelper
import java.io.Serializable
import java.net.URL

class ConsentConfig private constructor() : Serializable {
    lateinit var apiKey: String
    internal lateinit var preferenceURL: String
    internal lateinit var getTokenURL: String
    internal lateinit var collectionPointsUrl: String

    /**
     * Blocks the calling thread for up to 10 seconds while TokenHelper waits for the token
     * request, so it should not be called from the main thread.
     */
    @Throws(InterruptedException::class)
    internal fun getApiToken(): String {
        return TokenHelper.getToken(this)
    }

    constructor(
        apiKey: String,
        baseApiUrl: String,
        preferenceCenterId: String,
        collectionPointId: String,
    ) : this() {
        // Each URL is concatenated, parsed and normalized through URI, so a base URL without a
        // scheme fails here with MalformedURLException instead of at request time.
        preferenceURL =
            URL(baseApiUrl + "/v2/reference-data/vendor-api/consent-manager/preferencecenters/" + preferenceCenterId).toURI().normalize()
                .toURL().toString()
        getTokenURL =
            URL(baseApiUrl + "/v2/reference-data/vendor-api/consent-manager/collectionpoints/" + collectionPointId + "/token").toURI().normalize()
                .toURL().toString()
        collectionPointsUrl =
            URL(baseApiUrl + "/v2/reference-data/vendor-api/consent-manager/consentreceipts").toURI().normalize()
                .toURL().toString()
        this.apiKey = apiKey
    }
}

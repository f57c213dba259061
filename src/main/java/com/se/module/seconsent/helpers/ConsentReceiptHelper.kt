/*
 * Builds a consent receipt from a user's purposes and posts it as JSON to the gateway's
 * consent-receipts endpoint. callUpdateConsentReceipts drives the flow: it fetches a gateway token
 * and passes it to createConsentReceiptWithCorePurpose, which asks ConsentTokenHelper for a
 * collection-point token. The same gateway token is then reused in the request headers. The
 * callback-based post is bridged into a suspending call, so success returns normally and a failed
 * result rethrows its exception to the caller.
 */
package com.se.module.seconsent.helpers

import com.google.gson.Gson
import com.se.module.seconsent.models.ConsentConfig
import com.se.module.seconsent.models.ConsentData
import com.se.module.seconsent.models.CorePurpose
import com.se.module.seconsent.models.request.ConsentReceipt
import com.se.module.seconsent.models.request.PurposeStatus
import com.se.module.seconsent.models.request.TransactionType
import com.se.module.seconsent.services.onetrust.DataElements
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import okhttp3.Headers
import okhttp3.RequestBody.Companion.toRequestBody

internal object ConsentReceiptHelper {

    /**
     * The base URL is read from the provider on every call, so a change in the provider takes
     * effect on the next request.
     */
    private fun getCollectionPointsEndpoint(): String {
        val baseApiUrl = ApiGatewayBaseUrlProvider.getBaseApiUrl()
        return "$baseApiUrl/v3/reference-data/vendor-api/consent-manager/consentreceipts"
    }

    internal suspend fun createConsentReceiptWithCorePurpose(
        consentConfig: ConsentConfig,
        purposes: List<CorePurpose>,
        userId: String,
        dataElements: Map<DataElements, String>,
        apigeeToken: String
    ): ConsentReceipt {
        // Purposes whose transaction type is NOTGIVEN are dropped because takeIf returns null and
        // mapNotNull discards it; e.g. three purposes with one NOTGIVEN give two statuses.
        val purposeStatuses = purposes.mapNotNull {
            PurposeStatus(
                purposeId = it.id,
                transactionType = it.transactionStatus
            ).takeIf { status -> status.transactionType != TransactionType.NOTGIVEN }
        }.toMutableList()

        // Suspends on a network call and throws if the request fails or the token is empty, so no
        // receipt is built in that case.
        val token = ConsentTokenHelper.generateConsentToken(consentConfig, apigeeToken)

        return ConsentReceipt(
            userId = userId,
            token = token,
            purposeStatuses = purposeStatuses,
            dataElements = dataElements
        )
    }

    internal suspend fun callUpdateConsentReceipts(
        userConsentData: ConsentData,
        consentConfig: ConsentConfig,
        additionalData: Map<DataElements, String>
    ) {
        // Fetched once and shared by the token request, the receipt and the Authorization header
        // built below.
        val apigeeToken = AuthHelper.getApigeeToken()
        val consentReceipt = createConsentReceiptWithCorePurpose(
            consentConfig = consentConfig,
            purposes = userConsentData.purposes,
            userId = userConsentData.userId,
            dataElements = additionalData,
            apigeeToken = apigeeToken
        )
        val endpoint = getCollectionPointsEndpoint()
        val headers = buildHeaders(apigeeToken)
        // Serialized with default Gson settings, unlike the token parsing in ConsentTokenHelper,
        // which uses the helper's null-keeping Gson.
        val receiptAsString = Gson().toJson(consentReceipt)

        val requestBody = receiptAsString.toRequestBody(OkHttpHelper.JSON_CONTENT_TYPE)

        // A Result is either success or failure, so exactly one of the two resume calls runs for
        // each response.
        return suspendCoroutine { cont ->
            OkHttpHelper.post(
                url = endpoint,
                headers = headers,
                requestBody = requestBody
            ) { result ->
                if (result.isSuccess) {
                    val response = result.getOrThrow()
                    cont.resume(Unit)
                }
                result.exceptionOrNull()?.also {
                    cont.resumeWithException(it)
                }
            }
        }
    }

    /**
     * Sends the gateway token as a bearer token and the saved access token in
     * X-CIAM-Authorization, the same pair ConsentTokenHelper.buildHeaders sends.
     */
    private fun buildHeaders(
        apigeeToken: String
    ): Headers {
        val savedAccessToken = AuthHelper.getSavedAccessToken()
        return Headers.Builder()
            .add("Authorization", "Bearer $apigeeToken")
            .add("X-CIAM-Authorization", savedAccessToken)
            .build()
    }
}

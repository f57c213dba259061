/*
 * Adds an Apigee bearer token, the user's IDMS access token and a JSON content-type header to each
 * request that passes through this OkHttp interceptor. For requests with a JSON body, it also
 * writes the user's federated id into that body. The Apigee token is read from the data store, and
 * a new one is generated and stored only when the stored value is null or empty. The user token
 * and federated id come from AuthHelper. A caller can stop the body change by sending the header
 * No-UserFedId with the value true.
 */
package com.se.module.seopportunities.network

import android.content.Context

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.se.module.seopportunities.datastore.SEOpportunitiesDataStore
import com.se.module.seopportunities.datastore.getDataStore
import com.se.module.seopportunities.helpers.ApigeeHelper
import com.se.module.seopportunities.helpers.AuthHelper
import com.se.module.seopportunities.helpers.SEOpportunitiesLog
import com.se.module.seopportunities.model.apigee.ApigeeConfig
import com.se.module.seopportunities.utils.safeGet

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import okio.Buffer

internal class SEOpportunitiesAuthInterceptor(
    private val context: Context,
    private val apigeeConfig: ApigeeConfig
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {        
        val userAccessToken = AuthHelper.getAccessToken(context)
        val userFedId = AuthHelper.getUserFederatedId(context)
        // This runs before the request is inspected and blocks the calling thread until the data
        // store read, and any token generation, finishes.
        val apigeeAccessToken = getApigeeAccessToken()

        val originalRequest = chain.request()
        val method = originalRequest.method
        val originalRequestBody = originalRequest.body
        val originalRequestBodyMediaType = originalRequestBody?.contentType()
        val isNonUserFedRequest = isNonUserFedIdRequest(originalRequest)
        // user fed id added in body if:
        // 1. request body exists
        // 2. headers do not contain an explicit header for indicating that user Fed Id is not needed
        // 3. body content type is json
        val requestBody = if (originalRequestBody == null || isNonUserFedRequest || originalRequestBodyMediaType?.subtype != "json") {
            originalRequestBody
        } else {
            // clones original body
            val buffer = Buffer()
            // The body is copied into a buffer and decoded as UTF-8 so it can be parsed and
            // rebuilt.
            originalRequestBody.writeTo(buffer)
            val originalRequestBodyString = buffer.readUtf8()
            val requestBodyData = Gson().fromJson(originalRequestBodyString, JsonObject::class.java)
            // Gson's addProperty replaces any userFedId key already in the body.
            requestBodyData.addProperty("userFedId", userFedId)
            // The original media type is kept, so a value such as application/json; charset=utf-8
            // passes through unchanged.
            requestBodyData.toString().toRequestBody(originalRequestBodyMediaType)
        }

        // override request with newly created body and headers
        val newRequest = originalRequest.newBuilder()
            .addHeader("Authorization", "Bearer $apigeeAccessToken")
            .addHeader("Content-Type", "application/json")
            .addHeader("X-IDMS-Authorization", userAccessToken)
            .method(method, requestBody)
            .build()
        return chain.proceed(newRequest)
    }

    private fun isNonUserFedIdRequest(originalRequest: Request): Boolean {
        // Both the header name and the exact lowercase value "true" must be present; "TRUE" or "1"
        // does not opt out.
        return originalRequest.headers.names().contains("No-UserFedId")
                && originalRequest.header("No-UserFedId").safeGet() == "true"
    }

    private fun getApigeeAccessToken(): String {
        return runBlocking {
            val dataStore = SEOpportunitiesDataStore.getInstance(getDataStore(context))
            // first() takes the single current stored value and does not keep observing the flow.
            var apigeeToken = dataStore.getData("APIGEE_ACCESS_TOKEN").first()
            try {
                if (apigeeToken.isNullOrEmpty()) {
                    // If generation throws, nothing is stored, the error is logged, and the value
                    // read from the store is returned through safeGet.
                    apigeeToken = ApigeeHelper.generateApigeeAccessToken(apigeeConfig)
                    dataStore.setData("APIGEE_ACCESS_TOKEN", apigeeToken)
                }
            } catch (ex: Exception) {
                SEOpportunitiesLog.error(ex.message.safeGet("Error while Apigee token generation"))
            }
            apigeeToken.safeGet()
        }
    }

}

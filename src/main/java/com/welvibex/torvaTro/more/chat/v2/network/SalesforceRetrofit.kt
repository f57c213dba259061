/*
 * Declares Retrofit endpoints for chat availability and for a session id, each returning an RxJava
 * Observable. Both send API version 37 through a fixed header.
 */
package com.welvibex.torvaTro.more.chat.v2.network

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface SalesforceRetrofit {
    @GET("chat/rest/Visitor/Availability")
    @Headers("X-LIVEAGENT-API-VERSION: 37")
    fun checkChatAvailability(
            @Query("org_id") orgId: String,
            @Query("deployment_id") deploymentId: String,
            @Query("Availability.ids") skillId: String
    ): Observable<ChatCheckResponse>

    /**
     * Sends the affinity header as the literal string null.
     */
    @GET("chat/rest/System/SessionId")
    @Headers("X-LIVEAGENT-AFFINITY: null", "X-LIVEAGENT-API-VERSION: 37")
    fun getSessionId(): Observable<GetSessionIdResponse>
}

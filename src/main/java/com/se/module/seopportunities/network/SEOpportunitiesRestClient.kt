/*
 * Builds one process-wide Retrofit service for the opportunities backend, with authentication,
 * timeouts and JSON conversion set up in one place. getInstance creates the client on first call
 * and returns that same object afterwards, so the Context and ApigeeConfig passed on any later
 * call are ignored. Constructing the client runs seOpportunitiesApi's initializer, which pulls in
 * retrofit, then client and gson, then both auth components and the logging interceptor. The base
 * URL comes from apigeeConfig.baseApiUrl.
 */
package com.se.module.seopportunities.network

import android.content.Context
import com.google.gson.GsonBuilder
import com.se.module.seopportunities.model.apigee.ApigeeConfig
import com.se.module.seopportunities.network.apis.SEOpportunitiesApi
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class SEOpportunitiesRestClient private constructor(
    private val context: Context,
    private val apigeeConfig: ApigeeConfig
) {
    companion object {
        private const val BASE_URL = "https://api.vendor.example"

        /**
         * Volatile makes a write by one thread visible to the unsynchronized first read in other
         * threads, which double-checked locking needs.
         */
        @Volatile
        private var instance: SEOpportunitiesRestClient? = null

        fun getInstance(context: Context, apigeeConfig: ApigeeConfig): SEOpportunitiesRestClient =
            instance ?: synchronized(this) {
                // Checked again inside the lock so two threads that both saw null create only one
                // client.
                instance ?: SEOpportunitiesRestClient(
                    context,
                    apigeeConfig
                ).also { instance = it }
            }
    }

    private val loggingInterceptor by lazy {
        HttpLoggingInterceptor().apply {
            // At NONE the interceptor passes requests through and logs nothing.
            level = HttpLoggingInterceptor.Level.NONE
        }
    }

    /**
     * Interceptors run in the order they are added, so the logging interceptor sees requests after
     * the auth interceptor has changed them. OkHttp calls the authenticator only when a response
     * asks for credentials, such as a 401. With retries off, a failed connection goes straight to
     * the caller.
     */
    private val client: OkHttpClient by lazy {
        OkHttpClient().newBuilder()
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .retryOnConnectionFailure(false)
            .addInterceptor(SEOpportunitiesAuthInterceptor(context, apigeeConfig))
            .authenticator(SEOpportunitiesAuthenticator(context, apigeeConfig))
            .addInterceptor(loggingInterceptor)
            .build()
    }

    private val gson by lazy {
        GsonBuilder()
            .setPrettyPrinting()
            .create()
    }

    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(apigeeConfig.baseApiUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    /**
     * Must stay below the lazy properties. Initializers run top to bottom, so placed higher this
     * line would reach retrofit before its lazy delegate exists and fail at construction.
     */
    val seOpportunitiesApi: SEOpportunitiesApi = retrofit.create(SEOpportunitiesApi::class.java)
}

/*
 * Fetches businesses from the catalog REST API through Amplify and hands them back from suspend
 * functions. Each method builds options for its path with amplifySDK.createOptions, issues a GET,
 * and suspends until a callback resumes the coroutine. The response callback parses the body with
 * gson when the status code is successful. Otherwise it wraps the code and body in
 * AmplifyCoreException.ApiException. The error callback passes Amplify's own ApiException on. Each
 * failure is logged with "get" and the path, and reaches the caller as a thrown exception.
 */
package com.telbelia

import com.amplifyframework.api.ApiException
import com.amplifyframework.api.rest.RestResponse
import com.amplifyframework.core.Amplify
import com.amplifyframework.core.Consumer
import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.Business
import com.welvibex.torvaTro.kinvey.AmplifyCoreException
import com.welvibex.torvaTro.kinvey.AmplifySDK
import com.welvibex.torvaTro.kinvey.createOptions
import com.welvibex.torvaTro.kinvey.gson
import com.welvibex.torvaTro.kinvey.logd
import com.welvibex.torvaTro.kinvey.logError
import kotlin.coroutines.suspendCoroutine

class BusinessRepositoryImpl(private val amplifySDK: AmplifySDK) :
    BusinessRepository {

    override suspend fun getBusinesses(): List<Business> = suspendCoroutine { cont ->
        val path = "/catalog/business"
        val options = amplifySDK.createOptions(path, null)
        Amplify.API.get(
            options,
            Consumer<RestResponse> { response ->
                cont.resumeWith(
                    if (response.code.isSuccessful) {
                        try {
                            val body = response.data.asString()
                            logd("response: get $path\n$body")

                            // An anonymous TypeToken subclass keeps the List<Business> element
                            // type, which a plain class literal would lose to erasure.
                            val type = object : TypeToken<List<Business>>() {}.type
                            Result.success(gson.fromJson<List<Business>>(body, type))
                        } catch (e: Throwable) {
                            // Catching Throwable turns a read or parse error into a failed Result.
                            // Without it the error would escape the callback and the coroutine
                            // would never resume.
                            Result.failure(e.logError("get $path"))
                        }
                    } else {
                        // A non-success response still has a body. It is read as a string and
                        // carried in the exception together with the code.
                        Result.failure(
                            (AmplifyCoreException.ApiException(
                                    response.code,
                                    response.data.asString()
                                )).logError("get $path")
                        )
                    }
                )
            },
            Consumer<ApiException> { error ->
                cont.resumeWith(Result.failure(error.logError("get $path")))
            }
        )
    }

    override suspend fun getBusinessById(businessId: String): Business =
        suspendCoroutine { cont ->
            val path = "/catalog/business/${businessId}"
            val options = amplifySDK.createOptions(path, null)
            Amplify.API.get(
                options,
                Consumer<RestResponse> { response ->
                    cont.resumeWith(
                        if (response.code.isSuccessful) {
                            try {
                                val body = response.data.asString()
                                logd("response: get $path\n$body")

                                val type = object : TypeToken<Business>() {}.type
                                Result.success(gson.fromJson<Business>(body, type))
                            } catch (e: Throwable) {
                                Result.failure(e.logError("get $path"))
                            }
                        } else {
                            Result.failure(
                                (AmplifyCoreException.ApiException(
                                        response.code,
                                        response.data.asString()
                                    )).logError("get $path")
                            )
                        }
                    )
                },
                Consumer<ApiException> { error ->
                    cont.resumeWith(Result.failure(error.logError("get $path")))
                }
            )
        }
}

/*
 * Syncs favorite documents by posting the request through Amplify's REST API and turning its
 * callbacks into a suspending return. Inside the AmplifySDK scope, createOptionsWithBody builds
 * the request from the path and body. The success callback parses the JSON array with Gson. Failed
 * HTTP codes, parse errors and transport errors are all logged and then thrown to the suspended
 * caller.
 */
package com.telbelia

import com.amplifyframework.core.Amplify
import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.data.remote.FavoriteDocument
import com.welvibex.torvaTro.kinvey.AmplifyCoreException
import com.welvibex.torvaTro.kinvey.AmplifySDK
import com.welvibex.torvaTro.kinvey.createOptionsWithBody
import com.welvibex.torvaTro.kinvey.gson
import com.welvibex.torvaTro.kinvey.logError
import com.welvibex.torvaTro.kinvey.logd
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class DocumentsRepositoryImpl(
    private val amplifySDK: AmplifySDK
) : DocumentsRepository {

    override suspend fun syncFavoriteDocs(
        favoriteDocumentRequest: FavoriteDocumentRequest
    ): List<FavoriteDocument> {
        val resourcePath = "/collection/favorite-document/sync"
        // suspendCoroutine bridges the two Amplify callbacks; exactly one should resume the
        // continuation, because a second resume throws IllegalStateException.
        return suspendCoroutine { continuation ->
            with(amplifySDK) {
                Amplify.API.post(
                    createOptionsWithBody(resourcePath, favoriteDocumentRequest),
                    { restResponse ->
                        val result: Result<List<FavoriteDocument>> = if (restResponse.code.isSuccessful) {
                            // A parse failure, such as malformed JSON, becomes a failed Result
                            // instead of escaping the callback.
                            try {
                                val json = restResponse.data.asString()
                                logd("response: post $resourcePath\n$json")
                                // The anonymous TypeToken subclass keeps the list's element type,
                                // which erasure would otherwise lose.
                                val type = object : TypeToken<List<FavoriteDocument>>() {}.type
                                Result.success(gson.fromJson<List<FavoriteDocument>>(json, type))
                            } catch (e: Throwable) {
                                Result.failure(e.logError("post $resourcePath"))
                            }
                        } else {
                            // A non-success code produces an ApiException carrying the code and
                            // the raw response body.
                            Result.failure(
                                (AmplifyCoreException.ApiException(restResponse.code, restResponse.data.asString())).logError("post $resourcePath")
                            )
                        }
                        // A failed Result is rethrown at the suspended call site.
                        continuation.resumeWith(result)
                    },
                    { continuation.resumeWithException(it.logError("post $resourcePath")) }
                )
            }
        }
    }
}

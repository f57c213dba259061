/*
 * Resumes the suspended privacy-notice POST from Amplify's response callback. On a successful
 * status the body is logged and decoded by the shared gson, with no override, as Any, so a JSON
 * object arrives as a Gson map; other statuses fail with an ApiException carrying code and body.
 * Each instance resumes its continuation once.
 */
package com.telbelia

import com.amplifyframework.api.rest.RestResponse
import com.amplifyframework.core.Consumer
import com.welvibex.torvaTro.kinvey.AmplifyCoreException
import com.welvibex.torvaTro.kinvey.gson
import com.welvibex.torvaTro.kinvey.logError
import com.welvibex.torvaTro.kinvey.logd
import kotlin.coroutines.Continuation

class PrivacyNoticeEvidencePostConsumer<T>(
    private val path: String,
    private val cont: Continuation<T>
) : Consumer<RestResponse> {

    override fun accept(restResponse: RestResponse) {
        cont.resumeWith(
            if (restResponse.code.isSuccessful) {
                try {
                    val tag = "post $path"
                    val body = restResponse.data.asString()
                    logd("response: $tag\n$body")
                    // Parse errors become a logged failure tagged with the "post" prefix.
                    val result = gson.fromJson<T>(
                        body,
                        PrivacyNoticeEvidencePostTypeToken().type
                    )
                    Result.success(result)
                } catch (e: Throwable) {
                    Result.failure(e.logError("post $path"))
                }
            } else {
                Result.failure(
                    (AmplifyCoreException.ApiException(
                            restResponse.code,
                            restResponse.data.asString()
                        )).logError("post $path")
                )
            }
        )
    }
}

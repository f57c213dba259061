/*
 * Resumes a suspended company lookup by DUNS from Amplify's response callback. A successful status
 * code has its body logged and decoded by Gson into a single CompanyDUNS; any other status fails
 * the coroutine with an ApiException holding code and body. A continuation can be resumed only
 * once, so each instance serves one request.
 */
package com.telbelia

import com.amplifyframework.api.rest.RestResponse
import com.amplifyframework.core.Consumer
import com.google.gson.Gson
import com.welvibex.torvaTro.kinvey.AmplifyCoreException
import com.welvibex.torvaTro.kinvey.gson
import com.welvibex.torvaTro.kinvey.logError
import com.welvibex.torvaTro.kinvey.logd
import kotlin.coroutines.Continuation

class GetCompanyDunsConsumer<T>(
    private val path: String,
    private val customGson: Gson?,
    private val cont: Continuation<T>
) : Consumer<RestResponse> {

    override fun accept(restResponse: RestResponse) {
        cont.resumeWith(
            if (restResponse.code.isSuccessful) {
                try {
                    val tag = "get $path"
                    val body = restResponse.data.asString()
                    logd("response: $tag\n$body")
                    // customGson takes precedence over the shared gson; the type comes from the
                    // token, not from T, and any parse error becomes a logged failure.
                    val result = (customGson ?: gson).fromJson<T>(
                        body,
                        GetCompanyDunsTypeToken().type
                    )
                    Result.success(result)
                } catch (e: Throwable) {
                    Result.failure(e.logError("get $path"))
                }
            } else {
                Result.failure(
                    (AmplifyCoreException.ApiException(
                            restResponse.code,
                            restResponse.data.asString()
                        )).logError("get $path")
                )
            }
        )
    }
}

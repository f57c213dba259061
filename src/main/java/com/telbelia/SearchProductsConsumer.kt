/*
 * Bridges an Amplify REST callback to a suspended coroutine. A successful status has its body
 * logged and parsed with Gson, while an error status or a parsing exception becomes a logged
 * failure. Each accept call resumes the continuation once, so one consumer serves one request.
 */
package com.telbelia

import com.amplifyframework.api.rest.RestResponse
import com.amplifyframework.core.Consumer
import com.welvibex.torvaTro.kinvey.AmplifyCoreException
import com.welvibex.torvaTro.kinvey.getGson
import com.welvibex.torvaTro.kinvey.logd
import com.welvibex.torvaTro.kinvey.logError
import java.lang.reflect.Type
import kotlin.Result
import kotlin.coroutines.Continuation

class SearchProductsConsumer<T>(
  private val path: String,
  private val cont: Continuation<T>
) : Consumer<RestResponse> {

  override fun accept(restResponse: RestResponse) {
    val result: Result<T> = if (restResponse.code.isSuccessful) {
      try {
        val tag = "post $path"
        val body = restResponse.data.asString()
        logd("response: $tag\n$body")
        val type: Type = SearchProductResponseToken().type
        // Parsing always targets SearchProductResponse whatever T is, so callers need T to be that
        // type.
        Result.success(getGson().fromJson<T>(body, type))
      } catch (e: Throwable) {
        Result.failure(e.logError("post $path"))
      }
    } else {
      Result.failure(
        (AmplifyCoreException.ApiException(restResponse.code, restResponse.data.asString())).logError("post $path")
      )
    }
    cont.resumeWith(result)
  }
}

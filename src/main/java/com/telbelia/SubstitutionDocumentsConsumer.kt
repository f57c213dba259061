/*
 * Resumes a suspended coroutine with a list of documents parsed from an Amplify REST GET response.
 * An unsuccessful status or a parsing exception resumes it with a logged failure instead. The
 * continuation is resumed once per accept call.
 */
package com.telbelia

import com.amplifyframework.api.rest.RestResponse
import com.amplifyframework.core.Consumer
import com.google.gson.Gson
import com.welvibex.torvaTro.kinvey.AmplifyCoreException
import com.welvibex.torvaTro.kinvey.getGson
import com.welvibex.torvaTro.kinvey.logd
import com.welvibex.torvaTro.kinvey.logError
import java.lang.reflect.Type
import kotlin.Result
import kotlin.coroutines.Continuation

class SubstitutionDocumentsConsumer<T>(
  private val path: String,
  private val customGson: Gson? = null,
  private val cont: Continuation<T>
) : Consumer<RestResponse> {

  override fun accept(restResponse: RestResponse) {
    val result: Result<T> = if (restResponse.code.isSuccessful) {
      try {
        val tag = "get $path"
        val body = restResponse.data.asString()
        logd("response: $tag\n$body")
        // The target type comes from SubstitutionDocumentListToken, so T must be a list of
        // Document for callers to get a usable value.
        val type: Type = SubstitutionDocumentListToken().type
        // Falls back to the shared Gson instance when no custom one is given
        Result.success((customGson ?: getGson()).fromJson<T>(body, type))
      } catch (e: Throwable) {
        // Any thrown error is logged with the path tag and handed to the coroutine rather than
        // escaping the callback.
        Result.failure(e.logError("get $path"))
      }
    } else {
      Result.failure(
        (AmplifyCoreException.ApiException(restResponse.code, restResponse.data.asString())).logError("get $path")
      )
    }
    cont.resumeWith(result)
  }
}

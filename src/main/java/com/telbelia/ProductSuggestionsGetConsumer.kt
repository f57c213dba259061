/*
 * Delivers a GET response from Amplify REST to a suspended coroutine. A successful status is
 * parsed into ProductSuggestionsPA via ProductSuggestionsTypeToken, using customGson when given
 * and the shared gson otherwise. Errors, whether an unsuccessful status or a throw while parsing,
 * resume cont exceptionally after being logged with the path.
 */
package com.telbelia

import com.amplifyframework.api.rest.RestResponse
import com.amplifyframework.core.Consumer
import com.google.gson.Gson
import com.welvibex.torvaTro.kinvey.AmplifyCoreException
import com.welvibex.torvaTro.kinvey.logError
import com.welvibex.torvaTro.kinvey.logd
import com.welvibex.torvaTro.kinvey.gson
import java.lang.reflect.Type
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

class ProductSuggestionsGetConsumer<T> (private val path:String, private val customGson: Gson?, private val cont:Continuation<T>): Consumer<RestResponse> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: RestResponse) {

        @Suppress("UNCHECKED_CAST")
        if (value.code.isSuccessful) {
            val result: Result<T> = try {
                val jsonString = value.data.asString()
                logd("response: get $path\n$jsonString")
                val responseType:Type = ProductSuggestionsTypeToken().type
                // Gson returns null for an empty body, so an empty successful response resumes
                // cont with a null success rather than an error.
                Result.success((customGson?:gson).fromJson(jsonString,responseType))
            }
            catch (e:Throwable) {
                Result.failure(e.logError("get $path"))
            }
            cont.resumeWith(result)
        } else {
            cont.resumeWithException((AmplifyCoreException.ApiException(value.code, value.data.asString())).logError("get $path"))
        }

    }

}

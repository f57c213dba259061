/*
 * Resumes a suspended POST with the outcome of an Amplify REST response. A successful status has
 * its body logged and parsed with the shared gson as List<ProductRelationshipResponse>, taken from
 * ProductRelationshipTwoTypeToken. Any other status, or any exception while parsing, resumes cont
 * with that logged exception.
 */
package com.telbelia

import com.amplifyframework.api.rest.RestResponse
import com.amplifyframework.core.Consumer
import com.welvibex.torvaTro.kinvey.AmplifyCoreException
import com.welvibex.torvaTro.kinvey.logError
import com.welvibex.torvaTro.kinvey.logd
import com.welvibex.torvaTro.kinvey.gson
import java.lang.reflect.Type
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

class ProductRelationshipPostTwoConsumer<T> (private val path:String,private val cont:Continuation<T>): Consumer<RestResponse> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: RestResponse) {

        @Suppress("UNCHECKED_CAST")
        if (value.code.isSuccessful) {
            val result: Result<T> = try {
                val jsonString = value.data.asString()
                logd("response: post $path\n$jsonString")
                val responseType:Type = ProductRelationshipTwoTypeToken().type
                // The parsed value is bound to T without a runtime check. The caller's T must
                // match the token's list type, or a cast fails later where the value is used.
                Result.success(gson.fromJson(jsonString,responseType))
            }
            catch (e:Throwable) {
                Result.failure(e.logError("post $path"))
            }
            cont.resumeWith(result)
        } else {
            cont.resumeWithException((AmplifyCoreException.ApiException(value.code, value.data.asString())).logError("post $path"))
        }

    }

}

/*
 * Turns one REST response into the outcome of a suspended call. accept resumes the held
 * continuation exactly once: with the body parsed as the CartRetailersTypeToken type when the
 * status code is successful, or with a logged failure otherwise. Parsing uses the shared gson
 * instance.
 */
package com.telbelia

import com.amplifyframework.api.rest.RestResponse
import com.amplifyframework.core.Consumer
import com.welvibex.torvaTro.kinvey.AmplifyCoreException
import com.welvibex.torvaTro.kinvey.gson
import com.welvibex.torvaTro.kinvey.logError
import com.welvibex.torvaTro.kinvey.logd
import kotlin.Result
import kotlin.coroutines.Continuation

// Response handler of getCartRetailers()
class CartRetailersConsumer<T>(private val path: String, private val cont: Continuation<T>) :
    Consumer<RestResponse> {
    override fun accept(restResponse: RestResponse) {
        cont.resumeWith(with(restResponse) {
            // Only successful codes reach parsing. Any other code skips it, and the raw body is
            // kept as text inside the ApiException.
            if (code.isSuccessful) {
                try {
                    logd("response: post $path\n${data.asString()}")
                    Result.success(gson.fromJson<T>(data.asString(), CartRetailersTypeToken().type))
                } catch (e: Throwable) {
                    // logError gets the verb and path as a label, and its return value is the
                    // throwable the failure carries.
                    Result.failure(e.logError("post $path"))
                }
            } else {
                Result.failure(
                    AmplifyCoreException.ApiException(
                        code,
                        data.asString()
                    ).logError("post $path")
                )
            }
        })
    }
}

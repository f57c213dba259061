/*
 * Completes a suspended coroutine awaiting an Account from an Amplify POST call. A successful
 * status leads to logging the body and parsing it with the shared Gson. Any other status, or a
 * parse error, resumes the coroutine with a logged exception.
 */
package com.telbelia

import com.amplifyframework.api.rest.RestResponse
import com.amplifyframework.core.Consumer
import com.welvibex.torvaTro.base.model.Account
import com.welvibex.torvaTro.kinvey.AmplifyCoreException
import com.welvibex.torvaTro.kinvey.gson
import com.welvibex.torvaTro.kinvey.logError
import com.welvibex.torvaTro.kinvey.logd
import kotlin.Result
import kotlin.coroutines.Continuation

class SaveAccountConsumer<T>(
    private val path: String,
    private val cont: Continuation<Account>
) : Consumer<RestResponse> {
    override fun accept(restResponse: RestResponse) {
        val res: Result<Account> = if (restResponse.code.isSuccessful) {
            try {
                val json = restResponse.data.asString()
                logd("response: post $path\n$json")
                val type = SaveAccountTypeToken().type
                Result.success(gson.fromJson<Account>(json, type))
            } catch (t: Throwable) {
                Result.failure(t.logError("post $path"))
            }
        } else {
            val code = restResponse.code
            val message = restResponse.data.asString()
            // The raw error body travels as the exception message alongside the status code.
            Result.failure(AmplifyCoreException.ApiException(code, message).logError("post $path"))
        }
        cont.resumeWith(res)
    }
}

/*
 * Bridges OkHttp's asynchronous token call back into the coroutine suspended in
 * generateApigeeAccessToken. A transport failure resumes it with an SEDeliveryNoteModuleException
 * wrapping the IOException. A response is parsed with Gson into ApigeeToken, and its access_token
 * is returned. A missing body, any parsing exception or an empty token instead resume with an
 * exception, so the caller never receives an empty string.
 */
package com.se.module.sedeliverynote.helpers.network

import com.google.gson.Gson
import com.se.module.sedeliverynote.SEDeliveryNoteModule
import com.se.module.sedeliverynote.exeptions.SEDeliveryNoteModuleException
import com.se.module.sedeliverynote.model.apigee.ApigeeToken
import com.se.module.semodulemanager.bus.message.log.SEBusLog
import com.se.module.semodulemanager.model.SEModule
import java.io.IOException
import java.io.Reader
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONException

internal class ApigeeTokenCallback(private val cont: Continuation<String>) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        cont.resumeWithException(SEDeliveryNoteModuleException(e))
    }

    /**
     * The status code is not checked: a non-success body goes through the same parsing and reaches
     * the exception branch only if it lacks an access_token.
     */
    override fun onResponse(call: Call, response: Response) {
        println("apitoken--$response")
        var reader: Reader? = null
        val apigeeToken: ApigeeToken? = try {
            reader = response.body?.charStream()
            if (reader != null) {
                val gson = Gson()
                gson.fromJson(reader, ApigeeToken::class.java)
            } else {
                SEBusLog.logError(
                        OkHttpClientHelper.TAG,
                        "reader is null",
                        SEDeliveryNoteModule.getInstance() as SEModule
                )
                null
            }
        } catch (ex: Exception) {
            SEBusLog.logError(
                    OkHttpClientHelper.TAG,
                    ex.toString(),
                    SEDeliveryNoteModule.getInstance() as SEModule
            )
            null
        } finally {
            reader?.close()
        }

        // A null model, a null field and "" all collapse to the empty string, so this one check
        // covers each case.
        val token = apigeeToken?.access_token ?: ""
        if (token.isNotEmpty()) {
            cont.resume(token)
        } else {
            cont.resumeWithException(SEDeliveryNoteModuleException("Could not generate Apigee token"))
        }
    }
}

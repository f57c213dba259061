/*
 * Answers a bus request for fresh tokens by one of two paths, chosen by the message's "activity"
 * flag. With the flag set, it starts EmptyActivity carrying an AuthResultReceiver, and the bundle
 * the receiver gets back becomes the reply. Otherwise it calls the module's refreshToken directly
 * and maps the Result. Either way, the callback gets an "seError" entry on failure or the three
 * token keys on success.
 */
package com.se.module.seidms.bus.handlers

import android.content.Intent
import com.se.module.seidms.AuthentModule
import com.se.module.seidms.activities.AuthResultReceiver
import com.se.module.seidms.activities.EmptyActivity
import com.se.module.seidms.exception.SEAuthentModuleException
import com.se.module.seidms.helpers.SEIDMSLog
import com.se.module.semodulemanager.bus.message.SEBusMessage
import com.se.module.semodulemanager.bus.message.handlers.SEBusRequestHandler

class SEIDMSRefreshTokenMessageHandler:SEBusRequestHandler {
    override fun handleMessage(
        message: Any?,
        callback: (Map<String, Any?>) -> Unit,
    ) {
        // The message must be an SEBusMessage, because a null or any other type makes this cast
        // throw.
        val message = message as SEBusMessage
        val data = message.data

        // Only a Boolean true picks the activity path, so a missing key, null, or the string
        // "true" all fall through to the direct refresh.
        if (data["activity"] == true) {
            // The elvis after startActivity runs only when the module instance or its context is
            // null, because startActivity returns Unit and a launched activity never triggers the
            // error reply.
            SEIDMSLog.debug("[SEIDMSRefreshTokenMessageHandler] handleMessage with activity")
            // Create an intent to start EmptyActivity
            val intent = Intent(AuthentModule.getInstance()?.context, EmptyActivity::class.java).apply {
                // The callback is called only from inside the receiver, so with this path the
                // reply waits until the activity reports back.
                putExtra("resultReceiverExtra", AuthResultReceiver { resultData ->
                    val response =
                        if (resultData?.containsKey("seError") == true)
                            // The presence of the "seError" key decides the branch, so an error
                            // bundle wins even if it also carries tokens.
                            mutableMapOf("seError" to resultData.getSerializable("seError"))
                        else
                            mutableMapOf(
                                "accessToken" to resultData?.getString("accessToken"),
                                "refreshToken" to resultData?.getString("refreshToken"),
                                "idToken" to resultData?.getString("idToken")
                            )

                    callback(response)
                })
            }

            // Start the EmptyActivity
            AuthentModule.getInstance()?.context?.startActivity(intent)
                ?: callback(mutableMapOf("seError" to SEAuthentModuleException("Module context not found")))
        }else{
            SEIDMSLog.debug("[SEIDMSRefreshTokenMessageHandler] handleMessage without activity")
            if (AuthentModule.getInstance() == null) {
                callback(mutableMapOf("seError" to SEAuthentModuleException("Module instance not found")))
                return
            }
            AuthentModule.getInstance()?.refreshToken {result ->
                val response =
                    if (result.isSuccess) {
                        val authStateToken = result.getOrNull()
                        // A successful result that holds null still yields all three keys, each
                        // mapped to null.
                        mutableMapOf(
                            "accessToken" to authStateToken?.accessToken,
                            "refreshToken" to authStateToken?.refreshToken,
                            "idToken" to authStateToken?.idToken
                        )
                    }else{
                        mutableMapOf(
                            "seError" to (result.exceptionOrNull() ?: SEAuthentModuleException("Module context not found or not an activity"))
                        )
                    }
                callback(response)
            }
        }

    }
}

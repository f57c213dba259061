/*
 * Answers a bus request synchronously with whether the user is enrolled in online case, turning
 * any thrown Exception into an seError map.
 */
package com.se.module.sesupport.bus

import com.se.module.sesupport.SEOnlineCaseSupport
import com.se.module.sesupport.exceptions.ERROR_CODE_SEBUS_OCM_IS_USER_ENROLLED

internal class SEOnlineCaseIsUserEnrolledHandler : AbstractSupportRequestHandler() {

    override fun handleMessage(message: Any?, callback: (Map<String, Any?>) -> Unit) {
        val response =
            try {
                mutableMapOf<String, Any>(
                    "isuseronlinecaseenrolled" to SEOnlineCaseSupport.isUserOnlineCaseEnrolled()
                )
            } catch(ex: Exception) {
                // Non-module exceptions are wrapped with fallback code 1301.
                handleError(ex, ERROR_CODE_SEBUS_OCM_IS_USER_ENROLLED)
            }
        callback(response)
    }

}

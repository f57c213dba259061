/*
 * An SSO error that pairs a numeric type with a description and a root cause. The companion
 * factories set the type: one copies an AppAuth AuthorizationException, and one wraps any
 * Throwable. The others pick one of the four constants. toString shows the type by its constant
 * name.
 */
package com.se.module.seidms.exception

import net.openid.appauth.AuthorizationException

open class SSOServiceException(
    val type: Int,
    errorDescription: String?,
    rootCause: Throwable?,
) : SEAuthentModuleException(errorDescription ?: "", rootCause) {
    companion object {
        const val TYPE_GENERAL_ERROR = 0
        const val TYPE_AUTODISCOVERY_ERROR = 1
        const val TYPE_AUTH_ERROR = 2
        const val TYPE_BROWSER_NOT_FOUND = 3
        /**
         * The AppAuth type code is copied as it stands, so it can fall outside 0–3. In that case
         * typeToString prints the raw number, for example "7".
         */
        fun fromException(authorizationException: AuthorizationException) =
            SSOServiceException(
                authorizationException.type,
                authorizationException.errorDescription,
                authorizationException,
            )

        /**
         * An exception that is already an SSOServiceException is returned as is, so repeated calls
         * never nest wrappers. Anything else becomes TYPE_GENERAL_ERROR with its own message.
         */
        fun fromException(exception: Throwable) =
            if (exception is SSOServiceException) {
                exception
            } else {
                SSOServiceException(
                    TYPE_GENERAL_ERROR,
                    exception.message,
                    exception,
                )
            }

        fun autodiscoveryEx(
            errorDescription: String?,
            ex: Throwable?,
        ) = SSOServiceException(TYPE_AUTODISCOVERY_ERROR, errorDescription, ex)

        fun authEx(
            errorDescription: String?,
            ex: Throwable?,
        ) = SSOServiceException(TYPE_AUTH_ERROR, errorDescription, ex)

        fun generalEx(
            errorDescription: String?,
            ex: Throwable?,
        ) = SSOServiceException(TYPE_GENERAL_ERROR, errorDescription, ex)

        fun noBrowserEx(
            errorDescription: String?,
            ex: Throwable?,
        ) = SSOServiceException(TYPE_BROWSER_NOT_FOUND, errorDescription, ex)
    }

    override fun toString(): String = this::class.qualifiedName + "{type=${typeToString()}, message=$message}"

    private fun typeToString() =
        when (type) {
            TYPE_GENERAL_ERROR -> "TYPE_GENERAL_ERROR"
            TYPE_AUTODISCOVERY_ERROR -> "TYPE_AUTODISCOVERY_ERROR"
            TYPE_AUTH_ERROR -> "TYPE_AUTH_ERROR"
            TYPE_BROWSER_NOT_FOUND -> "TYPE_BROWSER_NOT_FOUND"
            else -> type.toString()
        }

    object GeneralExceptions {
        /**
         * This is one shared instance, created when GeneralExceptions is first used. Every throw
         * of it reuses that single object and the stack trace captured at that moment.
         */
        val USER_NOT_AUTHORIZED: SSOServiceException =
            generalEx("User is not authorized, or GET_ACCOUNT permission is not gained", null)
    }
}

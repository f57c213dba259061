/*
 * A service error with the fixed message "Logout is required" and type 0. Its toString leaves out
 * the type.
 */
package com.se.module.seidms.exception

open class SELogoutRequiredException(cause: Throwable? = null) : SSOServiceException(0, "Logout is required", cause){
    override fun toString(): String  = this::class.qualifiedName + ": $message"
}

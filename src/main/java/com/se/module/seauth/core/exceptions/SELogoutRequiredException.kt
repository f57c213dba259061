package com.se.module.seauth.core.exceptions

/**
 * Exception thrown when a logout is required to access a resource.
 *
 * @constructor Creates an instance of [SELogoutRequiredException].
 * @param cause The cause of the exception. (Optional)
 */
open class SELogoutRequiredException(cause: Throwable? = null) :
    SEAuthException("Logout is required", cause)

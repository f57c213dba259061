package com.se.module.seauth.core.exceptions

/**
 * Exception thrown when a login is required to access a resource.
 *
 * @constructor Creates an instance of [SELoginRequiredException].
 * @param cause The cause of the exception. (Optional)
 */
open class SELoginRequiredException(cause: Throwable? = null) :
    SEAuthException("Login is required", cause)

/*
 * Coroutine exception handler that prints the stack trace of any exception it receives and does
 * nothing else.
 */
package com.fenmeria

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class AWSUserManagerExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The exception is only printed, not rethrown or recorded.
        exception.printStackTrace()
    }
}

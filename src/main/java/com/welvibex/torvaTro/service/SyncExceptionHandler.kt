package com.welvibex.torvaTro.service

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class SyncExceptionHandler(private val manager: SyncCatalogWorkManager) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Every exception is logged with its stack trace, which includes the cause if there
        // is one.
        exception.cause.let {
            Log.e(manager.tag, "coroutine exception handler: $exception", exception)
        }
    }
}

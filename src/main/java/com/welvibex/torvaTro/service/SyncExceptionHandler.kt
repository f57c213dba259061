package com.welvibex.torvaTro.service

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class SyncExceptionHandler(private val manager: SyncCatalogWorkManager) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Only exceptions that have a cause are logged, and the cause is logged, not the
        // exception; others leave no output.
        exception.cause.let {
            if (it != null) {
                Log.e(manager.tag, "coroutine exception handler: ${exception.cause}")
            }
        }
    }
}

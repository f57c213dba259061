// Stand-in for the legacy Salesforce chat SDK's Async result (the SDK is not served here): a result or an
// error, handed to the handlers registered before or after it arrives.
package com.salesforce.android.service.common.utilities.control

class Async<T> {
    fun interface ResultHandler<T> { fun handleResult(operation: Async<*>, result: T) }
    fun interface ErrorHandler { fun handleError(operation: Async<*>, throwable: Throwable) }

    private var result: T? = null
    private var error: Throwable? = null
    private var done = false
    private val results = mutableListOf<ResultHandler<T>>()
    private val errors = mutableListOf<ErrorHandler>()

    fun onResult(handler: ResultHandler<T>): Async<T> = apply { if (done && error == null) handler.handleResult(this, result as T) else results += handler }
    fun onError(handler: ErrorHandler): Async<T> = apply { error?.let { handler.handleError(this, it) } ?: errors.add(handler) }

    fun setResult(value: T) { result = value; done = true; results.forEach { it.handleResult(this, value) } }
    fun setError(t: Throwable) { error = t; done = true; errors.forEach { it.handleError(this, t) } }
}

/*
 * Holds a value with a loading flag. load cancels any earlier job, marks the current data as
 * loading and runs the loader on the given context. Intermediate emits do not stop the job, and
 * the final result is applied on the main thread.
 */
package com.brinorio.qrcode.tocase.base.utils

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

class LoadableLiveData<T> constructor(initialValue: T)
    : AppLiveData<LoadableLiveDataState<T>>(
        LoadableLiveDataState(initialValue, false)
    ) {

    private var task: Job? = null

    val data: T
        get() = value!!.data

    val isLoading: Boolean
        get() = value!!.isLoading

    fun load(
            scope: CoroutineScope,
            forceLoading: Boolean = true,
            context: CoroutineContext = Dispatchers.IO,
            loader: suspend LoadableLiveDataScope.() -> T
    ) {
        // Only when forceLoading is false does a running load survive; this call then does
        // nothing.
        if (value!!.isLoading && !forceLoading) return
        task?.cancel()
        setValue(LoadableLiveDataState(value!!.data, true))
        task = scope.launch(context) {
            val data = loader(LoadableLiveDataScope(this))
            // Lets a cancellation that arrived during loader end the job before its result is
            // applied.
            yield()
            // Applied on the main thread, where a newer load cancels this job before the block runs.
            withContext(Dispatchers.Main) { setValue(data, false) }
        }
    }

    fun cancel() {
        task?.cancel()
        task = null
    }

    fun cancel(value: T, isLoading: Boolean = false) {
        cancel()
        postValue(value, isLoading)
    }

    fun setValue(value: T, isLoading: Boolean = false) {
        setValue(LoadableLiveDataState(value, isLoading))
    }

    override fun setValue(value: LoadableLiveDataState<T>) {
        // States built with the default shouldCancelTask stop a running load, so outside values
        // override it.
        if (value.shouldCancelTask) cancel()
        super.setValue(value)
    }

    fun postValue(value: T, isLoading: Boolean = false) {
        postValue(LoadableLiveDataState(value, isLoading))
    }

    inner class LoadableLiveDataScope(scope: CoroutineScope)
        : CoroutineScope by scope {

        fun emit(t: T) {
            // shouldCancelTask false publishes partial data while the load keeps running and
            // isLoading stays true.
            postValue(LoadableLiveDataState(t, true, shouldCancelTask = false))
        }
    }
}

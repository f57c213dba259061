package com.brinorio.qrcode.tocase.base.utils

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PaginationLiveData<T: Any>(initialValue: List<T?>) : AppLiveData<PaginationLiveDataState<T>>(PaginationLiveDataState(initialValue.toMutableList(), false, false, false, 0, 0, true)) {

    var totalResults = 0

    var hasMorePagesMatcher :((PaginationLiveDataState<T>.() -> Boolean))? = null

    private var task: Job? = null

    val data: MutableList<T?>
        get() = value!!.data

    val isLoading: Boolean
        get() = value!!.isLoading

    fun load(
            scope: CoroutineScope,
            forceLoading: Boolean = true,
            reset: Boolean = false,
            context: CoroutineContext = Dispatchers.IO,
            loader: suspend CoroutineScope.(PaginationLiveDataState<T>) -> List<T?>?
    ) {
        if (value!!.isLoading && !forceLoading) return
        task?.cancel()
        // Page counts carry over; a reset load shows the loader pendingPage 0.
        value = PaginationLiveDataState(value!!.data, true, false, reset, value!!.loadedPages, if (reset) 0 else value!!.pendingPage, value!!.hasMorePages)
        task = scope.launch(context) {
            val data = loader(value!!)
            val newData = mutableListOf<T?>()
            // A successful reset load replaces the list instead of appending to it.
            if (!reset || data == null) newData.addAll(this@PaginationLiveData.data)
            if (data != null) newData.addAll(data)
            // Without a matcher, more pages are assumed while the last page was non-empty.
            val hasMorePages = hasMorePagesMatcher?.invoke(value!!) ?: (data?.isNotEmpty() == true)
            // a failed load (null result) keeps the current page count
            val page = if (data == null) value!!.loadedPages else if (!reset) value!!.loadedPages + 1 else 1
            // From loadedPages 3, success gives 4, or 1 after a reset; error is set only for a
            // null result.
            // Applied on the main thread, where a newer load cancels this job before the block runs.
            withContext(Dispatchers.Main) { value = PaginationLiveDataState(newData, false, data == null, false, page, page, hasMorePages) }
        }
    }

    fun cancelLoading() {
        task?.cancel()
        task = null
    }

    fun reset() {
        cancelLoading()

        // Same starting counts as the constructor, with an empty list.
        value = PaginationLiveDataState(mutableListOf(), loadedPages = 0, pendingPage = 0, isLoading =  false, error =  false, reset =  false, hasMorePages =  true)
    }
}

/*
 * Pagination snapshot: loadedPages counts successful pages, and error flags a null loader result.
 */
package com.brinorio.qrcode.tocase.base.utils

data class PaginationLiveDataState<T: Any>(val data: MutableList<T?>, val isLoading: Boolean, val error: Boolean, val reset: Boolean, val loadedPages: Int, val pendingPage: Int, val hasMorePages: Boolean)

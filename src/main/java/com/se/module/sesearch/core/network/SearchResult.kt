/*
 * Holds either a success's data or the SearchModuleException that describes the failure.
 */
package com.se.module.sesearch.core.network

import com.se.module.sesearch.core.network.exception.SearchModuleException

sealed class SearchResult<T> {
    data class Success<T>(
        val data: T,
    ) : SearchResult<T>()

    data class Error<T>(
        val exception: SearchModuleException,
    ) : SearchResult<T>()
}

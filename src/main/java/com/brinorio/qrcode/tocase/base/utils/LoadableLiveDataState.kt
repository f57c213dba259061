/*
 * Loadable value snapshot; shouldCancelTask false marks values sent through emit.
 */
package com.brinorio.qrcode.tocase.base.utils

data class LoadableLiveDataState<T>(val data: T, val isLoading: Boolean, internal val shouldCancelTask: Boolean = true)

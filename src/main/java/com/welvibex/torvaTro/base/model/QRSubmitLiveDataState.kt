/*
 * Models a QR submit as Loading, as Success carrying data, or as Error carrying a Throwable.
 */
package com.welvibex.torvaTro.base.model

sealed class QRSubmitLiveDataState<out T> {
    data class Success<T>(val data: T) : QRSubmitLiveDataState<T>()
    /**
     * Typed as Nothing so that, with covariant T, Error and Loading fit any state type.
     */
    data class Error(val error: Throwable) : QRSubmitLiveDataState<Nothing>()
    object Loading : QRSubmitLiveDataState<Nothing>()
}

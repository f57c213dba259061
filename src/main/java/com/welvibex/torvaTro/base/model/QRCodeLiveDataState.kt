/*
 * Represents a load as Loading, Success with data, or Error with a Throwable; Nothing lets those
 * two fit any T.
 */
package com.welvibex.torvaTro.base.model

sealed class QRCodeLiveDataState<out T> {
    data class Success<out T>(val data : T) : QRCodeLiveDataState<T>()
    data class Error(val error: Throwable) : QRCodeLiveDataState<Nothing>()
    object Loading : QRCodeLiveDataState<Nothing>()
}

package com.welvibex.torvaTro.base.model

/**
 * Sealed class for ClaimRewardsLiveDataState - error, success, loading
 */
sealed class ClaimRewardsLiveDataState<out T>{
    data class Success<T> (val data: T): ClaimRewardsLiveDataState<T>()
    /**
     * With out T, Nothing-typed Error and Loading fit every data type.
     */
    data class Error(val error : Throwable): ClaimRewardsLiveDataState<Nothing>()
    object Loading : ClaimRewardsLiveDataState<Nothing>()
}

/*
 * Models a load as Loading, Success with its data, or Error with its Throwable; covariant T lets
 * the Nothing-typed states stand in for any expected type.
 */
package com.welvibex.torvaTro.base.model

sealed class CatalogueLiveDataState<out T> {
    object Loading : CatalogueLiveDataState<Nothing>()
    data class Success<out R>(val data: R) : CatalogueLiveDataState<R>()
    data class Error(val error: Throwable) : CatalogueLiveDataState<Nothing>()
}

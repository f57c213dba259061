/*
 * A MutableLiveData that starts with a given value and returns itself typed as read-only or
 * mutable.
 */
package com.brinorio.qrcode.tocase.base.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

open class AppLiveData<T : Any>(initialValue: T) : MutableLiveData<T>() {
    init { value = initialValue }
    override fun getValue(): T? = super.getValue()
    /**
     * Same instance, not a copy.
     */
    fun asImmutable(): LiveData<T> = this
    fun asMutable(): AppLiveData<T> = this
}

/*
 * Adapts a one-argument function into a LiveData Observer that forwards each changed value to it;
 * equals and hashCode follow the wrapped function, so adapters around one function compare equal.
 */
package com.se.module.seequotev2.view.fragment

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class ProductListObserverAdapter(private val function: Function1<Any?, Unit>) :
    Observer<Any?>, FunctionAdapter {

    override fun equals(other: Any?): Boolean =
        if (other is androidx.lifecycle.Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}

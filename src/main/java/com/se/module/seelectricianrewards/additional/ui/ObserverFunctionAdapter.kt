/*
 * Wraps a plain lambda as a LiveData Observer that passes each changed value straight to that
 * lambda.
 */
package com.se.module.seelectricianrewards.additional.ui

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

private class ObserverFunctionAdapter(private val function: (value: Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {

    /**
     * Equality and hash go by the wrapped function, so two adapters around the same lambda compare
     * equal and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function(value)
    }
}

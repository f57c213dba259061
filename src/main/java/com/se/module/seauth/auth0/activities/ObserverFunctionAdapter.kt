/*
 * Wraps a one-argument function as a lifecycle Observer. Equality and hashCode follow the wrapped
 * function, so two adapters around the same function count as the same observer.
 */
package com.se.module.seauth.auth0.activities

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(private val function: Function1<*,Unit>) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter)
            getFunctionDelegate() == other.getFunctionDelegate()
        else
            false
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) = (function as Function1<Any?, Unit>).invoke(value)
}

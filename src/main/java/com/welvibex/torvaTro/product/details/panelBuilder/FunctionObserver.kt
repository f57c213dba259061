/*
 * Wraps a plain Kotlin lambda as a lifecycle Observer that passes each value straight to it.
 * Equality and hash code both come from the lambda, so two wrappers of the same function are
 * treated as one observer.
 */
package com.welvibex.torvaTro.product.details.panelBuilder

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards values to [function] and is compared by that function.
 */
internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(t: T) {
        function(t)
    }

    override fun equals(other: Any?): Boolean =
            if (other is Observer<*> && other is FunctionAdapter) {
                // Any Observer that also exposes a function delegate matches when the delegates
                // are equal, even if it is a different wrapper class.
                getFunctionDelegate() == other.getFunctionDelegate()
            } else {
                false
            }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun getFunctionDelegate(): Function<*> = function

}

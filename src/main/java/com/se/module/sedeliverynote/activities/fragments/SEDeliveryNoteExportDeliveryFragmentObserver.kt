/*
 * Wraps a Kotlin function as a lifecycle Observer, passing each changed value straight to it.
 */
package com.se.module.sedeliverynote.activities.fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class SEDeliveryNoteExportDeliveryFragmentObserver(private val function: (Any?) -> Unit):
    Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Equality follows the wrapped function, so two wrappers of one function compare equal and
     * hash alike.
     */
    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter can match, whatever its class.
        return if (other !is Observer<*> || other !is FunctionAdapter) false
        else getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}

/*
 * Wraps a lambda as a LiveData Observer that forwards each value to it; equality and hashing
 * follow the wrapped function.
 */
package com.se.module.seinstalledbase.ui.screens.documents

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class DocumentsObserver(private val function:(Any) ->Unit):Observer<Any>, FunctionAdapter{
    override val functionDelegate: Function<*>
        get() = function

    /**
     * Two wrappers of the same function instance compare equal, matching in equality-based
     * lookups.
     */
    override fun equals(other: Any?): Boolean {
       if(other is Observer<*> && other is FunctionAdapter)
           return functionDelegate==other.functionDelegate
        return false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: Any) {
        function.invoke(value)
    }

}

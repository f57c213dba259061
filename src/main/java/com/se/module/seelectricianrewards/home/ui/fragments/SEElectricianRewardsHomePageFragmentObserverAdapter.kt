/*
 * Wraps a Kotlin function as a LiveData Observer and forwards each value to it. Equality and hash
 * code follow the wrapped function, so two adapters around the same function count as one
 * observer. Equality holds only when the other object is both an Observer and a FunctionAdapter.
 */
package com.se.module.seelectricianrewards.home.ui.fragments

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class SEElectricianRewardsHomePageFragmentObserverAdapter(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}

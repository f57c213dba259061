/*
 * An Observer that passes each value to a callback, which runs with the observer itself as
 * receiver, and counts the state the callback returns.
 */
package com.brinorio.qrcode.tocase.base.utils

import androidx.lifecycle.Observer

/**
 * @see [observeWith]
 */
class AppObserver<T>(
    private val obsFunc: AppObserver<T>.(T) -> State,
) : Observer<T> {

    enum class State {
        SKIPPED, OBSERVED, IGNORED
    }

    var observed = 0
    var skipped = 0
    var tag: String? = null
    var enabled = true

    override fun onChanged(value: T) {
        val state = obsFunc.invoke(this, value)
        // Counting happens after the callback returns, so the callback sees only earlier counts;
        // IGNORED changes neither counter.
        when (state) {
            State.OBSERVED -> observed += 1
            State.SKIPPED -> skipped += 1
            State.IGNORED -> {}
        }
    }

}

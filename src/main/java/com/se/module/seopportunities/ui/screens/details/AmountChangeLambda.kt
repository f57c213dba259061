/*
 * Stores each edited amount and clears its error, so a stale validation message disappears on
 * typing.
 */
package com.se.module.seopportunities.ui.screens.details

import androidx.compose.runtime.MutableState

internal class AmountChangeLambda(
    private val amount: MutableState<String>,
    private val amountError: MutableState<String?>
) : (String) -> Unit {
    override fun invoke(it: String) {
        amount.value = it
        amountError.value = null
    }
}

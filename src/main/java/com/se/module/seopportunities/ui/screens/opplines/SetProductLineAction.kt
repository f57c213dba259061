/*
 * Writes the given text into the product line state, and unlike product line selection it leaves
 * the family untouched.
 */
package com.se.module.seopportunities.ui.screens.opplines

import androidx.compose.runtime.MutableState

private class SetProductLineAction(
    private val productLine: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        productLine.value = it
    }
}

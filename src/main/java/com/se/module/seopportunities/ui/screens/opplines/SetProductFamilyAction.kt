/*
 * Writes the given text directly into the product family state and triggers no recomputation.
 */
package com.se.module.seopportunities.ui.screens.opplines

import androidx.compose.runtime.MutableState

private class SetProductFamilyAction(
    private val productFamily: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        productFamily.value = it
    }
}

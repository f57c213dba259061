/*
 * Wraps a back-press callback in a class, forwarding each call unchanged.
 */
package com.se.module.seopportunities.ui.screens.details

internal class OnBackPressedLambda(
    private val onBackPressed: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onBackPressed()
    }
}

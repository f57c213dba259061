/*
 * Writes each edited description into its state; unlike amount, it clears no error.
 */
package com.se.module.seopportunities.ui.screens.details

import androidx.compose.runtime.MutableState

internal class DescriptionChangeLambda(
    private val description: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        description.value = it
    }
}

/*
 * Treats the close date as valid only while closeDateError is null; the argument is ignored.
 */
package com.se.module.seopportunities.ui.screens.details

import androidx.compose.runtime.MutableState

internal class CloseDateValidLambda(
    private val closeDateError: MutableState<String?>
) : (String?) -> Boolean {
    override fun invoke(s: String?): Boolean {
        return closeDateError.value == null
    }
}

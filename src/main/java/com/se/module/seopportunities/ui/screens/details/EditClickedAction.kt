/*
 * A no-argument function object for the edit click: it clears the snackbar flag, then forwards the
 * details.
 */
package com.se.module.seopportunities.ui.screens.details

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.se.module.seopportunities.model.response.details.SEOpportunitiesFieldData

internal class EditClickedAction(
    private val showSnackBar: MutableState<Boolean>,
    private val onEditClicked: ((SEOpportunitiesFieldData) -> Unit)?,
    private val opportunityDetails: State<SEOpportunitiesFieldData>
) : () -> Unit {
    override fun invoke() {
        showSnackBar.value = false
        // Reads the state when clicked, not when built; a null callback skips this.
        onEditClicked?.invoke(opportunityDetails.value)
    }
}

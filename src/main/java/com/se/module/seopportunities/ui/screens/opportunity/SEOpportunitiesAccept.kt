/*
 * Shows a yes/no confirmation dialog for accepting an opportunity, built on the shared base dialog
 * with the opportunity's name as the description. Yes hands the same model back through onAccept.
 * No and any dismiss request both call onDismiss.
 */
package com.se.module.seopportunities.ui.screens.opportunity

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

import com.se.module.seopportunities.R
import com.se.module.seopportunities.model.dashboard.SEOpportunitiesModel
import com.se.module.seopportunities.ui.composables.SEOpportunitiesBaseDialog

@Composable
fun SEOpportunitiesAccept(
    seOpportunitiesModel: SEOpportunitiesModel,
    onDismiss: () -> Unit,
    onAccept: (SEOpportunitiesModel) -> Unit
) {
    // The name must be non-null, because the !! throws otherwise. Long names are cut to two lines
    // with an ellipsis.
    SEOpportunitiesBaseDialog(
        title = stringResource(R.string.seopportunities_accept_confirmation_title),
        description = seOpportunitiesModel.name!!,
        positiveBtnText = stringResource(id = R.string.seopportunities_btn_yes),
        negativeBtnText = stringResource(id = R.string.seopportunities_btn_no),
        positiveBtnClick = { onAccept(seOpportunitiesModel) },
        negativeBtnClick = onDismiss,
        onDismissRequest = { onDismiss() },
        descriptionTextOverflow = TextOverflow.Ellipsis,
        descriptionTextMaxLines = 2
    )
}

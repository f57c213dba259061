/*
 * Dismisses the check-in dialog, then has the view model navigate for export, passing whether the
 * flow began from the completed tab.
 */
package com.se.module.sedeliverynote.activities.viewmodel

import androidx.appcompat.app.AlertDialog
import androidx.navigation.NavController

internal fun finishCheckIn(
    alertDialog: AlertDialog,
    viewModel: SEDeliveryNoteUnitDetailsSharedViewModel,
    navController: NavController,
    isFromCompletedTab: Boolean
) {
    alertDialog.dismiss()
    viewModel.setNavigationForExport(navController, isFromCompletedTab)
}

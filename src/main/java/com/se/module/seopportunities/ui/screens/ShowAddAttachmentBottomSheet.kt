package com.se.module.seopportunities.ui.screens

import androidx.compose.runtime.MutableState

/**
 * Function to show the bottom sheet to allow user to add attachments to an opportunity
 */
internal fun showAddAttachmentBottomSheet(
	showAddAttachmentBottomSheetDelegate: MutableState<Boolean>
) {
	// Composables observing this state recompose and display the add attachment sheet.
	showAddAttachmentBottomSheetDelegate.value = true
}

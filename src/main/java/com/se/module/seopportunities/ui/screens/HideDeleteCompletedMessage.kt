package com.se.module.seopportunities.ui.screens

import androidx.compose.runtime.MutableState

/**
 * Function to hide the file deletion message
 */
internal fun hideDeleteCompletedMessage(
	showAttachmentDeleteCompletedMsg: MutableState<Boolean>
) {
	// Composables reading this state recompose and stop showing the deletion message.
	showAttachmentDeleteCompletedMsg.value = false
}

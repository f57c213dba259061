package com.se.module.seopportunities.ui.screens

import androidx.compose.runtime.MutableState

/**
 * Function to hide the retry attachment limit reached message
 */
internal fun hideRetryLimitMessage(
	showRetryAttachmentLimitReachedMsg: MutableState<Boolean>
) {
	// Composables reading this state recompose and stop showing the limit message.
	showRetryAttachmentLimitReachedMsg.value = false
}

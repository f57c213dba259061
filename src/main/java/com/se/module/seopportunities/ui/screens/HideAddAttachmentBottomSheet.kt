/*
 * Writes false into a visibility flag owned by the caller, so any composable reading that state
 * stops showing the add-attachment sheet.
 */
package com.se.module.seopportunities.ui.screens

import androidx.compose.runtime.MutableState

/**
 * Hides the add-attachment bottom sheet.
 */
class HideAddAttachmentBottomSheet(
    private val showAddAttachmentBottomSheet: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showAddAttachmentBottomSheet.value = false
    }
}

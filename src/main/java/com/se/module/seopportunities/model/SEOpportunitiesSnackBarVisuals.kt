/*
 * Extends Material 3 SnackbarVisuals with padding, card background colour and a close-icon flag,
 * so one value carries both the message and how it is drawn.
 */
package com.se.module.seopportunities.model

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals
import androidx.compose.ui.graphics.Color

data class SEOpportunitiesSnackBarVisuals(
    override val message: String,
    override val actionLabel: String?,
    override val duration: SnackbarDuration,
    override val withDismissAction: Boolean,
    val showCloseIcon: Boolean = false,
    val snackBarPadding: PaddingValues,
    val messagePadding: PaddingValues,
    val cardBackgroundColor: Color
): SnackbarVisuals

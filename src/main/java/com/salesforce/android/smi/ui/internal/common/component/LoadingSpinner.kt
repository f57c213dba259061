/*
 * Wraps the Material 3 circular progress indicator so a spinner takes its colors from the branding
 * theme unless the caller passes its own.
 */
package com.salesforce.android.smi.ui.internal.common.component

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding

/**
 * Displays a custom loading spinner.
 */
@Suppress("MagicNumber")
@Composable
internal fun LoadingSpinner(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.branding.common.iconForeground,
    trackColor: Color = MaterialTheme.branding.common.iconBackground
) {
    // No progress value is passed, so the indicator spins without end, and its size comes only
    // from the caller's modifier.
    CircularProgressIndicator(modifier = modifier, color = color, trackColor = trackColor)
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun LoadingSpinnerPreview() {
    // Runs inside SMITheme so the default colors are read from the branding theme, with a fixed 24
    // dp size.
    SMITheme {
        LoadingSpinner(modifier = Modifier.size(24.dp))
    }
}

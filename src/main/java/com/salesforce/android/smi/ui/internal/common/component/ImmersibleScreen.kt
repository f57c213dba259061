/*
 * Shows a screen in one of two modes, a titled scaffold or a full-screen dialog, and swaps between
 * them with fades on a single remembered flag. Tapping the scaffold body enters immersive mode,
 * and tapping the dialog or dismissing it returns to the scaffold. Both modes build an
 * ImmersibleScreenScope from the current flag and a toggle lambda, so caller content can read and
 * flip the mode itself. Only the scaffold mode passes the scaffold's snack bar callback into that
 * scope; the dialog passes a no-op.
 */
package com.salesforce.android.smi.ui.internal.common.component

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.extensions.hideSystemUI
import com.salesforce.android.smi.ui.internal.common.domain.extensions.subtleClickable
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.icons

/**
 * Immersive Screen.
 *
 * @param modifier Modifier.
 * @param title Title string resource.
 * @param onClose close action.
 * @param content immersive screen content.
 * @param initialImmersiveMode whether the screen starts in immersive mode.
 */
@Composable
internal fun ImmersibleScreen(
    modifier: Modifier = Modifier,
    @StringRes title: Int,
    onClose: () -> Unit,
    content: @Composable (ImmersibleScreenScope.() -> Unit),
    initialImmersiveMode: Boolean = false,
) {
    // Keyed on initialImmersiveMode, so a new value from the caller discards the local toggle
    // state. For example, switching the argument from false to true restarts the screen in
    // immersive mode.
    var immersiveMode by remember(initialImmersiveMode) { mutableStateOf(initialImmersiveMode) }

    // The two AnimatedVisibility blocks use opposite visibility, so on each switch one fades out
    // while the other fades in, and both may be composed briefly during the transition.
    AnimatedVisibility(
        visible = immersiveMode.not(),
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        // Here the third scope argument is the scaffold's showSnackBar, so snack bars raised by
        // content appear only in this mode.
        DefaultScreen(
            modifier = modifier,
            title = stringResource(title),
            onClick = { immersiveMode = true },
            onClose = onClose,
            content = {
                ImmersibleScreenScope(
                    immersiveMode,
                    { immersiveMode = !immersiveMode },
                    it,
                )
                    .content()
            },
        )
    }

    // Shows the dialog only while immersiveMode is true.
    AnimatedVisibility(
        visible = immersiveMode,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        // Both a tap and a dismiss request only set the flag to false. They return to the scaffold
        // rather than calling onClose.
        ImmersiveDialog(
            modifier = modifier,
            onClick = { immersiveMode = false },
            content = {
                ImmersibleScreenScope(
                    immersiveMode,
                    { immersiveMode = !immersiveMode },
                    {},
                )
                    .content()
            },
        )
    }
}

/**
 * Wraps content in ScreenScaffold, whose back action closes the whole screen through onClose,
 * using the delete icon.
 */
@Composable
private fun DefaultScreen(
    modifier: Modifier,
    title: String,
    onClick: () -> Unit,
    onClose: () -> Unit,
    content: @Composable (showSnackBar: (String) -> Unit) -> Unit,
) {
    // The click modifier comes before padding, so taps on the padded edge also enter immersive
    // mode.
    ScreenScaffold(
        title = title,
        onBack = onClose,
        backIcon = MaterialTheme.icons.delete,
    ) { innerPadding, showSnackBar ->
        Column(
            modifier = modifier
                .subtleClickable(onClick)
                .padding(innerPadding)
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Bottom,
        ) {
            // Content sits at the bottom of a centered column.
            content(showSnackBar)
        }
    }
}

/**
 * Presents content edge to edge in a dialog, where a tap anywhere on the box or a dismiss request
 * calls onClick.
 */
@Composable
private fun ImmersiveDialog(
    modifier: Modifier,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    // With the platform default width turned off and decorFitsSystemWindows set to false, the
    // dialog can span the full window, including the area under the system bars.
    Dialog(
        onDismissRequest = onClick,
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false,
        ),
    ) {
        // Runs on the dialog's own view each time this content recomposes, not on the host
        // screen's view.
        LocalView.current.hideSystemUI()
        Box(
            modifier = modifier
                .fillMaxSize()
                .subtleClickable(onClick),
            contentAlignment = Alignment.TopStart,
        ) {
            content()
        }
    }
}

/**
 * Preview that starts in the scaffold mode with placeholder text.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun ImmersibleScreenPreview() {
    SMITheme {
        ImmersibleScreen(
            title = R.string.smi_conversation,
            onClose = {},
            content = { Text(text = LoremIpsum(1).values.first()) },
            initialImmersiveMode = false,
        )
    }
}

/**
 * Preview that starts directly in the immersive dialog.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun ImmersibleScreenTruePreview() {
    SMITheme {
        ImmersibleScreen(
            title = R.string.smi_conversation,
            onClose = {},
            content = { Text(text = LoremIpsum(1).values.first()) },
            initialImmersiveMode = true,
        )
    }
}

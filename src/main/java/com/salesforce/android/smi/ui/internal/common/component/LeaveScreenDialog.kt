/*
 * Renders a confirmation screen for leaving a session, with a message area above a leave button
 * and a cancel button. The simpler overload adapts a plain confirm callback into a suspend
 * function returning Result.Empty and forwards to the main overload. The main overload holds one
 * piece of state, closeResultState, which starts as Result.Empty. Pressing leave sets it to
 * Loading and then stores whatever onConfirm returns. The message area switches on that state,
 * showing a spinner, an error text or the title and subtitle, and on Success it calls onClose from
 * an effect.
 */
package com.salesforce.android.smi.ui.internal.common.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme

import kotlinx.coroutines.launch

/**
 * Dialog for asking connectors if they really want to leave / close current session.
 */
@Composable
fun LeaveScreenDialog(
    modifier: Modifier = Modifier,
    text: LeaveScreenDialogText,
    colors: LeaveScreenDialogColors = LeaveScreenDialogColors(),
    onConfirm: () -> Unit,
    onClose: () -> Unit,
) {
    // The adapter runs the caller's onConfirm and then reports Result.Empty. The close lambda
    // ignores the Result it is given, so the caller's onClose takes no arguments.
    LeaveScreenDialog(
        modifier = modifier,
        text = text,
        colors = colors,
        onConfirm = suspend {
            onConfirm()
            Result.Empty
        },
        onClose = { onClose() },
    )
}

/**
 * Dialog for asking connectors if they really want to leave / close current session.
 */
@Composable
fun LeaveScreenDialog(
    modifier: Modifier = Modifier,
    colors: LeaveScreenDialogColors = LeaveScreenDialogColors(),
    text: LeaveScreenDialogText,
    onConfirm: suspend () -> Result<Any>,
    onClose: (Result<Any>) -> Unit,
) {
    val scope = rememberCoroutineScope()
    // remember keeps this state across recompositions. Its Empty start value falls into the else
    // branch below, so the title and subtitle show first.
    val closeResultState = remember { mutableStateOf<Result<Any>>(Result.Empty) }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(SMIDimens.Padding.dp12)
            .background(colors.background),
        verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp12),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weight(1F) gives this row all the height the two button rows leave free, which pushes
        // the buttons to the bottom of the column.
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth()
                .weight(1F),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp8),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The loadingText becomes the spinner's content description only when it is
                // non-null; otherwise the spinner gets a plain Modifier with no description.
                val loadingModifier = text.loadingText?.let {
                    Modifier.semantics {
                        contentDescription = it
                    }
                } ?: Modifier
                when (closeResultState.value) {
                    is Result.Success -> {
                        // A successful confirm closes once, from an effect, handing the Success
                        // result to onClose.
                        LaunchedEffect(closeResultState.value) {
                            onClose(closeResultState.value)
                        }
                    }

                    is Result.Loading -> {
                        LoadingSpinner(modifier = Modifier
                            .padding(SMIDimens.Padding.dp12)
                            .then(loadingModifier))
                    }

                    is Result.Error -> {
                        // When errorText is null, the Error state leaves the message area empty,
                        // and only the buttons remain visible.
                        text.errorText?.let {
                            Text(
                                text = it,
                                modifier = Modifier.padding(horizontal = SMIDimens.Padding.dp16),
                                color = colors.content,
                                textAlign = TextAlign.Center,
                            )
                        }
                    }

                    else -> {
                        Text(
                            text = text.title,
                            modifier = Modifier.padding(horizontal = SMIDimens.Padding.dp16),
                            color = colors.content,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.titleLarge,
                        )
                        Text(
                            text = text.subTitle,
                            modifier = Modifier.padding(horizontal = SMIDimens.Padding.dp16),
                            color = colors.content,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }
        }
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The button is disabled while the state is Loading, so repeated taps cannot launch a
            // second onConfirm while one is still running.
            ActionButton(
                text = text.leaveText,
                containerColor = colors.leaveButton,
                contentColor = colors.leaveButtonText,
                enabled = closeResultState.value !is Result.Loading,
                onClick = {
                    closeResultState.value = Result.Loading
                    scope.launch {
                        // Loading is set synchronously before the launch, so the spinner and the
                        // disabled button appear on the next frame. The result replaces Loading
                        // once onConfirm returns. The scope belongs to this composition, so
                        // leaving the composition cancels a pending confirm.
                        closeResultState.value = onConfirm()
                    }
                },
            )
        }
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Cancel has no enabled condition, so it works even during Loading. It hands onClose
            // the current state, which may be Empty, Loading or Error.
            ActionButton(
                text = text.cancelText,
                containerColor = colors.cancelButton,
                contentColor = colors.cancelButtonText,
                onClick = { onClose(closeResultState.value) },
            )
        }
    }
}

/**
 * The preview passes only the four required texts. As a result, the spinner gets no content
 * description and an Error state would show no text.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun LeaveScreenDialogPreview() {
    SMITheme {
        LeaveScreenDialog(
            text = LeaveScreenDialogText(
                title = "Test title",
                subTitle = "Test subtitle",
                leaveText = "Test leave",
                cancelText = "Test cancel",
            ),
            onConfirm = suspend { Result.success(Unit) }, onClose = {})
    }
}

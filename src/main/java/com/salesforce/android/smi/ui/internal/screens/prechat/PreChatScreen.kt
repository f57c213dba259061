/*
 * Builds the pre-chat form screen. A route composable gets a PreChatViewModel for the current mode
 * and global state, then collects its view mode, visible fields and validation-error flag as
 * lifecycle-aware state. It passes these to a stateless screen composable. The screen draws a
 * branded scaffold whose back action depends on the view mode, shows the form container, and adds
 * a submit button except on the submission receipt. Submitting hides the keyboard, then calls
 * validate and submit on the view model in that order. Preview composables render the screen with
 * sample fields and terms.
 */
package com.salesforce.android.smi.ui.internal.screens.prechat

import android.text.SpannableString
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.salesforce.android.smi.network.data.domain.prechat.FormField
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.SMIGlobalState
import com.salesforce.android.smi.ui.internal.common.component.ActionButton
import com.salesforce.android.smi.ui.internal.common.component.ScreenScaffold
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.common.preview.PreviewTestData
import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination
import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination.PreChat.PreChatMode
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

/**
 * By default, a successful submit navigates to a new Start destination, close pops the back stack
 * and exit uses the global exit callback. Callers can replace any of the three.
 */
@Composable
internal fun PreChatRoute(
    globalState: SMIGlobalState,
    preChatMode: PreChatMode,
    sharedViewModel: PreChatRouteShared,
    onSubmitForm: () -> Unit = {
        globalState.navigate(ChatFeedDestination.Start())
    },
    onClose: () -> Unit = {
        globalState.navigate(ChatFeedDestination.PopBackStack)
    },
    onExit: () -> Unit = globalState.onExit,
) {
    // Derived once from the mode and handed to the view model, so the view model does not compare
    // the mode itself.
    val isSubmissionReceipt = preChatMode == PreChatMode.SubmissionReceipt
    // viewModel() reuses an existing instance for the same owner, so the factory lambda and the
    // arguments it captures are only used when that instance is first created.
    val viewModel: PreChatViewModel = viewModel(
        factory = viewModelFactory {
            PreChatViewModel(
                sharedViewModel,
                preChatMode,
                globalState,
                isSubmissionReceipt,
                onSubmitForm,
            )
        }
    )

    // Each flow is collected only while the lifecycle is at least STARTED, and each emission
    // recomposes the screen with the new value.
    val viewMode by viewModel.viewMode.collectAsStateWithLifecycle()
    val visibleFields by viewModel.visibleFields.collectAsStateWithLifecycle()
    val displayValidationErrors by viewModel.displayValidationErrors.collectAsStateWithLifecycle()

    // The route's onSubmitForm goes to the view model rather than here; the screen's submit
    // instead runs validate before submit.
    PreChatScreen(
        viewMode = viewMode,
        visibleFields = visibleFields,
        displayValidationErrors = displayValidationErrors,
        onSubmitForm = {
            viewModel.validate()
            viewModel.submit()
        },
        onClose = onClose,
        onExit = onExit,
    )
}

/**
 * Holds no state of its own: every value and callback comes from the caller, which lets the
 * previews drive it with fixed data.
 */
@Composable
fun PreChatScreen(
    viewMode: PreChatViewMode,
    visibleFields: List<FormField>,
    displayValidationErrors: Boolean,
    onSubmitForm: () -> Unit,
    onClose: () -> Unit,
    onExit: () -> Unit,
) {
    // Back behaviour splits on the mode. In ConversationStart the back arrow calls onExit; in any
    // other mode, such as SubmissionReceipt, a delete icon is shown and onClose is called instead.
    ScreenScaffold(
        title = R.string.smi_chat_feed_title,
        onBack = { if (viewMode != PreChatViewMode.ConversationStart) onClose() else onExit() },
        backIcon = if (viewMode != PreChatViewMode.ConversationStart) MaterialTheme.icons.delete else MaterialTheme.icons.arrowBack,
        containerColor = MaterialTheme.branding.preChat.prechatBackground,
    ) { paddingValues, _ ->
        val keyboardController = LocalSoftwareKeyboardController.current
        // The outer column applies the scaffold's padding so the form does not sit under the top
        // bar.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(paddingValues),
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // weight(1f) gives the form the height left over in the inner column after the
                // button row is measured.
                PreChatFormContainer(
                    modifier = Modifier.weight(1f),
                    visibleFields = visibleFields,
                    displayValidationErrors = displayValidationErrors,
                    viewMode = viewMode,
                )

                // The receipt has no submit button, so it cannot be submitted again from this
                // screen.
                if (viewMode != PreChatViewMode.SubmissionReceipt) {
                    // The button hides the soft keyboard before calling onSubmitForm. Its enabled
                    // colours come from pre-chat branding, and its disabled colours fall back to
                    // the Material defaults.
                    Row(
                        modifier = Modifier.padding(SMIDimens.Padding.dp16),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Submit Button
                        ActionButton(
                            text = stringResource(R.string.smi_pre_chat_submit_button),
                            onClick = {
                                keyboardController?.hide()
                                onSubmitForm()
                            },
                            colors = ButtonColors(
                                containerColor = MaterialTheme.branding.preChat.prechatButton,
                                contentColor = MaterialTheme.branding.preChat.prechatButtonText,
                                disabledContainerColor = ButtonDefaults.buttonColors().disabledContainerColor,
                                disabledContentColor = ButtonDefaults.buttonColors().disabledContentColor,
                            ),
                            style = MaterialTheme.typography.titleMedium,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows the start mode with a single sample field and no validation errors.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun PreChatScreenPreview() {
    SMITheme {
        PreChatScreen(
            viewMode = PreChatViewMode.ConversationStart,
            visibleFields = listOf(PreviewTestData.preChatField),
            displayValidationErrors = false,
            onSubmitForm = {},
            onClose = {},
            onExit = {},
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun PreChatScreenWithTermsPreview() {
    // spannableString is assigned from the same label inside apply, after construction, because it
    // is not a constructor argument.
    val termsAndConditions = TermsAndConditions(
        isRequired = true,
        isVisible = true,
        label = "Terms test",
    ).apply {
        spannableString = SpannableString(label)
    }
    SMITheme {
        PreChatScreen(
            viewMode = PreChatViewMode.ConversationStart,
            visibleFields = listOf(PreviewTestData.preChatField, termsAndConditions),
            displayValidationErrors = false,
            onSubmitForm = {},
            onClose = {},
            onExit = {},
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun PreChatScreenOnlyTermsPreview() {
    // Shows a form whose only visible field is the required terms entry.
    val termsAndConditions = TermsAndConditions(
        isRequired = true,
        isVisible = true,
        label = "Terms test",
    ).apply {
        spannableString = SpannableString(label)
    }
    SMITheme {
        PreChatScreen(
            viewMode = PreChatViewMode.ConversationStart,
            visibleFields = listOf(termsAndConditions),
            displayValidationErrors = false,
            onSubmitForm = {},
            onClose = {},
            onExit = {},
        )
    }
}

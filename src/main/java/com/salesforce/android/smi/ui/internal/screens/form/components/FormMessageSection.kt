/*
 * Shows one form section as a centered title, an optional hint and a scrolling box that holds the
 * input, but only when the section is a SingleInputSection; any other kind of section renders
 * nothing. A global-layout listener on the host view and the input's onFocus callback share one
 * scroll state and one coroutine scope. Each scrolls to the bottom whenever there is more content
 * below. Whenever the input id changes, focus is cleared and then moved to the title. The preview
 * passes a text input with a hundred-line value so the scrolling can be seen.
 */
package com.salesforce.android.smi.ui.internal.screens.form.components

import android.view.ViewTreeObserver
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.extensions.messageContent
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.common.preview.PreviewTestData
import com.salesforce.android.smi.ui.internal.screens.form.components.inputs.FormSingleInput
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * validationError is passed through to FormSingleInput unchanged, and null means there is no error
 * to show.
 */
@Composable
internal fun FormMessageSection(
    modifier: Modifier = Modifier,
    section: InputSection,
    validationError: Input.ValidationError?
) {
    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()
    // On every global layout change scroll to the bottom so that the content below stays visible
    val viewTreeObserver = LocalView.current.viewTreeObserver
    // Keying on the observer makes the listener register again if the view's observer changes.
    // onDispose removes the listener so it does not keep firing after this section leaves the
    // composition.
    DisposableEffect(viewTreeObserver) {
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            // The listener runs on every layout pass in the window. The canScrollForward check
            // skips launching a coroutine when the content is already at the bottom or cannot
            // scroll.
            if (scrollState.canScrollForward) {
                coroutineScope.launch {
                    // scrollTo jumps to maxValue without animating, so repeated layout passes do
                    // not stack animations.
                    scrollState.scrollTo(scrollState.maxValue)
                }
            }
        }
        viewTreeObserver.addOnGlobalLayoutListener(listener)
        onDispose {
            viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
    }
    // remember keeps one FocusRequester across recompositions. The LaunchedEffect and the title's
    // focusRequester modifier must refer to the same instance.
    val focusRequester = remember {
        FocusRequester()
    }
    val focusManager = LocalFocusManager.current
    (section as? InputSection.SingleInputSection)?.input?.let { input ->
        val title = if (input.required == true) {
            stringResource(R.string.smi_form_message_required, input.label.title)
        } else {
            input.label.title
        }
        // Keying on input.id means focus moves again only when a different input appears, not on
        // every recomposition of the same input.
        LaunchedEffect(input.id) {
            // Force a clear focus first
            focusManager.clearFocus(force = true)
            // Wait briefly before requesting focus again
            delay(100)
            focusRequester.requestFocus()
        }
        // The caller's modifier is applied to the title Text, not to this Column. The Column
        // always fills the width.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp4),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The pane title is built from the already formatted title, so a required input's
            // announcement includes the required wording.
            val screenContentDescription = stringResource(
                id = R.string.smi_form_message_screen_accessibility,
                title
            )
            // The title is focusable so that it receives focus when a new input is shown
            Text(
                text = title,
                modifier = modifier
                    .semantics {
                        // Announce the screen as a pane title
                        paneTitle = screenContentDescription
                    }
                    .focusRequester(focusRequester)
                    .focusable()
                    .fillMaxWidth()
                    .padding(all = SMIDimens.Padding.dp8),
                color = MaterialTheme.branding.form.formInputTitleText,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge
            )

            // The hint row is left out completely when hintText is null, so it takes no space.
            input.hintText?.let { hintText ->
                Text(
                    text = hintText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(all = SMIDimens.Padding.dp8),
                    color = MaterialTheme.branding.form.formSubTitleText,
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.titleMedium
                )
            }
            // Only this Box carries verticalScroll. The title and hint stay in place while a tall
            // input scrolls inside the remaining area.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.branding.form.formInputBackground)
                    .verticalScroll(scrollState)
            ) {
                // Scroll to the bottom when the input gains focus
                FormSingleInput(
                    input = input,
                    validationError = validationError,
                    onFocus = {
                        if (scrollState.canScrollForward) {
                            // This is the same bottom-scroll as the layout listener, launched in
                            // the shared scope, so focusing a long input brings its lower part
                            // into view.
                            coroutineScope.launch {
                                scrollState.scrollTo(scrollState.maxValue)
                            }
                        }
                    }
                )
            }
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview(showBackground = true)
private fun FormMessageSectionPreview() {
    // Both casts, and the TextInput cast below, expect the preview data's first section to be a
    // single text input. Data of any other shape throws ClassCastException.
    val formFormat = PreviewTestData.formEntry.messageContent as FormFormat.InputsFormat
    val singleInputSection = formFormat.sections.first() as InputSection.SingleInputSection
    // Make the text input content really large
    (singleInputSection.input as Input.TextInput).value = List(100) { it.toString() }.joinToString(separator = "\n")
    // SMITheme supplies the branding colours that the section reads through
    // MaterialTheme.branding.
    SMITheme {
        FormMessageSection(
            section = singleInputSection,
            validationError = null
        )
    }
}

/*
 * Shows a bottom sheet where the user picks why an opportunity is rejected, then reports the
 * choice through a callback. The caller owns the visibility flag; the sheet's own selection and
 * free-text state live only while the sheet is shown. Picking the last listed reason swaps the
 * radio list for a 200-character text field, turns the close button into a back button and stops
 * outside taps from dismissing. A submit button appears once any reason is picked and stays
 * disabled until the choice is complete.
 */
package com.se.module.seopportunities.ui.screens.opportunity

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalTextToolbar
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import com.se.module.seopportunities.R
import com.se.module.seopportunities.helpers.EmptyTextToolbar
import com.se.module.seopportunities.ui.composables.SEOpportunitiesBaseBottomSheet
import com.se.module.seopportunities.ui.composables.SEOpportunitiesBaseMultilineTextField
import com.se.module.seopportunities.ui.composables.SEOpportunitiesRoundedButton
import com.se.module.seopportunities.ui.theme.H2TextStyle
import com.se.module.seopportunities.ui.theme.SEColorButtonEmphasized
import com.se.module.seopportunities.ui.theme.SEColorTextStandard
import com.se.module.seopportunities.ui.theme.SEColorWhite

/**
 * name is shown as the sub-heading. onReject gets the picked reason label first and a detail
 * string second.
 */
@Composable
fun SEOpportunitiesReject(
    showBottomSheet: MutableState<Boolean> = mutableStateOf(false),
    name : String,
    onReject : (reason: String, otherReason: String) -> Unit) {

    // All state below is remembered inside this branch, so it leaves composition when the flag
    // turns false. Reopening the sheet starts with nothing selected and empty text.
    if(showBottomSheet.value) {
        // Order here is display order; the last entry is also the "other" choice.
        val reasonForRejection = arrayListOf(
            stringResource(R.string.seopportunities_rejection_reason1),
            stringResource(R.string.seopportunities_rejection_reason2),
            stringResource(R.string.seopportunities_rejection_reason3),
            stringResource(R.string.seopportunities_rejection_reason4),
            stringResource(R.string.seopportunities_rejection_reason5),
            stringResource(R.string.seopportunities_rejection_reason6)
        )
        // The "other" choice is recognized by comparing label text with this string, not by
        // position.
        val otherReasonForRejection = stringResource(R.string.seopportunities_rejection_reason6)

        // Switched during composition: true while the radio list is shown and false while the text
        // field is shown, so a tap outside cannot discard typed text.
        val dismissBottomSheetOnOutsideClick = remember {
            mutableStateOf(true)
        }
        // Holds the label of the chosen reason. null means nothing is chosen, which hides the
        // submit button.
        val selectedRejectionOption  = remember {
            mutableStateOf<String?>(null)
        }

        // The typed detail for the "other" choice. It is cleared whenever a listed reason is
        // tapped.
        val otherReasonForRejectionText = remember {
            mutableStateOf("")
        }

        val header = stringResource(R.string.seopportunities_rejection_bottomsheet_header)
        // Exactly one of these is true, so the sheet shows either the back button or the close
        // button, never both.
        val isOtherReasonSelected = selectedRejectionOption.value == otherReasonForRejection
        val isOtherReasonUnselected = selectedRejectionOption.value != otherReasonForRejection

        // Back only clears the selection. That brings the radio list back and hides the submit
        // button, and the typed text is left as it is.
        val onSelectOtherOptions : () -> Unit = remember {
            {
                selectedRejectionOption.value = null
            }
        }

        // Keyed on the state object, so closing always writes to the flag the caller currently
        // passes in.
        val onDismiss : () -> Unit = remember(showBottomSheet) {
            {
                showBottomSheet.value = false
            }
        }


        // The sheet itself is always asked to show; whether it is shown at all is decided by the
        // enclosing check.
        SEOpportunitiesBaseBottomSheet(
            heading = header,
            subHeading = name,
            showBottomSheet = true,
            showBackBtn = isOtherReasonSelected,
            showCloseBtn = isOtherReasonUnselected,
            onBackBtnClick = onSelectOtherOptions,
            onCloseBtnClick = onDismiss,
            dismissOnOutsideClick = dismissBottomSheetOnOutsideClick) {

            Column {
                // In case of any option other than "Other" is selected or no value is selected show radio button options
                if (selectedRejectionOption.value == null || selectedRejectionOption.value != otherReasonForRejection) {
                    dismissBottomSheetOnOutsideClick.value = true
                    Column(modifier = Modifier
                        .padding(vertical = 6.dp)
                        .selectableGroup()) {
                        // Each row's selected state comes from comparing its label with the stored
                        // selection.
                        reasonForRejection.forEach { reason ->
                            val isRejectionOptionSelected = reason == selectedRejectionOption.value

                            // Keyed on the label so each row keeps its own stable click lambda
                            // across recompositions.
                            val onSelectRejectionOption: () -> Unit = remember(reason) {
                                {
                                    selectedRejectionOption.value = reason
                                    otherReasonForRejectionText.value = ""
                                }
                            }

                            // The whole 48dp row is the selectable target with the radio-button
                            // role, inside the surrounding selectable group for accessibility.
                            Row(
                                Modifier
                                    .fillMaxWidth()
                                    .height(48.dp)
                                    .selectable(
                                        selected = isRejectionOptionSelected,
                                        onClick = onSelectRejectionOption,
                                        role = Role.RadioButton
                                    )
                                    .padding(horizontal = 16.dp, vertical = 6.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    text = reason,
                                    color = SEColorTextStandard,
                                    style = H2TextStyle
                                )

                                // onClick is null because the row handles the click; the button
                                // only shows the state.
                                RadioButton(
                                    selected = isRejectionOptionSelected,
                                    onClick = null
                                )
                            }
                        }
                    }
                } else {
                    // Reached only when the "other" label is selected.
                    dismissBottomSheetOnOutsideClick.value = false
                    // "Other" is selected: show a free text field without the default text toolbar
                    val onOtherRejectionReasonTextChange : (text : String) -> Unit = remember {
                        {
                            otherReasonForRejectionText.value = it
                        }
                    }

                    CompositionLocalProvider(
                        LocalTextToolbar provides EmptyTextToolbar,
                    ) {
                        // The field reports each edit through the callback. Submit uses the stored
                        // text, not anything read back from the field.
                        SEOpportunitiesBaseMultilineTextField(
                            modifier = Modifier.padding(16.dp),
                            placeholderText = stringResource(R.string.seopportunities_rejection_input_field_placeholder),
                            imeAction = ImeAction.Done,
                            charLimit = 200,
                            onTextChange = onOtherRejectionReasonTextChange
                        )
                    }
                }

                // Conditions to Enable or Disable Submit Button
                val enableSubmitBtn = ((selectedRejectionOption.value != null && selectedRejectionOption.value != otherReasonForRejection) || otherReasonForRejectionText.value.trim().isNotEmpty())

                // Submit is enabled for any listed reason except "other", or when the trimmed text
                // is non-empty. For example, "other" with "   " stays disabled, while "other" with
                // " late " is enabled. The button is visible only while a selection exists.
                AnimatedVisibility(visible = selectedRejectionOption.value != null) {
                    val onSubmit = remember(otherReasonForRejection, onReject) {
                        {

                            // The lambda reads state when clicked, not when created, so it always
                            // sees the latest selection and text.
                            with(selectedRejectionOption.value) {
                                if (this != null) {
                                    if (this == otherReasonForRejection) {
                                        // Trimming here matches the enable check; " late " is
                                        // passed as "late".
                                        onReject(selectedRejectionOption.value ?: "", otherReasonForRejectionText.value.trim())
                                    } else {
                                        // For a listed reason, the label is passed as both
                                        // arguments.
                                        onReject(selectedRejectionOption.value ?: "", this)
                                    }
                                }
                            }
                        }
                    }

                    // enable follows the check computed above, so a visible button can still be
                    // disabled while the "other" text is blank.
                    SEOpportunitiesRoundedButton(
                        text = stringResource(R.string.seopportunities_rejection_bottomsheet_submit_btn),
                        cornerRadius = 4.dp,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp)
                            .padding(horizontal = 16.dp),
                        backgroundColor = SEColorButtonEmphasized,
                        textColor = SEColorWhite,
                        disabledContentColor = SEColorWhite,
                        enable = enableSubmitBtn,
                        onClick = onSubmit,
                    )
                }
            }
        }

    }
}

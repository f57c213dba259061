/*
 * Renders a pre-chat form inside a padded, full-size column and picks one of two layouts from the
 * visible fields. When the only visible item is a terms-and-conditions entry, a static column
 * shows the title and that entry below a weighted spacer. Otherwise a lazy list shows the title,
 * the pre-chat fields sorted by their order, and then any terms entry. Each field row is
 * dispatched by its kind to a selection, text or checkbox composable, and every rendered field is
 * read-only in submission-receipt mode.
 */
package com.salesforce.android.smi.ui.internal.screens.prechat

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions

import com.salesforce.android.smi.network.data.domain.prechat.FormField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatFieldType
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListField
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import com.salesforce.android.smi.ui.internal.screens.prechat.components.PreChatTitle
import com.salesforce.android.smi.ui.internal.screens.prechat.fields.PreChatCheckboxField
import com.salesforce.android.smi.ui.internal.screens.prechat.fields.PreChatSelectionField
import com.salesforce.android.smi.ui.internal.screens.prechat.fields.PreChatTextField
import com.salesforce.android.smi.ui.internal.screens.prechat.fields.TermsAndConditionsField
import com.salesforce.android.smi.ui.internal.screens.prechat.util.mapToKeyboardType
import com.salesforce.android.smi.ui.internal.theme.SMIDimens

/**
 * Test tag on the spacer that appears only in the terms-only layout, so finding it shows which
 * layout was chosen.
 */
const val TERMS_ONLY_SPACER = "TERMS_ONLY_SPACER"

@Composable
internal fun PreChatFormContainer(
    modifier: Modifier = Modifier,
    visibleFields: List<FormField>,
    displayValidationErrors: Boolean,
    viewMode: PreChatViewMode
) {
    Column(
        // main column
        modifier = modifier
            .fillMaxSize()
            .padding(SMIDimens.Padding.dp16),
        content = {
            val termsAndCondition = visibleFields.filterIsInstance<TermsAndConditions>().firstOrNull()
            val fields = visibleFields.filterIsInstance<PreChatField>()
                .sortedBy { it.order }

            when {
                // The static layout is used only when the terms entry is the sole visible item:
                // [terms] goes static, while [terms, email] or an empty list goes to the lazy
                // layout.
                visibleFields.size == 1 && termsAndCondition != null -> {
                    StaticColumnLayout(
                        mode = viewMode,
                        conditions = termsAndCondition,
                        displayValidationErrors = displayValidationErrors
                    )
                }
                else -> {
                    // The lazy layout receives only PreChatField entries, sorted by order, plus
                    // the first terms entry if there is one. Any other visible item is not shown,
                    // and a second terms entry is dropped.
                    LazyColumnLayout(
                        mode = viewMode,
                        conditions = termsAndCondition,
                        displayValidationErrors = displayValidationErrors,
                        visibleFields = fields,
                    )
                }
            }
        }
    )
}

/**
 * The spacer has weight 1f, so it takes whatever height the column has left and places the terms
 * field below it.
 */
@Composable
private fun StaticColumnLayout(
    mode: PreChatViewMode,
    conditions: TermsAndConditions,
    displayValidationErrors: Boolean,
) {
    Column(
        Modifier,
        content = {
            PreChatTitle(mode = mode)
            Spacer(
                modifier = Modifier
                    .testTag(TERMS_ONLY_SPACER)
                    .weight(1f)
            )
            TermsAndConditionsField(
                modifier = Modifier,
                termsAndConditions = conditions,
                readOnly = mode == PreChatViewMode.SubmissionReceipt,
                displayValidationErrors = displayValidationErrors
            )
        }
    )
}

@Composable
private fun LazyColumnLayout(
    mode: PreChatViewMode,
    conditions: TermsAndConditions?,
    displayValidationErrors: Boolean,
    visibleFields: List<PreChatField>,
) {
    // The focus manager is read once during composition and captured by the keyboard action
    // lambdas created for each field row.
    val focusManager = LocalFocusManager.current
    // The list holds the title first, then one row per field, then the optional terms item. With
    // three fields, indices 0 and 1 get ImeAction.Next, which moves focus down, and index 2 gets
    // Done, which clears focus.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(SMIDimens.Padding.dp4)
    ) {
        //Title
        item { PreChatTitle(mode = mode) }

        //Fields
        itemsIndexed(visibleFields) { index, field ->
            PreChatFieldItem(
                mode = mode,
                displayValidationErrors = displayValidationErrors,
                field = field,
                imeAction = if (index == visibleFields.lastIndex) ImeAction.Done else ImeAction.Next,
                actions = KeyboardActions(
                    onNext = { focusManager.moveFocus(FocusDirection.Down) },
                    onDone = { focusManager.clearFocus() }
                ),
            )
        }

        // The terms item is added only when a terms entry exists, and it always comes after every
        // field row.
        conditions?.let {
            //Terms and Conditions
            item {
                TermsAndConditionsField(
                    modifier = Modifier,
                    termsAndConditions = it,
                    readOnly = mode == PreChatViewMode.SubmissionReceipt,
                    displayValidationErrors = displayValidationErrors
                )
            }
        }
    }
}

/**
 * Chooses the composable for one field by its runtime type and PreChatFieldType. Each branch
 * passes readOnly as true only in SubmissionReceipt mode.
 */
@Composable
private fun PreChatFieldItem(
    mode: PreChatViewMode,
    displayValidationErrors: Boolean,
    field: FormField,
    imeAction: ImeAction,
    actions: KeyboardActions,
) {
    // Any FormField that is neither a ChoiceListField nor a PreChatField renders nothing.
    when {
        // ChoiceListField is checked before the general PreChatField branch, so it always gets the
        // selection widget. It receives IME options but not the keyboard actions, so no Next or
        // Done handler is attached to it.
        field is ChoiceListField -> {
            PreChatSelectionField(
                preChatField = field,
                readOnly = mode == PreChatViewMode.SubmissionReceipt,
                displayValidationErrors = displayValidationErrors,
                imeOptions = ImeOptions.Default.copy(keyboardType = field.mapToKeyboardType(), imeAction = imeAction)
            )
        }

        field is PreChatField -> {
            // A field typed ChoiceList that is not a ChoiceListField instance falls into the
            // text-field branch. Any type not listed here renders nothing.
            when (field.type) {
                PreChatFieldType.Email,
                PreChatFieldType.Text,
                PreChatFieldType.Number,
                PreChatFieldType.Phone,
                PreChatFieldType.ChoiceList,
                -> {
                    // Text fields are single-line, take their keyboard type from the field, and
                    // use the Next or Done action chosen by the list.
                    PreChatTextField(
                        preChatField = field,
                        readOnly = mode == PreChatViewMode.SubmissionReceipt,
                        displayValidationErrors = displayValidationErrors,
                        keyboardActions = actions,
                        imeOptions = ImeOptions.Default.copy(singleLine = true, keyboardType = field.mapToKeyboardType(), imeAction = imeAction),
                    )
                }

                PreChatFieldType.Checkbox -> {
                    // Checkboxes get no IME options or keyboard actions, so they take no part in
                    // the Next and Done focus chain.
                    PreChatCheckboxField(
                        preChatField = field,
                        readOnly = mode == PreChatViewMode.SubmissionReceipt,
                        displayValidationErrors = displayValidationErrors,
                    )
                }

                else -> {
                    /* not supported */
                }
            }
        }

        else -> { // Ignore
        }
    }
}

/*
 * Renders a form input's options as a vertical stack of outlined buttons, marks the selected ones
 * with a highlighted border and a check icon, and shows a validation message below the stack. The
 * single-selection overload turns its nullable item into a list of zero or one item and delegates
 * to the list overload, so both share one rendering path. Selection is matched by optionId, and
 * each click is only reported through onItemSelected, so the caller owns and updates the selection
 * state.
 */
package com.salesforce.android.smi.ui.internal.screens.form.components.inputs

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem.TypedOptionItem
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.screens.form.util.mapToString
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

@Composable
internal fun FormOptionPicker(
    optionItems: List<TypedOptionItem.TitleOptionItem>,
    selectedOptionItem: TypedOptionItem.TitleOptionItem?,
    validationError: Input.ValidationError?,
    icon: Painter = MaterialTheme.icons.check,
    onItemSelected: (TypedOptionItem.TitleOptionItem) -> Unit,
) {
    // A null selection yields an empty list, so no row is drawn as selected.
    val selectedItems: List<TypedOptionItem.TitleOptionItem> = buildList {
        if (selectedOptionItem != null) {
            add(selectedOptionItem)
        }
    }
    FormOptionPicker(optionItems, selectedItems, validationError, icon, onItemSelected)
}

@Composable
internal fun FormOptionPicker(
    optionItems: List<TypedOptionItem.TitleOptionItem>,
    selectedOptionItems: List<TypedOptionItem.TitleOptionItem>,
    validationError: Input.ValidationError?,
    icon: Painter = MaterialTheme.icons.check,
    onItemSelected: (TypedOptionItem.TitleOptionItem) -> Unit,
) {
    // selectableGroup marks the buttons as one selection set for accessibility services, and items
    // are spaced 4dp apart.
    Column(
        modifier = Modifier.selectableGroup(),
        verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp4),
    ) {
        // A row counts as selected when any selected item has the same optionId, so equal ids
        // match even if the objects differ; for options with ids a, b and c and selected [b], only
        // the second row gets the selected border and icon.
        optionItems.forEach { item ->
            val isSelected = selectedOptionItems.any { it.optionId == item.optionId }
            Row(modifier = Modifier.fillMaxWidth()) {
                // The click changes nothing locally; the border and icon update only after the
                // caller passes a new selection back in.
                OutlinedButton(
                    onClick = { onItemSelected(item) },
                    modifier = Modifier.fillMaxWidth()
                        .padding(SMIDimens.zero)
                        .semantics {
                            // Exposes the selected state to accessibility, since the visual cue is
                            // only the border color and the icon.
                            selected = isSelected
                        },
                    shape = RoundedCornerShape(SMIDimens.Radius.dp4),
                    colors = ButtonDefaults.outlinedButtonColors(
                        containerColor = MaterialTheme.branding.form.formOptionButtonBackground,
                    ),
                    border = BorderStroke(
                        SMIDimens.Stroke.dp1,
                        color = getSelectionColor(isSelected),
                    ),
                ) {
                    Column(
                        modifier = Modifier.padding(SMIDimens.Padding.dp16),
                    ) {
                        Text(
                            text = item.titleItem.title,
                            color = MaterialTheme.branding.form.formOptionButtonText,
                            textAlign = TextAlign.Start,
                        )
                    }
                    // The weighted spacer takes the free width inside the button's row content,
                    // pushing the icon column toward the end edge.
                    Spacer(Modifier.weight(1F))
                    Column(
                        modifier = Modifier
                            .fillMaxHeight()
                            .fillMaxWidth(),
                        horizontalAlignment = Alignment.End,
                    ) {
                        // Unselected rows leave this column empty, so the title keeps its place
                        // whether or not the icon is drawn.
                        if (isSelected) {
                            val content = stringResource(
                                R.string.smi_carousel_selected_icon_accessibility,
                            )
                            // The icon's content description comes from a string resource, and its
                            // tint is the branding icon color passed through tintable with the
                            // painter.
                            Icon(
                                painter = icon,
                                contentDescription = content,
                                modifier = Modifier
                                    .width(SMIDimens.Icon.dp24)
                                    .height(SMIDimens.Icon.dp24),
                                tint = MaterialTheme.branding.form.formOptionButtonIcon.tintable(icon),
                            )
                        }
                    }
                }
            }
        }

        // Nothing is drawn when there is no error or when mapToString returns null; otherwise the
        // message, resolved with the current Context, appears under the last option.
        validationError
            ?.mapToString(LocalContext.current)
            ?.also { message ->
                Text(
                    text = message,
                    color = MaterialTheme.branding.form.formOptionTextError,
                )
            }
    }
}

/**
 * Picks the branding border color for the selected state, falling back to the plain option border
 * color for every other row.
 */
@Composable
private fun getSelectionColor(isSelected: Boolean) =
    if (isSelected) {
        MaterialTheme.branding.form.formOptionButtonBorderSelected
    } else {
        MaterialTheme.branding.form.formOptionButtonBorder
    }

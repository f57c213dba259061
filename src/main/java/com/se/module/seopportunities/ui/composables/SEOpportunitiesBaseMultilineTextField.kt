/*
 * A multiline outlined text field that keeps its own text state, seeded once from defaultText, and
 * reports each accepted edit to onTextChange. When charLimit is set, edits whose trimmed length
 * would exceed it are dropped before they reach the state, and a counter under the field shows how
 * many characters remain. On first composition the field asks for focus, and the Done keyboard
 * action clears it.
 */
package com.se.module.seopportunities.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.se.module.seopportunities.R
import com.se.module.seopportunities.ui.theme.SEColorBorder
import com.se.module.seopportunities.ui.theme.SEColorLink
import com.se.module.seopportunities.ui.theme.SEColorTextStandard
import com.se.module.seopportunities.ui.theme.Roboto12SPTextLightW400Style
import com.se.module.seopportunities.ui.theme.Roboto14SPTextLightW400Style

@Composable
fun SEOpportunitiesBaseMultilineTextField(
    modifier: Modifier = Modifier,
    defaultText: String = "",
    placeholderText: String = "",
    imeAction: ImeAction = ImeAction.Next,
    focusedBorderColor: Color = SEColorLink,
    unfocusedBorderColor: Color = SEColorBorder,
    minLines: Int = 3,
    maxLines: Int = 3,
    charLimit: Int? = null,
    onTextChange: (String) -> Unit
) {
    // The state is remembered without a key, so defaultText only seeds the first composition;
    // later changes to that argument do not replace what the user has typed.
    val text = remember { mutableStateOf(TextFieldValue(defaultText)) }
    val focusRequester = remember { FocusRequester() }
    // Used by the Done action to drop focus from this field.
    val focusManager = LocalFocusManager.current
    Column(modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        OutlinedTextField(
            value = text.value,
            onValueChange = { newText ->
                charLimit?.let {
                    // Only the trimmed length is counted, so leading and trailing spaces do not
                    // use up the limit; with a limit of 5, "hello  " counts as 5 and is accepted.
                    val enteredCharactersCount = newText.text.trim().length
                    // Example: with a limit of 10 and 10 characters already entered, typing one
                    // more gives 10 - 11 = -1, so the edit is rejected and the field keeps its
                    // previous value.
                    if (it - enteredCharactersCount < 0) {
                        // Returning here skips both the state update and the callback, so the
                        // caller never receives rejected text.
                        return@OutlinedTextField
                    }
                }
                // Apply the new text together with its own selection
                text.value = newText
                onTextChange(text.value.text)
            },
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(0.dp)
                .focusRequester(focusRequester),
            placeholder = {
                Box(modifier = Modifier.height(24.dp), contentAlignment = Alignment.TopStart) {
                    Text(text = placeholderText, style = Roboto14SPTextLightW400Style)
                }
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = imeAction
            ),
            keyboardActions = KeyboardActions(onDone = {
                focusManager.clearFocus()
            }),
            singleLine = false,
            maxLines = maxLines,
            minLines = minLines,
            colors = OutlinedTextFieldDefaults.colors(
                cursorColor = SEColorTextStandard,
                focusedBorderColor = focusedBorderColor,
                unfocusedBorderColor = unfocusedBorderColor
            )
        )
        // The counter uses the same trimmed length as the check above; a limit of 200 with "  hi "
        // shows 198.
        charLimit?.let {
            Text(
                text = stringResource(
                    id = R.string.seopportunities_input_field_char_limit,
                    it - text.value.text.trim().length
                ),
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                textAlign = TextAlign.End,
                style = Roboto12SPTextLightW400Style
            )
        }
        // The Unit key makes this run once when the field enters composition, not on every
        // recomposition. It runs after the focusRequester modifier has been attached.
        LaunchedEffect(key1 = Unit) {
            focusRequester.requestFocus()
        }
    }
}

package com.se.module.seopportunities.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.se.module.seopportunities.R
import com.se.module.seopportunities.ui.theme.NunitoFontFamily
import com.se.module.seopportunities.ui.theme.Roboto12SPTextStandardW400Style
import com.se.module.seopportunities.ui.theme.RobotoFontFamily
import com.se.module.seopportunities.ui.theme.SEColorBorder
import com.se.module.seopportunities.ui.theme.SEColorError
import com.se.module.seopportunities.ui.theme.SEColorLink
import com.se.module.seopportunities.ui.theme.SEColorTextLight
import com.se.module.seopportunities.ui.theme.SEColorTextStandard
import com.se.module.seopportunities.ui.theme.SEColorWhite
import com.se.module.seopportunities.utils.formatAmount

/**
 * A multi-purpose, highly reusable text field composable that unifies text, amount, and unit field logic
 * into a single component. It supports various field types through the [fieldType] parameter and includes
 * built-in validation, filtering, and formatting.
 *
 * @param title The label displayed above the input field.
 * @param text The current string value of the input field.
 * @param modifier The modifier for the outermost container column.
 * @param contentModifier A separate modifier applied to the inner text element (text field or dropdown text).
 * @param onTextChange A callback that is invoked when the text input field's value changes.
 * @param onClicked Defines behavior for the field when its usage is determined by the parent (e.g., opening a dialog).
 * Applied as a clickable modifier when the field is used in a dropdown mode and on the trailing icon.
 * @param maxCharLimit The maximum number of characters allowed for text and unit types.
 * @param amountDecimalPlaces The number of decimal places allowed for amount types.
 * @param amountMaxDigitsBeforeDecimal The maximum number of digits allowed before the decimal point for amount types.
 * @param fieldType Specifies the behavior of the field (e.g., Text, Amount, Unit, Dropdown).
 * @param placeholder The text shown when the field is empty.
 * @param enabled Controls the enabled state of the field. When false, it is also non-editable.
 * @param focusRequester A [FocusRequester] to allow for programmatic focus control.
 * @param isError Indicates if the field is in an error state. This controls the visibility and color of the error message.
 * @param errorMessage The message to display when [isError] is true.
 * @param errorColor The color of the error message text, defaults to [SEColorError].
 * @param borderColor The color of the container's border when not focused or disabled.
 * @param errorBorderColor The color of the container's border when in an error state.
 * @param focusedBorderColor The color of the container's border when the field has focus.
 * @param disabledTextColor The text color for the field when disabled.
 * @param disabledBorderColor The color of the container's border when disabled.
 * @param showCounter Controls the visibility of the character counter below the field.
 * @param errorAlignment The horizontal alignment of the error message.
 * @param counterAlignment The horizontal alignment of the character counter.
 * @param titleTextStyle Custom text style for the title label.
 * @param textStyle Custom text style for the input text.
 * @param placeholderTextStyle Custom text style for the placeholder.
 * @param counterTextStyle Custom text style for the character counter.
 * @param keyboardOptions Software keyboard options like [KeyboardType], [ImeAction], etc.
 * @param keyboardActions Callbacks for different [ImeAction]s.
 * @param onFocusChange Callback that is triggered when the field's focus state changes, providing the new [FocusState].
 * @param trailingIcon An optional composable for an icon positioned at the end (right side).
 * @param leadingIcon An optional composable for an icon positioned at the start (left side).
 * @param shape The shape of the field's container.
 * @param singleLine When true, this is treated as a single-line text field. When false, it's configured for multi-line input.
 * @param minLines The minimum height of the field in lines.
 * @param maxLines The maximum height of the field in lines. Overridden by true [singleLine].
 */
@Composable
fun SEOpportunitiesFormComposable(
    title: String,
    text: String,
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    onTextChange: (String) -> Unit = {},
    onClicked: () -> Unit = {},
    maxCharLimit: Int = 100,
    amountDecimalPlaces: Int = 2,
    amountMaxDigitsBeforeDecimal: Int = 10,
    fieldType: SEFieldType = SEFieldType.Text,
    placeholder: String = "",
    enabled: Boolean = true,
    focusRequester: FocusRequester = remember { FocusRequester() },
    isError: Boolean = false,
    errorMessage: String? = null,
    errorColor: Color = SEColorError,
    borderColor: Color = SEColorBorder,
    errorBorderColor: Color = SEColorError,
    focusedBorderColor: Color = SEColorLink,
    disabledTextColor: Color = SEColorTextLight,
    disabledBorderColor: Color = SEColorBorder,
    showCounter: Boolean = true,
    errorAlignment: Alignment.Horizontal = Alignment.End,
    counterAlignment: Alignment.Horizontal = Alignment.End,
    titleTextStyle: TextStyle = TextStyle(
        color = if (isError) errorColor else if (enabled) SEColorTextStandard else disabledTextColor,
        fontSize = 14.sp,
        fontWeight = FontWeight.W400,
        fontFamily = NunitoFontFamily
    ),
    textStyle: TextStyle = TextStyle(
        color = if (enabled) SEColorTextStandard else disabledTextColor,
        fontSize = 14.sp,
        fontWeight = FontWeight.W400,
        fontFamily = RobotoFontFamily
    ),
    placeholderTextStyle: TextStyle = TextStyle(
        color = SEColorTextLight,
        fontSize = 14.sp,
        fontFamily = RobotoFontFamily
    ),
    counterTextStyle: TextStyle = TextStyle(
        color = SEColorTextLight,
        fontSize = 12.sp,
        fontWeight = FontWeight.W400,
        fontFamily = RobotoFontFamily
    ),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onFocusChange: ((FocusState) -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    shape: Shape = RoundedCornerShape(CornerSize(8f)),
    singleLine: Boolean = true,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE
) {
    val interactionSource = remember { MutableInteractionSource() }
    // The same source is passed to the text field, the dropdown clickable and the trailing icon
    // clickable, so the border reflects interactions from all of them.
    val isFocused by interactionSource.collectIsFocusedAsState()

    // Remembered across recompositions so the focus-loss check can tell a real blur apart from an
    // unfocused state that was never focused.
    var hasBeenFocused by remember { mutableStateOf(false) }

    // --- Input Filtering Regex ---
    val unitRegex = remember { Regex("^\\d*$") }
    // Rebuilt only when either amount limit changes. With the defaults (10 before, 2 after) the
    // pattern allows "", "0", "12", "12.", ".5" and "123.45", and rejects "01", "1.234" and
    // "12345678901". amountMaxDigitsBeforeDecimal must be at least 1, otherwise the quantifier
    // becomes {0,-1}, which the regex engine rejects.
    val amountRegex = remember(amountDecimalPlaces, amountMaxDigitsBeforeDecimal) {
        // With zero decimal places no "." is allowed at all, so the field accepts whole numbers
        // only.
        if (amountDecimalPlaces == 0) {
            // Only whole numbers (no decimal point) - strictly anchored
            Regex("^([1-9]\\d{0,${amountMaxDigitsBeforeDecimal - 1}}|0)?\$")
        } else {
            // Optional fractional part of up to amountDecimalPlaces digits - strictly anchored
            Regex("^([1-9]\\d{0,${amountMaxDigitsBeforeDecimal - 1}}|0)?(\\.\\d{0,${amountDecimalPlaces}})?\$")
        }
    }

    // The order sets precedence: the error color beats the disabled color, which beats the focused
    // color.
    val currentBorderColor = when {
        isError -> errorBorderColor
        !enabled -> disabledBorderColor
        isFocused -> focusedBorderColor
        else -> borderColor
    }
    // White fill while enabled. A disabled field shows whatever is behind it.
    val currentTextColor = if (enabled) SEColorWhite else Color.Transparent

    Column(modifier = modifier) {
        Text(
            text = title,
            style = titleTextStyle,
            modifier = Modifier.padding(bottom = 4.dp)
        )

        Box(
            modifier = Modifier
                .border(1.dp, currentBorderColor, shape)
                .clip(shape)
                .background(currentTextColor)
                .padding(12.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (leadingIcon != null) {
                    Box(
                        modifier = Modifier.padding(end = 8.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        leadingIcon()
                    }
                }

                when (fieldType) {
                    // Dropdown mode never edits text. Taps go to onClicked, and only while
                    // enabled.
                    SEFieldType.Dropdown -> {
                        // The placeholder also picks the placeholder style, so an empty value
                        // looks the same as in the editable field.
                        val displayText = if (text.isEmpty()) placeholder else text
                        val finalTextStyle =
                            if (text.isEmpty()) placeholderTextStyle else textStyle
                        Text(
                            text = displayText,
                            modifier = contentModifier
                                .focusRequester(focusRequester)
                                .then(
                                    if (enabled) Modifier.clickable(
                                        interactionSource = interactionSource,
                                        indication = null,
                                        onClick = onClicked
                                    ) else Modifier
                                ),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = finalTextStyle,
                        )
                    }

                    else -> {
                        // The caller's contentModifier comes first, so the focus requester and
                        // focus listeners are appended to it rather than replacing it.
                        val focusModifier = contentModifier
                            .focusRequester(focusRequester)
                            .onFocusEvent { onFocusChange?.invoke(it) }
                            .onFocusChanged { focusState ->
                                if (hasBeenFocused && !focusState.isFocused) {
                                    // Formatting runs only on a focused-to-unfocused transition,
                                    // because hasBeenFocused still holds the previous state here.
                                    // It is skipped entirely for whole-number amounts
                                    // (amountDecimalPlaces == 0).
                                    if (fieldType == SEFieldType.Amount && amountDecimalPlaces > 0) {
                                        val parts = text.split(".")
                                        val integerPart = parts.getOrNull(0)
                                        val decimalPart = parts.getOrNull(1)
                                        val integerPartLength = integerPart?.length ?: 0
                                        val decimalPartLength = decimalPart?.length ?: 0

                                        // The text is only reformatted when both sides of the
                                        // first "." fit the configured limits. An empty text
                                        // splits to [""], so both lengths are 0.
                                        if (integerPartLength <= amountMaxDigitsBeforeDecimal && decimalPartLength <= amountDecimalPlaces) {
                                            val formattedText = text.formatAmount(amountDecimalPlaces)
                                            // The callback fires only when formatting changed the
                                            // text, so a focus loss on already formatted text
                                            // causes no extra update.
                                            if (formattedText != text) {
                                                onTextChange(formattedText)
                                            }
                                        }
                                    }
                                }
                                // This must stay after the check above so the check compares
                                // against the state from before this event.
                                hasBeenFocused = focusState.isFocused
                            }

                        BasicTextField(
                            value = text,
                            enabled = enabled,
                            readOnly = false,
                            singleLine = singleLine,
                            modifier = focusModifier,
                            textStyle = textStyle,
                            keyboardOptions = keyboardOptions,
                            keyboardActions = keyboardActions,
                            maxLines = if (singleLine) 1 else maxLines,
                            minLines = minLines,
                            interactionSource = interactionSource,
                            onValueChange = { newText ->
                                when (fieldType) {
                                    SEFieldType.Unit -> {
                                        // Only plain digits are accepted, and empty text is
                                        // allowed. A paste longer than maxCharLimit is rejected
                                        // whole rather than truncated.
                                        if (newText.length <= maxCharLimit && unitRegex.matches(
                                                newText
                                            )
                                        ) {
                                            onTextChange(newText)
                                        }
                                    }

                                    SEFieldType.Amount -> {
                                        // Calculate the maximum allowed length for the input string.
                                        // If a decimal point is present, the length must include
                                        // space for it, so we add 1 to the limit.
                                        val maxLength =
                                            if (newText.contains(".")) {
                                                // The dot takes one extra character, so with
                                                // defaults "1234567890.12" is 13 long and fits. The
                                                // regex still caps the digits before the dot at
                                                // amountMaxDigitsBeforeDecimal, so it is the tighter
                                                // bound for dot-free input.
                                                amountMaxDigitsBeforeDecimal + amountDecimalPlaces + 1
                                            } else {
                                                amountMaxDigitsBeforeDecimal + amountDecimalPlaces
                                            }

                                        // Check if the new text is within the calculated length limit
                                        // AND if it matches the required numeric format (regex).
                                        if (newText.length <= maxLength
                                            && amountRegex.matches(newText)
                                        ) {
                                            // Edits that fail the length or pattern check are
                                            // dropped. Because the field shows only the caller's
                                            // text, a rejected keystroke or paste leaves the
                                            // previous value on screen.
                                            onTextChange(newText)
                                        }
                                    }

                                    SEFieldType.Text -> {
                                        // Text is limited by length only. A paste over
                                        // maxCharLimit is rejected whole, not cut down.
                                        if (newText.length <= maxCharLimit) {
                                            onTextChange(newText)
                                        }
                                    }

                                    else -> {}
                                }
                            },
                            cursorBrush = SolidColor(SEColorLink),
                            decorationBox = { innerTextField ->
                                if (text.isEmpty()) {
                                    Text(
                                        text = placeholder,
                                        style = placeholderTextStyle,
                                    )
                                }
                                innerTextField()
                            }
                        )
                    }
                }
                // Shares onClicked with dropdown mode and is disabled together with the field.
                if (trailingIcon != null) {
                    Box(
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                enabled = enabled,
                                onClick = onClicked
                            ),
                        contentAlignment = Alignment.TopStart
                    ) {
                        trailingIcon()
                    }
                }
            }
        }
        // Always present, so the gap below the box stays the same whether or not an error or
        // counter follows.
        Spacer(modifier = Modifier.height(8.dp))
        // An error with a non-empty message replaces the counter. An error without a message still
        // shows the counter, tinted with errorColor.
        if (isError && !errorMessage.isNullOrEmpty()) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = when (errorAlignment) {
                    Alignment.Start -> Arrangement.Start
                    Alignment.CenterHorizontally -> Arrangement.Center
                    else -> Arrangement.End
                },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.drawable.seopportunities_icon_alert),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = errorColor
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = errorMessage,
                    color = errorColor,
                    style = Roboto12SPTextStandardW400Style
                )
            }
        } else if (showCounter && fieldType != SEFieldType.Dropdown) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = when (counterAlignment) {
                    Alignment.Start -> Arrangement.Start
                    Alignment.CenterHorizontally -> Arrangement.Center
                    else -> Arrangement.End
                },
                verticalAlignment = Alignment.Top
            ) {
                val counterValue = when (fieldType) {
                    SEFieldType.Amount -> {
                        // Counts every character except the dot, so "123.45" shows "5 / 12" with
                        // the default limits.
                        val integerPart = if (text.contains(".")) text.length - 1 else text.length
                        val counterText =
                            "$integerPart / ${amountMaxDigitsBeforeDecimal + amountDecimalPlaces}"
                        counterText
                    }

                    // Unit and Text count raw characters against maxCharLimit, for example "abc"
                    // gives "3 / 100".
                    SEFieldType.Text, SEFieldType.Unit -> "${text.length} / $maxCharLimit"
                    else -> ""
                }
                Text(
                    text = counterValue,
                    style = counterTextStyle.copy(color = if (isError) errorColor else counterTextStyle.color),
                )
            }
        }
    }
}

/**
 * Preview with a long multi-line name field, a 120-character limit and the counter shown.
 */
@Composable
fun PreviewSEOutlinedTextFieldWithCounter() {
    Column(modifier = Modifier) {
        SEOpportunitiesFormComposable(
            modifier = Modifier.fillMaxWidth(),
            contentModifier = Modifier.weight(1f),
            title = stringResource(R.string.seopportunities_details_lbl_name),
            text = "project acme sample supplies company",
            maxCharLimit = 120,
            onTextChange = {},
            isError = false,
            singleLine = false,
            minLines = 10,
            errorMessage = null,
            errorColor = SEColorError,
            showCounter = true,
            counterAlignment = Alignment.End,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(
                onAny = {}
            )
        )
    }
}

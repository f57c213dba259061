/*
 * Draws a full-width-by-default elevated button with a single text label. The overload that takes
 * two colors turns them into a ButtonColors value and hands every other argument unchanged to the
 * overload that takes ButtonColors, which does the actual drawing. A preview shows two such
 * buttons side by side in the app theme.
 */
package com.salesforce.android.smi.ui.internal.common.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview

import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme

/**
 * Use this overload when only the enabled container and content colors matter. The style, shape
 * and padding defaults match the other overload, so both forms look the same unless the caller
 * overrides them.
 */
@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    text: String,
    fillMaxWidth: Boolean = true,
    containerColor: Color,
    contentColor: Color,
    style: TextStyle = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.Normal),
    shape: Shape = RoundedCornerShape(SMIDimens.Radius.dp8),
    border: BorderStroke? = null,
    enabled: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(SMIDimens.Padding.dp8),
    onClick: () -> Unit,
) {
    // The copy replaces only the enabled container and content colors. The disabled colors
    // therefore keep the values from ButtonDefaults.buttonColors(), not from the elevated-button
    // defaults.
    ActionButton(
        modifier = modifier,
        text = text,
        fillMaxWidth = fillMaxWidth,
        colors = ButtonDefaults.buttonColors().copy(
            containerColor = containerColor,
            contentColor = contentColor,
        ),
        style = style,
        shape = shape,
        border = border,
        enabled = enabled,
        contentPadding = contentPadding,
        onClick = onClick
    )
}

/**
 * The enabled flag, shape, colors and border go straight to ElevatedButton, so enabled set to
 * false also blocks onClick.
 */
@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    text: String,
    fillMaxWidth: Boolean = true,
    colors: ButtonColors,
    style: TextStyle = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.Normal),
    shape: Shape = RoundedCornerShape(SMIDimens.Radius.dp8),
    border: BorderStroke? = null,
    enabled: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(SMIDimens.Padding.dp8),
    onClick: () -> Unit,
) {
    // When fillMaxWidth is true, the full-width modifier is chained after the caller's modifier.
    // Any size the caller set earlier in that chain therefore still runs first.
    ElevatedButton(
        onClick = onClick,
        modifier = modifier.run { if (fillMaxWidth) then(Modifier.fillMaxWidth()) else this },
        enabled = enabled,
        shape = shape,
        colors = colors,
        border = border,
    ) {
        // The padding is applied to the label, the button keeps its default content padding.
        Text(
            text = text,
            modifier = Modifier.padding(contentPadding),
            style = style
        )
    }
}

/**
 * The preview draws a fixed 300 by 100 dp canvas with a background, so both buttons can be checked
 * at a small width.
 */
@Preview(
    showBackground = true,
    widthDp = 300,
    heightDp = 100
)
@Composable
private fun ActionButtonPreview() {
    SMITheme {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The two buttons differ only in their label and their primary versus tertiary color
            // pair. Both rely on the default fillMaxWidth of true.
            ActionButton(
                modifier = Modifier.align(Alignment.CenterVertically),
                text = "Button 1",
                containerColor = MaterialTheme.colorScheme.primary,
                contentColor = MaterialTheme.colorScheme.onPrimary,
                onClick = {}
            )
            ActionButton(
                modifier = Modifier.align(Alignment.CenterVertically),
                text = "Button 2",
                containerColor = MaterialTheme.colorScheme.tertiary,
                contentColor = MaterialTheme.colorScheme.onTertiary,
                onClick = {}
            )
        }
    }
}

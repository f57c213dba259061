/*
 * Draws a full-width row with a radio button and its label, where a tap on the row or the button
 * reports through one callback; the caller holds the selected state and passes it back in.
 */
package com.se.module.seopportunities.ui.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun SelectableRadioItem(
    label: String,
    isSelected: Boolean,
    onSelectedChange: () -> Unit,
) {
    // Clickable comes before padding, so the 4dp vertical padding lies inside the tap area.
    val modifier = Modifier
        .fillMaxWidth()
        .clickable { onSelectedChange() }
        .padding(horizontal = 0.dp, vertical = 4.dp)

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Shares the row's callback, so tapping the button or the rest of the row has the same
        // effect.
        RadioButton(
            selected = isSelected,
            onClick = onSelectedChange
        )

        Text(
            text = label,
            modifier = Modifier.padding(start = 8.dp)
        )
    }
}

package com.se.module.seopportunities.ui.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.se.module.seopportunities.ui.theme.NunitoFontFamily
import com.se.module.seopportunities.ui.theme.SEColorPrimary
import com.se.module.seopportunities.ui.theme.SEColorTextStandard

/**
 * One selectable row of a bottom-sheet list: a check box, the text (and an optional description
 * below it) and optional trailing content. Tapping the row or the box reports the new state.
 * The app's callers name the text itemName, the state isChecked and the callback onCheckedChange.
 */
@Composable
fun SelectableCheckboxItem(
    text: String = "",
    isSelected: Boolean = false,
    onSelectionChanged: (Boolean) -> Unit = {},
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    description: String? = null,
    itemName: String = text,
    isChecked: Boolean = isSelected,
    onCheckedChange: (Boolean) -> Unit = onSelectionChanged,
    trailing: (@Composable () -> Unit)? = null,
) {
    Row(
        modifier = modifier.fillMaxWidth().clickable(enabled = enabled) { onCheckedChange(!isChecked) }.padding(horizontal = 16.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Checkbox(checked = isChecked, onCheckedChange = onCheckedChange, enabled = enabled,
            colors = CheckboxDefaults.colors(checkedColor = SEColorPrimary))
        Column(modifier = Modifier.weight(1f)) {
            Text(text = itemName, fontFamily = NunitoFontFamily, fontSize = 16.sp, color = SEColorTextStandard)
            description?.let { Text(text = it, fontFamily = NunitoFontFamily, fontSize = 14.sp) }
        }
        trailing?.invoke()
    }
}

/*
 * Draws one row of the filter options list, with the option's text taking the free width and a
 * checkbox at the end. Whether the box is checked is read from the shared selectedOptions list by
 * the option's label, so the row recomposes when that list changes. A tap does not edit the list
 * itself; it passes the option and the new checked value to onFilterSelected, which is expected to
 * update selectedOptions.
 */
package com.welvibex.torvaTro.prm.reward.activityDashboard.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.welvibex.torvaTro.prm.reward.activityDashboard.model.FilterOptions
import com.welvibex.qrcode.tocase.R

// Row content of the filter options list: option text followed by a checkbox.
class FilterItemContent(
    private val items: List<FilterOptions>,
    private val selectedOptions: SnapshotStateList<String>,
    private val onFilterSelected: (FilterOptions, Boolean) -> Unit,
private val fragment: FiltersFragment
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {

        // The index comes from the lazy list and must lie within items, or this lookup throws.
        val filterOption = items[index]
// Running inside the fragment lets getOptionText below resolve against it.
fragment.run {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.white))
            .padding(
                vertical = dimensionResource(id = R.dimen.size16dp),
                horizontal = dimensionResource(id = R.dimen.size16dp)
            )
    ) {
        // Modifier.weight(1f) gives the text whatever width the spacer and checkbox leave over, so
        // a long label wraps instead of pushing the checkbox out of the row. The font size reuses
        // the dimension's numeric value as sp.
        Text(
            text = getOptionText(filterOption),
            fontWeight = FontWeight(400),
            style = TextStyle(
                fontSize = dimensionResource(id = R.dimen.size16dp).value.sp,
                fontFamily = FontFamily(Font(R.font.nunito)),
                color = colorResource(id = R.color.color_090B0C),
                fontWeight = FontWeight.Normal
            ),
            modifier = Modifier.weight(1f)
        )
        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.size16dp)))
        // Matching is by label, so options that share a label show as checked or unchecked
        // together.
        Checkbox(
            checked = selectedOptions.contains(filterOption.label),
            colors = CheckboxDefaults.colors(
                checkedColor = colorResource(id = R.color.color_008029),
                uncheckedColor = colorResource(id = R.color.color_676F73)
                ),
            modifier = Modifier
                .size(dimensionResource(id = R.dimen.size18dp))
                .padding(dimensionResource(id = R.dimen.size0dp)),
            onCheckedChange = { isChecked ->
                onFilterSelected(filterOption, isChecked)
            }
        )


    }

}
    }
}

/*
 * Draws one row of an option list: the option text on the left and the fragment's custom radio
 * button on the right, spread apart on a white background. The row's radio button shows as
 * selected when its text equals selectedSortOption, and tapping it passes that text to
 * onSortOptionSelected.
 */
package com.welvibex.torvaTro.prm.reward.activityDashboard.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.welvibex.qrcode.tocase.R

private class FilterOptionItem(
    private val items: List<String>,
    private val fragment: FiltersFragment,
    private val selectedSortOption: String?,
    private val onSortOptionSelected: (String) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The lazy list supplies index; an index outside items throws.
        val option = items[index]
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(id = R.color.white))
                .padding(horizontal = dimensionResource(id = R.dimen.size16dp), vertical = dimensionResource(id = R.dimen.size16dp)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The font size reuses the 16dp dimension's number as sp, so 16dp becomes 16.sp.
            val labelStyle = TextStyle(
                color = colorResource(id = R.color.color_090B0C),
                fontSize = dimensionResource(id = R.dimen.size16dp).value.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily(
                    Font(R.font.nunito)
                )
            )
            Text(
                text = option,
                fontWeight = FontWeight(400),
                style = labelStyle
            )
            fragment.MyCustomRadioButton(
                selected = selectedSortOption == option,
                onClick = { onSortOptionSelected(option) },
                backgroundColorSelected = colorResource(id = R.color.color_008029),
                backgroundColorEnabled = colorResource(id = R.color.color_676F73)
            )
        }
    }
}

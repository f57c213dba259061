/*
 * Draws the trailing icon for the date field so that it matches the click handler's branch. With a
 * date set, it shows a close icon described as "Clear date"; otherwise, it shows a calendar icon
 * described by label. Both icons take the hint tint.
 */
package com.se.module.seopportunities.ui.composables

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.se.module.seopportunities.R
import com.se.module.seopportunities.ui.theme.SEColorHint

private class DatePickerIconContent(
    private val selectedDate: String?,
    private val label: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(
            painter = painterResource(
                id = if (selectedDate != null) {
                    R.drawable.seopportunities_icon_action_close
                } else {
                    R.drawable.seopportunities_icon_calender
                }
            ),
            contentDescription = if (selectedDate != null) "Clear date" else label,
            tint = SEColorHint
        )
    }
}

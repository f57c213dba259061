package com.welvibex.torvaTro.prm.reward.activityDashboard.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.prm.reward.RewardsUtil
import com.welvibex.qrcode.tocase.R

class RewardsActivityDashboardFragment : BaseToolbarFragment() {

    /**
     * Simple composable to display activity dashboard points item.
     */
    @Composable
    private fun ActivityItemView(
        title: String,
        value: String,
        colorCode: String,
        borderWidth: (width: Float) -> Unit,
        modifier: Modifier = Modifier,
        listState: LazyListState,
    ) {
        // This holds the row's measured height in pixels. It starts at 0f until the first layout.
        val getElementWidth = remember { mutableFloatStateOf(0f) }
        // These offsets are shared state passed to ActivityInfoIcon. They are remembered so their
        // values survive recomposition.
        val xOffset = remember { mutableIntStateOf(0) }
        val yOffset = remember { mutableIntStateOf(0) }
        val color = RewardsUtil.getColorFromString(colorCode)
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.size8dp))
                .onGloballyPositioned { coordinates ->
                    getElementWidth.floatValue = coordinates.size.height.toFloat()
                    // Float division: a row 100 px high reports 500 / 100 = 5f. Before layout, or
                    // at zero height, it reports Infinity rather than throwing. This runs again on
                    // every layout pass.
                    borderWidth(500 / getElementWidth.floatValue)

                },
        ) {
            Box(
                modifier = Modifier
                    .size(dimensionResource(R.dimen.size12dp))
                    .background(color = color, shape = CircleShape)
            )
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.size8dp)))


            // weight(1f) lets the title take all leftover width, which pushes the value text to
            // the end edge.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.weight(1f)
            ) {
                BasicText(
                    text = title,
                    style = TextStyle(
                        color = colorResource(R.color.color_090B0C),
                        fontSize = dimensionResource(R.dimen.size14sp).value.sp,
                        fontFamily = FontFamily(Font(R.font.roboto)),
                    )
                )
                // The info icon appears only on the row whose title text equals the "others"
                // dynamic string, so the check depends on that lookup returning the same text used
                // for the title.
                if (title == RewardsUtil.getStringFromDynamicResId("mysa_rewards_activity_dashboard_others"))
                    ActivityInfoIcon(xOffset, yOffset, listState)
            }

            BasicText(
                text = value,
                modifier = Modifier.align(Alignment.CenterVertically),
                style = TextStyle(
                    color = colorResource(R.color.color_090B0C),
                    fontSize = dimensionResource(R.dimen.size14sp).value.sp,
                    fontFamily = FontFamily(Font(R.font.roboto)),
                )
            )
        }
    }

}

package com.welvibex.torvaTro.prm.reward.activityDashboard.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.prm.reward.activityDashboard.viewmodel.ActivityDashboardViewModel
import com.welvibex.qrcode.tocase.R
import kotlinx.coroutines.launch

class RewardsActivityDashboardFragment : BaseToolbarFragment() {

    /**
     * Must be assigned before the info icon is laid out or tapped, or the lateinit access throws.
     */
    private lateinit var dashboardViewModel: ActivityDashboardViewModel


    @Composable
    private fun ActivityInfoIcon(
         iconPositionX: MutableState<Int>,
         iconPositionY: MutableState<Int>,
         listScrollState: LazyListState
    ) {
        val coroutineScope = rememberCoroutineScope()
        var density = LocalDensity.current
        val statusHeight = with(density) {
            // Full screen height converted to pixels with the current density, so it uses the same
            // units as positionInWindow() when passed to the tooltip.
            LocalConfiguration.current.screenHeightDp.dp.toPx()
        }
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.size4dp)))
        Image(painter = painterResource(id = R.drawable.ic_info_activity_list),
            contentDescription = "Info icon",
            modifier = Modifier
                .size(dimensionResource(R.dimen.size16dp))
                .onGloballyPositioned { finalCoordinates ->
                    iconPositionX.value = finalCoordinates.positionInWindow().x.toInt()
                    // Runs again on every layout change, including scrolling, so the stored Y
                    // stays current for the tooltip; positions are truncated to whole pixels.
                    iconPositionY.value = finalCoordinates.positionInWindow().y.toInt()
                    // Only the X position goes to the view model; Y is read from the shared state
                    // instead.
                    dashboardViewModel.updateInfoIconXPosition(iconPositionX.value)
                }
                .clickable {
                    // The view model update runs before the tooltip coroutine starts.
                    dashboardViewModel.updateTooltipVisibleState()
                    // This scope is cancelled when the icon leaves composition, which also cancels
                    // a pending tooltip.
                    coroutineScope.launch {
                        // Inside launch, this is the CoroutineScope, so the fragment must be named
                        // explicitly.
                        showInfoIconTooltip(
                            statusHeight,
                            iconPositionY,
                            density,
                            this@RewardsActivityDashboardFragment,
                            listScrollState
                        )
                    }
                }
        )
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.size4dp)))
    }

    @Composable
    fun ShowMoreLessButton(
        text: String,
        showGradient: Boolean,
        gradientHeight: Float,
        onClick: () -> Unit
    ) {
        // Box draws later children on top, so the white text row covers the gradient where they
        // overlap.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // Gradient Effect
            FadingGradientBox(showGradient, gradientHeight)
            // Button
            ClickableTextBox(text = text, onClick = onClick)
        }
    }

    @Composable
    private fun ClickableTextBox(text: String, onClick: () -> Unit) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White),
            contentAlignment = Alignment.Center
        ) {
            val nunitoFontFamily = FontFamily(Font(R.font.nunito))
            // Box with just text
            val clickableTextStyle = TextStyle(
                color = colorResource(id = R.color.color_0075A3),
                fontSize = dimensionResource(R.dimen.size14sp).value.sp,
                fontWeight = FontWeight.W400,
                fontFamily = nunitoFontFamily
            )
            // Because clickable comes after padding, only the text inside the padding responds to
            // taps, not the full-width row.
            Text(
                text = text,
                modifier = Modifier
                    .padding(
                        start = dimensionResource(R.dimen.size20dp),
                        top = dimensionResource(R.dimen.size10dp),
                        end = dimensionResource(R.dimen.size20dp)
                    )
                    .clickable { onClick() },
                style = clickableTextStyle
            )
        }
    }

}

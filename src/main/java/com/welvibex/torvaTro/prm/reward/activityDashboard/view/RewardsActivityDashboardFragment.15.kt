package com.welvibex.torvaTro.prm.reward.activityDashboard.view

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.prm.reward.activityDashboard.viewmodel.ActivityDashboardViewModel
import com.welvibex.qrcode.tocase.R

class RewardsActivityDashboardFragment : BaseToolbarFragment() {
    /**
     * Must be assigned before the button is clicked, because reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dashboardViewModel: ActivityDashboardViewModel

    @Composable
    private fun SeeAllButton() {
        // The full-width box centres the button with 24dp of space above and below.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = dimensionResource(id = R.dimen.size24dp)),
            contentAlignment = Alignment.Center
        )
        {
            // Transparent fill with a 1dp outline. Alpha 0.9 dims the whole button, border and
            // label included.
            Button(
                onClick = {
                    (dashboardViewModel.dashboardSelectedTab.value)?.let {
                        // Re-sends the tab that is already selected, so the view model handles
                        // that tab again. When no tab is selected yet, only the transaction list
                        // is shown.
                        dashboardViewModel.onTabSelected(it)
                    }
                    showLastTransactions()
                }, modifier = Modifier
                    .alpha(0.9f)
                    .heightIn(min = dimensionResource(id = R.dimen.size44dp))
                    .widthIn(min = dimensionResource(id = R.dimen.size84dp)),
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.size4dp)),
                colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
                border = BorderStroke(
                    width = dimensionResource(id = R.dimen.size1dp),
                    color = colorResource(id = R.color.color_676F73)
                ),
                contentPadding = PaddingValues(
                    horizontal = dimensionResource(id = R.dimen.size20dp),
                    vertical = dimensionResource(
                        id = R.dimen.size10dp
                    )
                )
            ) {
                // Font size and line height reuse the numeric value of dp dimensions as sp. For
                // example, size14dp gives 14.sp and size24dp gives 24.sp, so the text follows the
                // user's font scale.
                Text(
                    text = getSydalioString(
                        getString(R.string.mysa_rewards_activity_dashboard_seeAllButtonLabel)
                    ),
                    modifier = Modifier,
                    fontWeight = FontWeight(600),
                    style = TextStyle(
                        color = colorResource(id = R.color.color_090B0C),
                        fontSize = dimensionResource(id = R.dimen.size14dp).value.sp,
                        fontFamily = FontFamily(Font(R.font.nunito)),
                        lineHeight = dimensionResource(id = R.dimen.size24dp).value.sp
                    )
                )
            }
        }
    }

    companion object {

        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment RewardsActivityDashboardFragment.
         */
        fun newInstance(): RewardsActivityDashboardFragment {
            // Takes no arguments, so no bundle is attached.
            return RewardsActivityDashboardFragment()
        }
    }
}

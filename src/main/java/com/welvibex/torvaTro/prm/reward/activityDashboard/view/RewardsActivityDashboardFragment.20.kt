package com.welvibex.torvaTro.prm.reward.activityDashboard.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.prm.reward.activityDashboard.viewmodel.ActivityDashboardViewModel
import com.welvibex.qrcode.tocase.R

class RewardsActivityDashboardFragment : BaseToolbarFragment() {

    /**
     * Read by the preview without a null check, so it must be assigned before that composable
     * first runs, or the access throws.
     */
    lateinit var dashboardViewModel: ActivityDashboardViewModel

    // ── PrimaryButton ─────────────────────────────────────────────────────────
    @Composable
    private fun PrimaryButton(label: String?, onClick: () -> Unit) {
        Box(
            modifier = Modifier
        .background(
                    colorResource(R.color.color_008029),
                    RoundedCornerShape(dimensionResource(R.dimen.size8dp))
                )) {
                    // The clickable comes after the padding, so taps land only on the text itself,
                    // not on the padding or the green background around it. A null label still
                    // draws an empty green button.
                    Text(
                        text = label ?: "",
                        modifier = Modifier
                            .padding(
                                horizontal = dimensionResource(R.dimen.size20dp),
                                vertical = dimensionResource(R.dimen.size10dp)
                            )
                            .clickable(onClick = onClick),
                        color = Color.White,
                        fontSize = dimensionResource(R.dimen.size14sp).value.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily(Font(R.font.nunito)),
                        textAlign = TextAlign.Center
                    )
                }
    }

    // ── SecondaryButton ───────────────────────────────────────────────────────
    @Composable
    private fun SecondaryButton(label: String, onClick: () -> Unit) {
        Box {
            Text(
                text = label,
                modifier = Modifier
                    .padding(
                        horizontal = dimensionResource(R.dimen.size20dp),
                        vertical = dimensionResource(R.dimen.size10dp)
                    )
                    .clickable(onClick = onClick),
                color = colorResource(R.color.color_0075A3),
                fontSize = dimensionResource(R.dimen.size14sp).value.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily(Font(R.font.nunito)),
                textAlign = TextAlign.Center
            )
        }
    }

    // ── Preview ───────────────────────────────────────────────────────────────
    @Composable
    private fun RewardsActivityDashboardViewPreview() {
        MaterialTheme {
            // Remembered so the scroll position survives recomposition when the history list
            // changes.
            val listState  = rememberLazyListState()
            // Each new emission of the history list recomposes the column below.
            val historyState = dashboardViewModel.dashboardHistoryList.collectAsState()

            LazyColumn(Modifier.fillMaxSize(), listState) {
                // The same list state goes to the item builder, so that content can read or drive
                // this column's scrolling.
                historyListContent(historyState, this@RewardsActivityDashboardFragment, listState, this)
            }
        }
    }
}

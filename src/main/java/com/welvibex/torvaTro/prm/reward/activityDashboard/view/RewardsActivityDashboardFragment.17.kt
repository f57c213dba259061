package com.welvibex.torvaTro.prm.reward.activityDashboard.view

import android.widget.Button
import android.widget.TextView
import android.view.LayoutInflater
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex

import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.qrcode.tocase.R

class RewardsActivityDashboardFragment : BaseToolbarFragment() {




    @Composable
    fun ShowToolTip() {
        // The tooltip sits at the top start, inset 36dp at the start and 16dp at the end.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(id = R.dimen.size36dp),
                    end = dimensionResource(id = R.dimen.size16dp)
                ),
            contentAlignment = Alignment.TopStart
        ) {
            val tooltipText =
                getSydalioString(getString(R.string.mysa_rewards_activity_dashboard_toolTipLabel))


            TooltipWithTriangle(tooltipText)


        }
    }


    @Composable
    fun RetryView(
        message: String,
        onRetryClick: () -> Unit
    ) {
        // The factory inflates the layout only once, while update runs again on recomposition, so
        // the message and click listener always reflect the latest arguments. Inflating with a
        // null root means the layout's root layout params are not applied.
        AndroidView(
            factory = { context ->
                LayoutInflater.from(context).inflate(
                    R.layout.view_retry,
                    null,
                )
            },
            modifier = Modifier.fillMaxWidth(),
            update = { view ->
                view.findViewById<TextView>(coil.base.R.id.title).text = message
                view.findViewById<Button>(R.id.retryButton)
                    .setOnClickListener { onRetryClick.invoke() }
            }
        )
    }

    /**
     * A Composable function that displays a progress bar layout.
     *
     * @param shouldShowProgressDialog A Boolean indicating whether to show the progress dialog.
     */
    @Composable
    fun ProgressBarLayout(shouldShowProgressDialog: Boolean) {
        // If shouldShowProgressDialog is true, show the progress dialog.
        if (shouldShowProgressDialog) {
            // zIndex(2f) draws this overlay above siblings with lower z-index in the same parent.
            // The transparent background leaves the content underneath visible.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Transparent)
                    .zIndex(2f),
                contentAlignment = Alignment.TopStart
            ) {
                // The explicit align(Center) overrides the Box's TopStart contentAlignment for
                // this child.
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = colorResource(id = R.color.color_42B4E6)
                )
            }
        }
    }


    @Composable
    private fun TabLoadingProgressBar() {
        // BottomCenter alignment with vertical padding keeps the indicator 16dp above the bottom
        // edge of the available space.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(vertical = dimensionResource(id = R.dimen.size16dp)),
            contentAlignment = Alignment.BottomCenter
        ) {
            CircularProgressIndicator(
                color = colorResource(id = R.color.color_42B4E6),
            )
        }
    }

}

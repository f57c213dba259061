package com.welvibex.torvaTro.prm.reward.activityDashboard.view

import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.qrcode.tocase.R

class LastTransactionFragment : BaseToolbarFragment() {
    @Composable
    fun RetryView(message: String, onRetryClick: () -> Unit) {
        // The layout is inflated once in factory. Text and listener are set in update, which
        // reruns when message or onRetryClick change, so they stay current.
        AndroidView(
            factory = { context ->
                val view = LayoutInflater.from(context).inflate(R.layout.view_retry, null)
                view
            },
            modifier = Modifier.fillMaxSize(),
            update = { view ->
                val message_textView = view.findViewById<TextView>(R.id.title)
                //add the text
                message_textView.text = message
                view.findViewById<Button>(R.id.retryButton).setOnClickListener {
                    // The listener is replaced on every update, so a tap calls only the latest
                    // onRetryClick.
                    onRetryClick()
                }

            }
        )
    }

    @Composable
    fun ProgressBarLayout(isLoading: Boolean) {
        // content of the overlay layout
        if (isLoading) {
            // Nothing is emitted while isLoading is false, so the content underneath stays
            // interactive. The enabled click with no indication takes taps over the whole area
            // without a ripple, and zIndex 2 draws it above lower-z siblings.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Transparent)
                    .clickable(indication = null,
                        enabled = true,
                        interactionSource = remember { MutableInteractionSource() }, onClick = {
                            //to block onclick on layout underneath
                        })

                    .zIndex(2f),
                contentAlignment = Alignment.Center,
            ) {

                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = colorResource(R.color.color_42B4E6)
                )


            }
        }
    }
    @Composable
    fun ProgressBarFilterLayout(isLoading: Boolean) {
        // content of the overlay layout
        if (isLoading) {
            // Unlike ProgressBarLayout, this overlay is tinted black at 10% alpha, so the content
            // beneath looks dimmed while loading.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.1f))
                    .clickable(indication = null, enabled = false,
                        interactionSource = remember { MutableInteractionSource() }, onClick = {
                            //to block onclick on layout underneath
                        })

                    .zIndex(2f),
                contentAlignment = Alignment.Center
            ) {

                CircularProgressIndicator(
                    color = colorResource(R.color.color_42B4E6)
                )


            }
        }
    }

    @Composable
    fun ProgressBarLayoutHorizontally() {
        // Fills only the width, with 16dp vertical padding, so it fits in a row. It is always
        // shown; callers decide when to include it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(indication = null, enabled = false, interactionSource = remember { MutableInteractionSource() }
                ) { }
                .padding(vertical= dimensionResource(id = R.dimen.size16dp)),
            contentAlignment = Alignment.Center,
        ) {

            CircularProgressIndicator(
                color = colorResource(R.color.color_42B4E6),
                strokeWidth = dimensionResource(id = R.dimen.size4dp)
            )


        }

    }
}

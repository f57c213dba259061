/*
 * Shows a horizontal carousel of banner slides that moves on by itself every five seconds until
 * the user drags it. bind builds a new BannerAdapter from the item's slides, attaches the snap
 * helper and a horizontal layout manager, and adds the page indicator once. It then clears any
 * earlier timer in disp and starts a new one. Each tick posts slideToNextBanner onto the
 * RecyclerView, and the scroll listener clears disp as soon as a drag begins.
 */
package com.welvibex.torvaTro.trainings.suggested

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.torvaTro.base.model.ExternalClickData
import com.welvibex.torvaTro.home.adapters.PageIndicatorDecorator
import com.welvibex.torvaTro.utils.addTo
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ItemTrainingBannerComponentBinding
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class BannerTrainingViewHolder(
    val binding: ItemTrainingBannerComponentBinding,
    private val linkListener: (ExternalClickData) -> Unit
) : BaseSuggestedTrainingViewHolder<SuggestedTrainingsTypes.Banner>(binding.root) {

    /**
     * Set in bind; slideToNextBanner reads its item count, and the timer that calls it is only
     * started after this is assigned.
     */
    private lateinit var bannerViewsAdapter: BannerAdapter
    private val fiveSecDelay: Long = 5000
    /**
     * Holds the auto-advance timer subscription; clearing it stops the carousel from moving on.
     */
    private val disp = CompositeDisposable()
    /**
     * Makes each scroll settle on one whole slide, like a pager.
     */
    private val snapHelper = PagerSnapHelper()

    override fun bind(item: SuggestedTrainingsTypes.Banner) {
        // Falls back to 0 when the data, the banner content or the slides are null, and this count
        // is passed on as the total item count.
        val nbItem = item.data?.bannerContent?.slides?.count() ?: 0
        bannerViewsAdapter = BannerAdapter(
            item.data?.bannerContent?.slides ?: emptyList(),
            linkListener,
            item.data?.templateName,
            nbItem
        )
        snapHelper.attachToRecyclerView(binding.bannerViewsRcv)
        binding.run {
            val context = root.context
            bannerViewsRcv.adapter = bannerViewsAdapter
            bannerViewsRcv.layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL, false
            )
            bannerViewsRcv.overScrollMode = RecyclerView.OVER_SCROLL_NEVER

            val decorator = PageIndicatorDecorator().apply {
                circleRadius = 4.0f
                circlePadding = 8.0f
                circleBottomOffset = 4.0f
                colorNormal = root.context.getColor(R.color.background_light)
                colorSelected = root.context.getColor(R.color.white)
                horizontalAlignment = 0.55f
            }
            // Rebinding the same holder would otherwise stack another indicator on the list.
            if (bannerViewsRcv.itemDecorationCount == 0) bannerViewsRcv.addItemDecoration(decorator)

            // Cancels the timer from an earlier bind, so each holder runs only one timer.
            disp.clear()

            // Auto-advance to the next banner every five seconds
            Observable.just(0)
                .delay(
                    fiveSecDelay, TimeUnit.MILLISECONDS
                )
                .doOnNext {
                    // delay emits off the main thread, so post moves the scroll onto the view's
                    // thread. repeat subscribes again after each emission, which gives one tick
                    // every five seconds.
                    bannerViewsRcv.post { slideToNextBanner() }
                }
                .repeat().subscribe().addTo(disp)

            binding.bannerViewsRcv.addOnScrollListener(scrollListener)
        }
    }

    // Stops the auto-advance once the user starts dragging
    private val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                // Auto-advance does not resume after the drag; only a new bind starts the timer
                // again.
                disp.clear()
            }
        }
    }

    private fun slideToNextBanner() {
        val lm = binding.bannerViewsRcv.layoutManager as LinearLayoutManager
        val firstVisiblePosition = lm.findFirstVisibleItemPosition()
        // With three slides, a first visible position of 1 scrolls to 2, and a first visible
        // position of 2 wraps back to 0.
        if (firstVisiblePosition < bannerViewsAdapter.itemCount - 1) {
            binding.bannerViewsRcv.smoothScrollToPosition(firstVisiblePosition + 1)
        } else {
            binding.bannerViewsRcv.smoothScrollToPosition(0)
        }
    }
}

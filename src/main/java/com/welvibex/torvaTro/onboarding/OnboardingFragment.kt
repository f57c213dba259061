/*
 * Shows one onboarding page. It reads the screen, its 1-based position and the page count from the
 * arguments that newInstance sets. It loads the image with Glide, as a GIF when the URL is one,
 * and looks up the title and description text through Sydalio. The position decides which of the
 * Back, Next and Start buttons are visible. Their clicks go to the hosting activity, which must be
 * an OnboardingActivity for the casts to succeed.
 */
package com.welvibex.torvaTro.onboarding

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.sydalio.android.Sydalio
import com.bumptech.glide.Glide
import com.welvibex.torvaTro.BaseFragment
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.base.model.network.OnboardingScreen
import com.welvibex.torvaTro.utils.isGif
import com.welvibex.torvaTro.utils.setTintImg
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentOnboardingBinding

class OnboardingFragment : BaseFragment<FragmentOnboardingBinding>(FragmentOnboardingBinding::inflate) {

    /**
     * These lazy reads force non-null arguments, so the fragment must be built through newInstance
     * or the first access throws.
     */
    private val screen by lazy { arguments?.getParcelable<OnboardingScreen>(EXTRA_SCREEN)!! }
    private val count by lazy { arguments?.getInt(EXTRA_COUNT)!! }
    private val position by lazy { arguments?.getInt(EXTRA_POSITION)!! }

    companion object {
        private const val EXTRA_SCREEN = "screen"
        private const val EXTRA_POSITION = "position"
        private const val EXTRA_COUNT = "count"
        /**
         * The position is 1-based, so the first of three screens gets position 1 and count 3,
         * which the page indicator shows as "1/3".
         */
        fun newInstance(screen: OnboardingScreen, position: Int, count: Int) =
                OnboardingFragment().apply {
                    arguments = Bundle()
                    arguments?.putParcelable(EXTRA_SCREEN, screen)
                    arguments?.putInt(EXTRA_POSITION, position)
                    arguments?.putInt(EXTRA_COUNT, count)
                }
    }

    override fun getViewId() = R.layout.fragment_onboarding

    override val screenName get() = AnalyticConstants.Page.PAGE_ONBOARDING

    override val screenCategory1 get() = AnalyticConstants.PageCategory1.HomePage

    override val screenCategory2 get() = AnalyticConstants.PageCategory2.UNDEFINED

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initScreen()
    }

    private fun initScreen() {
        binding.btnBack.setTintImg(R.drawable.ic_back, R.color.dark_sky_blue)
        binding.btnNext.setTintImg(R.drawable.icon_forward, R.color.dark_sky_blue)
        // The picture view is hidden when the image or its URL is null or empty.
        binding.ivPicture.setVisible(!TextUtils.isEmpty(screen.image?.url))

        binding.pageIndicator.text = "$position/$count"
        // The empty check runs first, so the !! and isGif only see a non-empty URL, and GIFs are
        // loaded with asGif so they animate.
        if (!TextUtils.isEmpty(screen.image?.url) && screen.image?.url!!.isGif()) {
            Glide.with(this)
                .asGif()
                .load(screen.image?.url)
                .into(binding.ivPicture)
        } else {
            Glide.with(this)
                .load(screen.image?.url)
                .into(binding.ivPicture)
        }
        // screen.title and screen.description are passed as Sydalio lookup keys with an empty
        // default.
        binding.txtTitle.text = Sydalio.getString(screen.title, "")
        binding.txtDescription.text = Sydalio.getString(screen.description, "")
        // For page 1 of 3, Back and Start are hidden and Next is shown. On page 3 of 3, Start
        // replaces Next, so only one forward button is visible.
        binding.btnBack.setVisible(position > 1)
        binding.btnNext.setVisible(position != count)
        binding.btnStart.setVisible(position == count)

        binding.btnBack.setOnClickListener {
            (activity as OnboardingActivity).prev()
        }
        binding.btnNext.setOnClickListener {
            (activity as OnboardingActivity).next()
        }
        // Start makes the same next() call as Next.
        binding.btnStart.setOnClickListener {
            (activity as OnboardingActivity).next()
        }
    }

    override fun keyBucket(): String? {
        return null
    }
}

/*
 * Shows the rewards "earn more points" steps inside the base toolbar layout, and numbers them by
 * which options the hosting MyRewardActivity turns on. onViewCreated inflates the step layout into
 * the toolbar's content container. It then calls setFragmentData to fill in the title and step
 * labels, and initViewClickEvents to wire the taps. Each tap logs through trackEvent and
 * Analytics55, then either asks MyRewardActivity to open a screen or pops the parent back stack.
 * The lazily read "from view all" argument decides how deep that pop goes.
 */
package com.welvibex.torvaTro.prm.reward.rewardsGiftShop.view

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.prm.reward.MyRewardActivity
import com.welvibex.torvaTro.prm.reward.rewardsGiftShop.RewardsStatsModel
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentBaseToolbarBinding
import com.welvibex.qrcode.tocase.databinding.RewardsEarnMorePointsItemsBinding

class EarnMorePointsFragment : BaseToolbarFragment() {

    /**
     * Assigned in onViewCreated; because it is lateinit, reading it before then throws.
     */
    private lateinit var fragmentBinding: RewardsEarnMorePointsItemsBinding

    /**
     * This is null when the fragment has no arguments, and getBoolean gives false when the key is
     * missing. It is only ever compared with true, so null and false behave the same.
     */
    private val mIsFromViewAllItems: Boolean? by lazy {

        arguments?.getBoolean(IS_FROM_VIEW_ALL)

    }

    override val screenName: AnalyticConstants.Page
        get() = AnalyticConstants.Page.REWARDS_EARN_POINTS

    override val screenCategory1: AnalyticConstants.PageCategory1
        get() = AnalyticConstants.PageCategory1.PartnerPrograms

    override val screenCategory2: AnalyticConstants.PageCategory2
        get() = AnalyticConstants.PageCategory2.UNDEFINED

    override fun getContentViewId(): Int = R.layout.rewards_earn_more_points_items

    override fun keyBucket(): String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inflated into the toolbar layout's content container and attached there.
        fragmentBinding =
            RewardsEarnMorePointsItemsBinding.inflate(
                layoutInflater,
                binding.content as ViewGroup,
                true
            )
        // Both calls read fragmentBinding, so they must stay after the assignment above.
        setFragmentData()
        initViewClickEvents()
    }

    private fun setFragmentData() {
        val title: String =
            getString(R.string.giftshop_earn_more_points_title)
        setTitle(title)
        // Step labels count up only over the sections that are shown. With both flags on, the
        // labels read 1, 2 and 3. With only upload invoice on, the invoice step reads 1 and the
        // last step reads 2.
        var stepNumber = 1
        // The host must be a MyRewardActivity, or this cast throws ClassCastException.
        if ((activity as MyRewardActivity).giftShopEligibleProduct) {
            fragmentBinding.tvStepNumberOne.setText(getString(R.string.giftshop_earn_more_points_step_label) + " 1:")
            fragmentBinding.relativeLayoutEligibleProduct.setVisible(true)
            stepNumber++
        }
        if ((activity as MyRewardActivity).giftShopUploadInvoice) {
            fragmentBinding.tvStepNumberTwo.setText(
                (getString(R.string.giftshop_earn_more_points_step_label) +
                        " " + stepNumber) + ":"
            )
            fragmentBinding.relativeLayoutUploadInvoice.setVisible(true)
            stepNumber++
        }

        // The last step is always shown and takes the next free number, whatever was shown above
        // it.
        fragmentBinding.tvStepNumberThree.setText(
            (getString(R.string.giftshop_earn_more_points_step_label) +
                    " " + stepNumber) + ":"
        )
        fragmentBinding.tvBackToCatalogue.setVisibility(View.GONE)
        // The up button logs a back event before handing off to the activity's back handling.
        setDisplayHomeAsUpEnabled {
            trackEvent(
                eventCategory = AnalyticConstants.Category.EARN_MORE_POINTS,
                eventAction = AnalyticConstants.Action.BACK
            )
            activity?.onBackPressed()
        }
    }

    private fun initViewClickEvents() {
        fragmentBinding.tvProducts.setOnClickListener {
            trackEvent(
                eventCategory = AnalyticConstants.Category.REWARDS_ELIGIBLE_PRODUCT,
                eventAction = AnalyticConstants.Action.REWARDS_GIFT_VIEW
            )
            Analytics55.logEvent(A55Event.RewardsEligibleProductClick())
            (getActivity() as MyRewardActivity).showEligibleProducts(true)
        }

        fragmentBinding.tvProductsTwoInvoice.setOnClickListener {
            trackEvent(
                eventCategory = AnalyticConstants.Category.REWARDS_UPLOAD_INVOICE,
                eventAction = AnalyticConstants.Action.REWARDS_GIFT_VIEW
            )

            Analytics55.logEvent(A55Event.RewardsInvoiceUploadClick())
            (getActivity() as MyRewardActivity).showUploadInvoice(true)
        }

        fragmentBinding.tvProductsThreeRedeem.setOnClickListener {
            trackEvent(
                eventCategory = AnalyticConstants.Category.REWARDS_BROWSE_CATALOGUE,
                eventAction = AnalyticConstants.Action.REWARDS_GIFT_VIEW
            )
            // The pop below counts its target entry from the top of the parent back stack. With 5
            // entries, coming from view all targets index 2 and pops 3 entries; otherwise it
            // targets index 3 and pops 2. A stack shorter than the offset makes
            // getBackStackEntryAt throw.
            Analytics55.logEvent(A55Event.RewardsGiftShopClick())
            // Navigate back to the gift shop; one more entry to pop when opened from "view all"
            parentFragmentManager.popBackStack(
                getParentFragmentManager()
                    .getBackStackEntryAt(getParentFragmentManager().getBackStackEntryCount() - if (mIsFromViewAllItems == true) 3 else 2)
                    .id, FragmentManager.POP_BACK_STACK_INCLUSIVE
            )

        }

        fragmentBinding.tvBackToCatalogue.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    companion object {

        private const val IS_FROM_VIEW_ALL = "from_view_all"
        private const val PROFILE = "profile"
        /**
         * Only non-null values are written, so a null fromViewAllItems leaves the key absent and
         * mIsFromViewAllItems reads false.
         */
        fun newInstance(
            profile: RewardsStatsModel?,
            fromViewAllItems: Boolean?
        ): EarnMorePointsFragment {
            val fragment = EarnMorePointsFragment()
            val args = Bundle()
            if (profile != null)
                args.putParcelable(PROFILE, profile)

            if (fromViewAllItems != null)
                args.putBoolean(IS_FROM_VIEW_ALL, fromViewAllItems)

            fragment.setArguments(args)
            return fragment
        }
    }


}

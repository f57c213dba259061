/*
 * Shows one digital gift card from fragment arguments, lets the user pick a quantity, and enables
 * redeeming only while the profile's current points cover the total. The arguments are read lazily
 * from the bundle built by newInstance. onViewCreated first inflates the layout, then seeds the
 * counter, fills the static labels, wires clicks and finally starts observing the view model. Each
 * counter change goes to the view model; its quantity observer recomputes the total, pushes it
 * back as the unit price, toggles the warning and button, and writes the quantity into the gift
 * object that is later forwarded for redemption.
 */
package com.welvibex.torvaTro.prm.reward.rewardsGiftShop.view

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.base.model.GiftsDto
import com.welvibex.torvaTro.base.model.RewardProfile
import com.welvibex.torvaTro.prm.reward.MyRewardActivity
import com.welvibex.torvaTro.prm.reward.rewardsGiftShop.RewardsStatsModel
import com.welvibex.torvaTro.prm.reward.rewardsGiftShop.viewModels.DigGiftViewModel
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.torvaTro.utils.loadImage
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.toRewardPointsString
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.VirtualGiftcardLayoutBinding
import com.brinorio.qrcode.tocase.base.utils.observeWith
import org.json.JSONObject

class DigGiftDetailsFragment : BaseToolbarFragment() {

    private lateinit var fragmentBinding: VirtualGiftcardLayoutBinding
    private var mIsQtyCorrect = false
    /**
     * Null when the argument is missing, because newInstance stores only non-null values; the
     * quantity observer also mutates this same object.
     */
    private val mGiftDetails by lazy { arguments?.getParcelable<GiftsDto?>(VIRTUAL_GIFT_DATA)  }
    private val mProfile by lazy { arguments?.getParcelable<RewardsStatsModel?>(PROFILE)  }
    /**
     * Forwarded to the discover-rewards screen under the PROFILE key when the earn-points link is
     * tapped.
     */
    private val mRewardProfile by lazy { arguments?.getParcelable<RewardProfile?>(REWARD_PROFILE)  }
    private val mProductCategoryName by lazy { arguments?.getString(PRODUCT_CATEGORY_NAME) }
    /**
     * Bundle.getBoolean yields false for a missing key, so this is null only when the fragment has
     * no arguments at all.
     */
    private val mIsFromViewAllItems by lazy { arguments?.getBoolean(IS_FROM_VIEW_ALL) }
    /**
     * Shared by both click handlers; each click overwrites the same three keys, so the serialized
     * label always reflects the latest values.
     */
    private val mAnalyticLabelJsonOb   = JSONObject()
    private val mViewModel : DigGiftViewModel by viewModels()


    override val screenName: AnalyticConstants.Page
        get() = AnalyticConstants.Page.REWARDS_PRODUCTS
    override val screenCategory1: AnalyticConstants.PageCategory1
        get() = AnalyticConstants.PageCategory1.PartnerPrograms
    override val screenCategory2: AnalyticConstants.PageCategory2
        get() = AnalyticConstants.PageCategory2.UNDEFINED
    override fun keyBucket(): String? = null
    override fun getContentViewId() = R.layout.virtual_giftcard_layout

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The gift card layout is inflated straight into the toolbar layout's content container
        // (attach is true), so the inflated root is already in the hierarchy.
        fragmentBinding = binding.run {
            VirtualGiftcardLayoutBinding.inflate(
                layoutInflater,
                this@run.content,
                true,
            )
        }
        // The counter is seeded here, before initViewClickEvents registers its change listener.
        formatQuantityCounter()
        setFragmentData()
        initViewClickEvents()
        // Observers are attached last, so any emitted unit price replaces the static point text
        // written by setFragmentData.
        setUpLiveData()
        fragmentBinding.root.applyEdgeToEdgeInsetsCompat(false, bottom = true)
    }

    private fun setUpLiveData() {
        // The balance comes from the current overall points truncated to Int, or 0 when absent.
        // Example: gift 500 points, quantity 3, balance 1200 gives a total of 1500 and a shortfall
        // of 300, so the warning shows 300 and the button is disabled.
        mViewModel.quantity.observeWith(this) { quantity ->
            val points = mProfile?.overallPoints?.current?.toInt()?: 0
            if (mGiftDetails?.points != null){
                // The total for the chosen quantity, not the per-item price, is passed as the unit
                // price and drives the point label.
                mViewModel.updateUnitPrice(mGiftDetails?.points!! * quantity)
                if (mGiftDetails?.points!! * quantity > points) {
                    mIsQtyCorrect = false
                    fragmentBinding.warningInsufficientBalance.root.setVisible(true)
                    fragmentBinding.btnRedeemNowDigitalVoucher.apply {
                        this.isEnabled = false
                        this.isClickable = false
                        this.alpha = 0.4f
                    }
                    fragmentBinding.warningInsufficientBalance.tvNotEnoughPoints.text =
                        getSydalioString(R.string.giftshop_redeem_item_quantity_warning,"points",
                            ((mGiftDetails?.points!! *quantity) - points.toDouble()).toRewardPointsString().trim().toString())
                } else {
                    fragmentBinding.warningInsufficientBalance.root.setVisible(false)
                    fragmentBinding.btnRedeemNowDigitalVoucher.apply {
                        this.isEnabled = true
                        this.isClickable = true
                        this.alpha = 1.0f
                    }
                }
                // A zero quantity is not written back, so the gift keeps its last non-zero count.
                if (quantity != 0){
                    mGiftDetails?.quantity = quantity
                }
            } else {
                hidePoints()
            }
            // Runs after either branch, so Edenred users see no points on grouped items even when
            // a price is known.
            edenredPointVisibility()
        }

        mViewModel.unitPrice.observeWith(this) { unitPrice ->
            fragmentBinding.tvGiftCardPoint.text =
                "${unitPrice.toDouble().toRewardPointsString().trim()} ${getString(R.string.giftshop_rewards_points)}"
        }

    }

    private fun initViewClickEvents() {
        //Redeem now for digital voucher
        fragmentBinding.btnRedeemNowDigitalVoucher.setOnClickListener {
            mAnalyticLabelJsonOb.put(AnalyticConstants.Label.PRODUCT_NAME.label, mGiftDetails?.name)
            mAnalyticLabelJsonOb.put(AnalyticConstants.Label.TITLE_NAME.label, mProductCategoryName)
            mAnalyticLabelJsonOb.put(AnalyticConstants.Label.CATEGORY_NAME.label,"Digital")
            val a55Analytics = mAnalyticLabelJsonOb.toString()
            trackEvent(
                AnalyticConstants.Category.REWARDS_REDEEM,
                AnalyticConstants.Action.REWARDS_GIFT_VIEW, a55Analytics
            )
            // The analytics event is logged only when a category name exists, which is the same
            // condition as navigation below.
            mProductCategoryName?.let { it -> Analytics55.logEvent(A55Event.RewardsRedeemClick(mGiftDetails?.name.toString(),
                it,"Digital Gift"
                ,mGiftDetails?.id )) }

            // Navigation needs the category name, and the host must be MyRewardActivity because
            // the cast throws otherwise; the gift passed here carries the quantity set by the
            // observer.
            if (mProductCategoryName != null) {
                (activity as MyRewardActivity).startRedeemDigitalFragment(
                    mProfile,
                    mGiftDetails,
                    true,
                    mProductCategoryName!!, mIsFromViewAllItems
                )
            }
        }

        fragmentBinding.numberGiftCardQty.setOnValueChangedListener { quantity->
            mViewModel.updateQuantity(quantity)
        }

        // The earn-points link is hidden only when the activity reports neither eligible products
        // nor invoice upload.
        if (!(activity as MyRewardActivity).giftShopEligibleProduct) {
            if (!(activity as MyRewardActivity).giftShopUploadInvoice) {
                fragmentBinding.tvEarnPoints.setVisible(false)
            }
        }

        fragmentBinding.tvEarnPoints.setOnClickListener {
            mAnalyticLabelJsonOb.put(AnalyticConstants.Label.PRODUCT_NAME.label, mGiftDetails?.name)
            mAnalyticLabelJsonOb.put(AnalyticConstants.Label.TITLE_NAME.label, mProductCategoryName)
            mAnalyticLabelJsonOb.put(AnalyticConstants.Label.CATEGORY_NAME.label,"Digital")

            val a55Analytics = mAnalyticLabelJsonOb.toString()
            trackEvent(
                AnalyticConstants.Category.REWARDS_HOW_TO_EARN_MORE_POINTS,
                AnalyticConstants.Action.REWARDS_GIFT_VIEW, a55Analytics
            )
            mProductCategoryName?.let { it -> Analytics55.logEvent(A55Event.RewardsHowToEarnPointsClick(mGiftDetails?.name.toString(),
                it,"Digital Gift"
                ,mGiftDetails?.id )) }
            // Only the reward profile is handed to the discover-rewards screen.
            val bundle = Bundle()
            bundle.putParcelable(PROFILE,
                mRewardProfile)
            (activity as MyRewardActivity).showDiscoverRewardsScreen(bundle)
        }

    }

    private fun setFragmentData() {
        mGiftDetails?.name?.let { setTitle(it) }
        fragmentBinding.tvGiftTitle.text = mGiftDetails?.name
        fragmentBinding.ivVirtualGiftCard.loadImage(mGiftDetails?.image,
            R.drawable.ic_image_placeholder)
        fragmentBinding.tvGiftCardDescription.text = mGiftDetails?.description

        // A missing price shows as zero here; validateItemPrice then hides this label and the
        // counter.
        val points = mGiftDetails?.points ?: 0.0
        fragmentBinding.tvGiftCardPoint.text =
            "${points.toDouble().toRewardPointsString().trim()} ${getString(R.string.giftshop_rewards_points)}"
        fragmentBinding.tvGiftRange.text =
            "${mGiftDetails?.points?.toDouble()?.toRewardPointsString()?.trim()} ${getString(R.string.giftshop_details_rewards_points)}"

        setDisplayHomeAsUpEnabled {
            activity?.onBackPressed()
        }
        // Checks the single-item price against the balance before the first quantity emission.
        validateItemPrice()

    }

    private fun formatQuantityCounter() {
        // Falls back to one item when the gift carries no quantity.
        val quantity = mGiftDetails?.quantity ?: 1
        fragmentBinding.numberGiftCardQty.disableClickInEditBox()
        fragmentBinding.numberGiftCardQty.setAllowZeros(false)
        fragmentBinding.numberGiftCardQty.changeQuantityBackground(Color.WHITE)
        // Edenred users are fixed to one item with the counter disabled.
        if (user.isEdenredSupported) {
            fragmentBinding.numberGiftCardQty.setText(1)
            fragmentBinding.numberGiftCardQty.isEnabled = false
        } else {
            fragmentBinding.numberGiftCardQty.setText(quantity)
        }
        // Stores the seeded quantity on the gift so that forwarding it works without any counter
        // change.
        mGiftDetails?.quantity = if (user.isEdenredSupported) 1 else quantity
    }

    /**
     * Only disables the button when one unit is unaffordable and never re-enables it; re-enabling
     * happens in the quantity observer. Example: item 800, balance 500 shows a 300-point
     * shortfall. The item points are truncated to Int for the message.
     */
    private fun validateItemPrice() {
        val points = mProfile?.overallPoints?.current?.toInt() ?: 0
        if (mGiftDetails?.points != null){
            if (mGiftDetails?.points!! > points) {
                mIsQtyCorrect = false
                fragmentBinding.warningInsufficientBalance.root.setVisible(true)
                fragmentBinding.btnRedeemNowDigitalVoucher.apply {
                    this.isEnabled = false
                    this.isClickable = false
                    this.alpha = 0.4f
                }
                fragmentBinding.warningInsufficientBalance.tvNotEnoughPoints.text =
                    getSydalioString(R.string.giftshop_need_more_reward_points_warning,"rewardPoints",
                        (mGiftDetails?.points!!.toInt() - points.toDouble()).toRewardPointsString().trim().toString())
            }
        } else {
            hidePoints()
        }
        edenredPointVisibility()
    }

    private fun edenredPointVisibility() {
        // Points are hidden only for Edenred users on gifts that have a non-empty grouped
        // subcategory list.
        if (user.isEdenredSupported && !mGiftDetails?.groupedSubCategoryItem.isNullOrEmpty()){
            hidePoints()
        }
    }

    /**
     * Hides the price, the quantity counter and the range label together; nothing in this class
     * shows them again.
     */
    private fun hidePoints(){
        fragmentBinding.tvGiftCardPoint.setVisible(false)
        fragmentBinding.counterLayout.setVisible(false)
        fragmentBinding.tvGiftRange.setVisible(false)
    }

    companion object {

        private const val PRODUCT_CATEGORY_NAME = "product_category_name"
        private const val PROFILE = "profile"
        private const val REWARD_PROFILE = "reward_profile"
        private const val IS_FROM_VIEW_ALL = "from_view_all"
        private const val VIRTUAL_GIFT_DATA = "gift_data"

        /**
         * Each value is stored only when it is non-null, so the lazy readers get null for the
         * missing ones, or false for the boolean.
         */
        fun newInstance(
            profile: RewardsStatsModel?,
            digitalGiftData: GiftsDto?,
            productCategoryName: String?,
            fromViewAllItems: Boolean?
        ): DigGiftDetailsFragment {
            val fragment = DigGiftDetailsFragment()
            val bundle = Bundle()
            if (profile != null) {
                bundle.putParcelable(PROFILE,
                    profile)
            }
            if (digitalGiftData != null) {
                bundle.putParcelable(VIRTUAL_GIFT_DATA,
                    digitalGiftData)
            }
            if (productCategoryName != null) {
                bundle.putString(PRODUCT_CATEGORY_NAME,
                    productCategoryName)
            }
            if (fromViewAllItems != null) {
                bundle.putBoolean(IS_FROM_VIEW_ALL,
                    fromViewAllItems)
            }
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Creates the fragment with no arguments, so every lazy argument value resolves to null.
         */
        fun newInstance(): DigGiftDetailsFragment {
            return DigGiftDetailsFragment()
        }
    }


}

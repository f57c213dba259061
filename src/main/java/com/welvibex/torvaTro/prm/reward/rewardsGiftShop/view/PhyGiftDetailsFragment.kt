/*
 * Shows one physical reward gift (image, description, unit points and a quantity counter) and lets
 * the user start redeeming it, browse how to earn points, or open a full-screen image preview. All
 * inputs come from the fragment arguments, read lazily once. On view creation the counter is
 * primed, static fields and the single-unit affordability check are filled, then listeners and
 * LiveData observers are wired. Each counter change goes through the view model, whose quantity
 * observer recomputes the total, toggles the not-enough-points warning and redeem button, and
 * pushes the total back through unitPrice for display.
 */
package com.welvibex.torvaTro.prm.reward.rewardsGiftShop.view

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.viewModels
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.base.model.GiftsDto
import com.welvibex.torvaTro.base.model.RewardProfile
import com.welvibex.torvaTro.prm.reward.MyRewardActivity
import com.welvibex.torvaTro.prm.reward.rewardsGiftShop.RewardsStatsModel
import com.welvibex.torvaTro.prm.reward.rewardsGiftShop.viewModels.PhyGiftViewModel
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.torvaTro.utils.loadImage
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.toRewardPointsString
import com.welvibex.torvaTro.widget.TouchImageView
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentMyRewardPhysicalGiftBinding
import com.brinorio.qrcode.tocase.base.utils.observeWith
import org.json.JSONObject

/**
 * Must be hosted by MyRewardActivity; several handlers cast the activity and throw if it is hosted
 * elsewhere.
 */
class PhyGiftDetailsFragment : BaseToolbarFragment() {
    /**
     * Inflated into the base fragment's content container and cleared in onDestroyView, so every
     * use goes through a null-safe call.
     */
    private var fragmentBinding: FragmentMyRewardPhysicalGiftBinding? = null
    /**
     * Kept so that onDestroyView and the toolbar back handler can dismiss an open image preview.
     */
    private var mDialog: AlertDialog? = null

    private val mProfile: RewardsStatsModel? by lazy {
        arguments?.getParcelable(PROFILE)
    }
    private val mRewardProfile: RewardProfile? by lazy {
        arguments?.getParcelable(REWARD_PROFILE)
    }
    private val mGiftData: GiftsDto? by lazy {
        arguments?.getParcelable(GIFT_DATA)
    }
    private val mProductCategoryName: String? by lazy {
        arguments?.getString(PRODUCT_ITEM_NAME)
    }
    /**
     * Null only when there are no arguments; Bundle.getBoolean returns false for a missing key.
     */
    private val mIsFromViewAllItems: Boolean? by lazy {
        arguments?.getBoolean(IS_FROM_VIEW_ALL)
    }
    /**
     * Shared by all three click handlers; each one rewrites the same three keys before
     * serialising, so the label holds the current values.
     */
    private val analyticLabelJsonOb: JSONObject = JSONObject()

    private val mViewModel: PhyGiftViewModel by viewModels()

    override fun getContentViewId(): Int {
        return R.layout.fragment_my_reward_physical_gift
    }

    override fun keyBucket(): String? {
        return null
    }

    override val screenName: AnalyticConstants.Page?
        get() = AnalyticConstants.Page.REWARDS_PRODUCTS

    override val screenCategory1: AnalyticConstants.PageCategory1?
        get() = AnalyticConstants.PageCategory1.PartnerPrograms
    override val screenCategory2: AnalyticConstants.PageCategory2?
        get() = AnalyticConstants.PageCategory2.UNDEFINED
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached to binding.content at once; the later setup steps read views from
        // fragmentBinding and must run after this.
        fragmentBinding = FragmentMyRewardPhysicalGiftBinding.inflate(
            layoutInflater, binding.content, true
        )

        // Runs first so the counter and mGiftData.quantity hold at least 1 before the price checks
        // and observers use them.
        formatQuantityCounter()
        setFragmentData()
        initViewClickEvents()
        // Observers are registered last, so their first callbacks find the views already filled
        // and the listeners attached.
        setUpLiveData()

        binding.root.applyEdgeToEdgeInsetsCompat(
            top = false,
            right = true
        )
    }

    override fun onDestroyView() {
        // The dialog is dismissed before super so it does not outlive the view; the binding is
        // nulled only after super returns.
        mDialog?.dismiss()
        mDialog = null
        super.onDestroyView()
        fragmentBinding = null
    }

    private fun setUpLiveData() {
        // Example: 250 points per unit, quantity 3 and 600 current points give 750, which is more
        // than 600, so the warning shows 150 and the button is disabled and dimmed to 0.4. When
        // the profile is missing the customer has 0 points, so any positive total disables redeem.
        mViewModel.quantity.observeWith(this) { quantity ->
            val customerPoints = mProfile?.overallPoints?.current?.toInt() ?: 0
            mGiftData?.points?.let { it ->
                mViewModel.updateUnitPrice(it * quantity)
                (it * (quantity)).apply {
                    if (this > customerPoints) {
                        fragmentBinding?.let { fragment ->
                            fragment.warningLayout.root.setVisible(true)
                            fragment.btnRedeemNow.isEnabled = false
                            fragment.btnRedeemNow.isClickable = false
                            fragment.btnRedeemNow.alpha = 0.4f
                            fragment.warningLayout.tvNotEnoughPoints.text =
                                getSydalioString(
                                    R.string.giftshop_redeem_item_quantity_warning,
                                    "points",
                                    (this - customerPoints).toDouble().toRewardPointsString().trim()
                                )
                        }
                    } else {
                        fragmentBinding?.let { fragment ->
                            fragment.warningLayout.root.setVisible(false)
                            fragment.btnRedeemNow.isEnabled = true
                            fragment.btnRedeemNow.isClickable = true
                            fragment.btnRedeemNow.alpha = 1.0f
                        }
                    }
                }
                // A zero quantity is never written back, so mGiftData keeps its last positive
                // quantity.
                if (quantity != 0) {
                    mGiftData?.quantity = quantity
                }
            } ?: hidePoints()
            // Runs after the branch above so that its hiding of the point views takes precedence.
            edenredPointVisibility()
        }
        // Fed by updateUnitPrice in the quantity observer; it replaces the single-unit total set
        // in setFragmentData.
        mViewModel.unitPrice.observeWith(this) {
            fragmentBinding?.let { fragment ->
                fragment.tvTotalPoints.text =
                    "${it.toDouble().toRewardPointsString().trim()} ${getString(R.string.giftshop_rewards_points)}"
            }
        }
    }


    private fun initViewClickEvents() {
        // Reads whatever drawable the image view holds at this moment, after setFragmentData asked
        // for the product image.
        val drawable = fragmentBinding?.vpProducts?.drawable
        val placeholderDrawable = context?.getDrawable(R.drawable.ic_image_placeholder)
        // Preview is only offered when a real image replaced the placeholder
        if (drawable?.constantState != placeholderDrawable?.constantState) {
            fragmentBinding?.vpProducts?.setOnClickListener {
                analyticLabelJsonOb.put(AnalyticConstants.Label.PRODUCT_NAME.label, mGiftData?.name)
                analyticLabelJsonOb.put(
                    AnalyticConstants.Label.TITLE_NAME.label,
                    mProductCategoryName
                )
                analyticLabelJsonOb.put(
                    AnalyticConstants.Label.CATEGORY_NAME.label,
                    "Physical Gift"
                )
                val jsonLabelValue = analyticLabelJsonOb.toString()
                trackEvent(
                    AnalyticConstants.Category.REWARDS_PRODUCTS_PICTURE,
                    AnalyticConstants.Action.REWARDS_GIFT_VIEW,
                    jsonLabelValue
                )
                mProductCategoryName?.let {
                    A55Event.RewardsImageOverview(
                        mGiftData?.name.toString(),
                        it,
                        "Physical Gift",
                        mGiftData?.id
                    ).also(Analytics55::logEvent)
                }
                // The click is tracked even when there is no image URL; the preview opens only
                // when there is one.
                if (mGiftData?.image != null) {
                    showImagePreview()
                }
            }
        }
        fragmentBinding?.btnRedeemNow?.setOnClickListener {
            analyticLabelJsonOb.put(AnalyticConstants.Label.PRODUCT_NAME.label, mGiftData?.name)
            analyticLabelJsonOb.put(
                AnalyticConstants.Label.TITLE_NAME.label,
                mProductCategoryName
            )
            analyticLabelJsonOb.put(
                AnalyticConstants.Label.CATEGORY_NAME.label,
                "Physical Gift"
            )
            val jsonLabelValue = analyticLabelJsonOb.toString()
            trackEvent(
                AnalyticConstants.Category.REWARDS_REDEEM,
                AnalyticConstants.Action.REWARDS_GIFT_VIEW,
                jsonLabelValue
            )
            mProductCategoryName?.let {
                A55Event.RewardsRedeemClick(
                    mGiftData?.name.toString(),
                    it,
                    "Physical Gift",
                    mGiftData?.id
                ).also(Analytics55::logEvent)
            }
            // Without a category name nothing is tracked to Analytics55 and no navigation happens.
            mProductCategoryName?.let {
                (activity as MyRewardActivity).startRedeemFragment(
                    mProfile, mGiftData, true, it, mIsFromViewAllItems
                )
            }
        }
        // With the flag on, the plus button is disabled once the value passes 4: at 5 it is
        // disabled, and going back to 4 enables it again. The view model update then triggers the
        // quantity observer.
        fragmentBinding?.inputQtyPhyGiftDetail?.setOnValueChangedListener {
            if (user.isEdenredSupported) {
                fragmentBinding?.inputQtyPhyGiftDetail?.disablePlusBtn(it > 4)
            }
            mViewModel.updateQuantity(it)
        }
        // The earn-points link is hidden only when the activity reports neither eligible products
        // nor invoice upload.
        if (!(activity as MyRewardActivity).giftShopEligibleProduct && !(activity as MyRewardActivity).giftShopUploadInvoice) {
            fragmentBinding?.textViewEarnPoints?.setVisible(false)
        }
        fragmentBinding?.textViewEarnPoints?.setOnClickListener {
            analyticLabelJsonOb.put(AnalyticConstants.Label.PRODUCT_NAME.label, mGiftData?.name)
            analyticLabelJsonOb.put(
                AnalyticConstants.Label.TITLE_NAME.label,
                mProductCategoryName
            )
            analyticLabelJsonOb.put(
                AnalyticConstants.Label.CATEGORY_NAME.label,
                "Physical Gift"
            )
            val jsonLabelValue = analyticLabelJsonOb.toString()
            trackEvent(
                AnalyticConstants.Category.REWARDS_HOW_TO_EARN_MORE_POINTS,
                AnalyticConstants.Action.REWARDS_GIFT_VIEW,
                jsonLabelValue
            )
            mProductCategoryName?.let {
                A55Event.RewardsHowToEarnPointsClick(
                    mGiftData?.name.toString(),
                    it,
                    "Physical Gift",
                    mGiftData?.id
                ).also(Analytics55::logEvent)
            }
            val bundle = Bundle()
            // The discover screen receives mRewardProfile under the same PROFILE key that this
            // fragment uses for its RewardsStatsModel.
            bundle.putParcelable(PROFILE, mRewardProfile)
            (activity as MyRewardActivity).showDiscoverRewardsScreen(bundle)
        }
    }

    private fun showImagePreview() {
        // Each call builds a new full-screen dialog and replaces the mDialog reference.
        val builder = AlertDialog.Builder(
            requireActivity(),
            android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen
        )
        val inflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView: View =
            inflater.inflate(R.layout.rewards_image_preview_layout, null)
        builder.setView(dialogView)
        // Non-cancelable, so back presses and outside taps do not close it; the close icon is the
        // exit provided here.
        builder.setCancelable(false)

        val dialog = builder.create()
        mDialog = dialog
        val mImgVwPreviewList = dialogView.findViewById<View>(R.id.vp_image_preview) as TouchImageView
        val mImgClosedWindow = dialogView.findViewById<View>(R.id.img_closed_window) as AppCompatImageView

        // Shows the placeholder drawable while the image is loading or when it is unavailable.
        mImgVwPreviewList.loadImage(mGiftData?.image, R.drawable.ic_image_placeholder)

        mImgClosedWindow.setOnClickListener {
            mDialog?.dismiss()
        }

        mDialog?.show()
        dialog.setOnCancelListener {
            mDialog?.dismiss()
        }
    }

    companion object {
        private const val GIFT_DATA = "gift_data"
        private const val PRODUCT_ITEM_NAME = "product_name"
        private const val IS_FROM_VIEW_ALL = "from_view_all"
        private const val PROFILE = "profile"
        private const val REWARD_PROFILE = "reward_profile"

        /**
         * Null inputs are left out of the bundle, so the lazy getters read them back as null; the
         * category name is stored even when null. REWARD_PROFILE is not set here.
         */
        fun newInstance(
            profile: RewardsStatsModel?,
            physicalGiftData: GiftsDto?,
            productCategoryName: String?,
            fromViewAllItems: Boolean?
        ): PhyGiftDetailsFragment {
            val fragment = PhyGiftDetailsFragment()
            val args = Bundle()
            profile?.let { args.putParcelable(PROFILE, it) }
            physicalGiftData?.let { args.putParcelable(GIFT_DATA, it) }
            args.putString(PRODUCT_ITEM_NAME, productCategoryName)
            fromViewAllItems?.let { args.putBoolean(IS_FROM_VIEW_ALL, it) }
            fragment.arguments = args
            return fragment
        }

        /**
         * Has no arguments, so every lazy value is null: the title falls back to the catalog
         * title, the quantity starts at 1 and the point views are hidden.
         */
        fun newInstance(): PhyGiftDetailsFragment {
            return PhyGiftDetailsFragment()
        }
    }

    private fun setFragmentData() {
        val toolbarTitle = mGiftData?.name ?: getString(R.string.giftshop_catalog_title)
        setTitle(toolbarTitle)
        // Dismisses any open preview before leaving, so no dialog stays tied to the closing
        // screen.
        setDisplayHomeAsUpEnabled {
            trackEvent(
                AnalyticConstants.Category.PHYSICAL_GIFT_DATA,
                AnalyticConstants.Action.BACK
            )
            mDialog?.dismiss()
            activity?.onBackPressed()
        }
        validateItemPrice()
        fragmentBinding?.vpProducts?.loadImage(mGiftData?.image, R.drawable.ic_image_placeholder)
        fragmentBinding?.tvPhyDescription?.text = mGiftData?.description
        fragmentBinding?.textViewProductTitle?.text = mGiftData?.name
        val pointString = mGiftData?.points?.toDouble()?.toRewardPointsString()?.trim()
        fragmentBinding?.tvProductRange?.text = "$pointString ${
            getString(R.string.giftshop_details_rewards_points)
        }"
        // A starting total for one unit; the unitPrice observer overwrites it with points times
        // quantity.
        val total = mGiftData?.points?.toDouble()?.toRewardPointsString()?.trim()
        fragmentBinding?.tvTotalPoints?.text = "$total ${
            getString(R.string.giftshop_rewards_points)
        }"
    }

    private fun formatQuantityCounter() {
        // Defaults to 1 when the gift has no quantity; zeros are disallowed, so the counter cannot
        // go below 1.
        val quantity = mGiftData?.quantity ?: 1
        fragmentBinding?.let { fragment ->
            fragment.inputQtyPhyGiftDetail.disableClickInEditBox()
            fragment.inputQtyPhyGiftDetail.setAllowZeros(false)
            fragment.inputQtyPhyGiftDetail.changeQuantityBackground(Color.WHITE)
            fragment.inputQtyPhyGiftDetail.setText(quantity)
        }
        // Stored back so that later readers of mGiftData.quantity see the value shown in the
        // counter.
        mGiftData?.quantity = quantity
    }

    private fun validateItemPrice() {
        // Checks one unit only and uses a different warning text from the per-quantity check. It
        // never clears the warning; the quantity observer handles that once quantity is emitted.
        val customerPoints = mProfile?.overallPoints?.current?.toInt() ?: 0
        mGiftData?.points?.let {
            if (it > customerPoints) {
                fragmentBinding?.let { fragment ->
                    fragment.warningLayout.root.setVisible(true)
                    fragment.btnRedeemNow.isEnabled = false
                    fragment.btnRedeemNow.isClickable = false
                    fragment.btnRedeemNow.alpha = 0.4f
                    fragment.warningLayout.tvNotEnoughPoints.text =
                        getSydalioString(
                            R.string.giftshop_need_more_reward_points_warning,
                            "rewardPoints",
                            (it - customerPoints).toDouble().toRewardPointsString().trim()
                        )
                }
            }
        } ?: hidePoints()
        edenredPointVisibility()
    }

    private fun edenredPointVisibility() {
        val edenredEnabled = user.isEdenredSupported
        // Hides the point views only when the user flag is set and the gift has at least one
        // grouped sub-category item; a null or empty list leaves them as they are.
        if (edenredEnabled && mGiftData?.groupedSubCategoryItem?.isNotEmpty() == true) {
            hidePoints()
        }
    }

    private fun hidePoints() {
        // Only the total, the counter and the unit-price text are hidden; the warning and the
        // redeem button keep their state.
        fragmentBinding?.apply {
            tvTotalPoints.setVisible(false)
            counterLayout.setVisible(false)
            tvProductRange.setVisible(false)
        }
    }


}

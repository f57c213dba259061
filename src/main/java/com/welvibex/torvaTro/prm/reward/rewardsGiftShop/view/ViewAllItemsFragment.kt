package com.welvibex.torvaTro.prm.reward.rewardsGiftShop.view

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory1.PartnerPrograms
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory2.UNDEFINED
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.base.model.GiftsDto
import com.welvibex.torvaTro.prm.reward.MyRewardActivity
import com.welvibex.torvaTro.prm.reward.rewardsGiftShop.RewardsStatsModel
import com.welvibex.torvaTro.prm.reward.rewardsGiftShop.adapters.ViewAllItemsAdapter
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.AllRewardsItemsRecyclerviewBinding

import org.json.JSONObject

class ViewAllItemsFragment : BaseToolbarFragment() {

    /**
     * Read once, on first access, from the arguments set in newInstance. It is null when no gift
     * list was passed.
     */
    private val mGiftList: ArrayList<GiftsDto>? by lazy {
        arguments?.run {
            // API 33 added the typed overload. Older releases only have the untyped call.
            if (Build.VERSION.SDK_INT >= 33) getParcelableArrayList(
                    GIFT_DATA,
                    GiftsDto::class.java
            ) else getParcelableArrayList<GiftsDto>(GIFT_DATA)
        }
    }

    private val mProductCategoryName: String? by lazy {
        arguments?.run {
            getString(PRODUCT_CATEGORY)
        }
    }
    /**
     * One object is reused for every click. Each put replaces the previous click's value for the
     * same key. Putting a null category name removes that key.
     */
    private val analyticLabelJsonOb = JSONObject()
    private val mProfile: RewardsStatsModel? by lazy {
        arguments?.run {
            // On older releases the value is cast with as?, so a value of another type reads as
            // null.
            if (Build.VERSION.SDK_INT >= 33) getParcelable(
                    PROFILE,
                    RewardsStatsModel::class.java
            ) else getParcelable<Parcelable>(PROFILE) as? RewardsStatsModel
        }
    }

    override val screenName: AnalyticConstants.Page?
        get() = AnalyticConstants.Page.REWARDS_ITEM_CATEGORY

    override val screenCategory1: AnalyticConstants.PageCategory1
        get() = PartnerPrograms

    override val screenCategory2: AnalyticConstants.PageCategory2?
        get() = UNDEFINED

    private lateinit var fragmentBinding: AllRewardsItemsRecyclerviewBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appComponent()?.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached to the base layout's content container, so it needs the view that
        // super.onViewCreated has already set up.
        fragmentBinding = AllRewardsItemsRecyclerviewBinding.inflate(
                layoutInflater,
                binding.content,
                true
        )

        // An empty category name falls back to the generic rewards title.
        if (mProductCategoryName.isNullOrEmpty().not()) {

            setTitle(when (mProductCategoryName) {
                "Digital Gifts" -> if (user.isEdenredSupported) {
                    getSydalioString(R.string.giftshop_digital_gifts)
                } else {
                    // This cannot be null here, because the isNullOrEmpty check above passed.
                    mProductCategoryName!!
                }

                else -> {
                    mProductCategoryName!!
                }
            })
        } else {
            setTitle(R.string.my_rewards_title)

        }
        setDisplayHomeAsUpEnabled {
            trackEvent(Category.REWARDS, Action.BACK)
            activity?.onBackPressed()
        }
        // Without a gift list, no layout manager or adapter is set, so the grid stays empty.
        mGiftList?.let { giftList ->
            val adapter = ViewAllItemsAdapter(requireActivity(), giftList)
            // Two columns.
            fragmentBinding.rcViewAllItem.layoutManager = GridLayoutManager(activity, 2)
            fragmentBinding.rcViewAllItem.adapter = adapter
            adapter.viewAllItemClickListener = { giftsDto: GiftsDto ->

                when (giftsDto.category) {
                    "Digital Gift" -> {
                        // The same three label keys are written on every click, so the JSON sent
                        // holds only this item's values.
                        analyticLabelJsonOb.put(
                                AnalyticConstants.Label.PRODUCT_NAME.label,
                                giftsDto.name
                        )
                        analyticLabelJsonOb.put(
                                AnalyticConstants.Label.TITLE_NAME.label,
                                mProductCategoryName
                        )
                        analyticLabelJsonOb.put(AnalyticConstants.Label.CATEGORY_NAME.label, "Digital")
                        val activityStat = analyticLabelJsonOb.toString()
                        trackEvent(
                                Category.REWARDS_PRODUCTS_CATEGORY,
                                Action.REWARDS_GIFT_VIEW,
                                activityStat
                        )
                        // A digital gift detail opens only when a category name is present. The
                        // physical branch below opens its detail even when the name is null.
                        mProductCategoryName?.let {
                            (activity as MyRewardActivity).startRewardsDigitalGiftDetailFrag(
                                    mProfile,
                                    giftsDto,
                                    true,
                                    it,
                                    true
                            )
                        }
                        // The category name is needed as the event category, so nothing is logged
                        // without it.
                        mProductCategoryName?.let {
                            Analytics55.logEvent(
                                A55Event.RewardsSpecificItemClick(
                                    productName = giftsDto.name.toString(),
                                    titleName = it,
                                    itemCategory = "Digital Gift",
                                    rewardId = giftsDto.id,
                                )
                            )
                        }
                    }

                    else -> {
                        analyticLabelJsonOb.put(
                                AnalyticConstants.Label.PRODUCT_NAME.label,
                                giftsDto.name
                        )
                        analyticLabelJsonOb.put(
                                AnalyticConstants.Label.TITLE_NAME.label,
                                mProductCategoryName
                        )
                        analyticLabelJsonOb.put(
                                AnalyticConstants.Label.CATEGORY_NAME.label,
                                "Physical Gift"
                        )
                        val activityStat = analyticLabelJsonOb.toString()
                        trackEvent(
                                Category.REWARDS_PRODUCTS_CATEGORY,
                                Action.REWARDS_GIFT_VIEW,
                                activityStat
                        )
                        mProductCategoryName?.let {
                            Analytics55.logEvent(
                                A55Event.RewardsSpecificItemClick(
                                    productName = giftsDto.name.toString(),
                                    titleName = it,
                                    itemCategory = "Physical Gift",
                                    rewardId = giftsDto.id,
                                )
                            )
                        }
                        (activity as MyRewardActivity).startRewardsPhyGiftDetailFrag(
                                mProfile,
                                giftsDto,
                                true,
                                mProductCategoryName, true
                        )
                    }
                }

            }
        }
        // Insets are applied only at the bottom of the base root view.
        binding.root.applyEdgeToEdgeInsetsCompat(false, applyBottom = true)
    }

    override fun getContentViewId(): Int = R.layout.activity_viewall_rewards_product

    override fun keyBucket(): String? = null

    companion object {


        private const val GIFT_DATA = "gifts"
        private const val PRODUCT_CATEGORY = "product_category_name"
        private const val PROFILE = "profile"
        fun newInstance(
                profile: RewardsStatsModel?, giftData: ArrayList<GiftsDto>?,
                productCategoryName: String
        ) = ViewAllItemsFragment().apply {
            val args = Bundle()
            // A null profile or gift list leaves its key out of the bundle, so the matching lazy
            // property reads null.
            profile?.run {
                args.putParcelable(PROFILE, profile)
            }
            giftData?.run {
                args.putParcelableArrayList(GIFT_DATA, giftData)
            }
            // The category name is always stored, because the parameter is non-null.
            args.putString(PRODUCT_CATEGORY, productCategoryName)
            arguments = args

        }

    }
}

/*
 * Shows the rewards gift shop: it asks CatalogueViewModel for the catalogue, watches its loader
 * and combined state LiveData, and shows either an empty message, an error with retry, or a points
 * header above a vertical list fed to FullPageCatalogueAdapter. When the user's isEdenredSupported
 * flag is set, each gift first gets the list of gifts that share its sub-category. While resumed,
 * it puts a callback in RewardsUtil that reloads the catalogue after an order is placed, and
 * removes it on destroy only if it is still its own. Arguments carry an optional reward profile
 * and an onboarding flag that changes back navigation.
 */
package com.welvibex.torvaTro.prm.reward.rewardsGiftShop.view

import android.graphics.Typeface
import android.icu.text.SimpleDateFormat
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.base.model.CatalogueLiveDataState
import com.welvibex.torvaTro.base.model.GiftCategoryDto
import com.welvibex.torvaTro.base.model.RewardProfile
import com.welvibex.torvaTro.base.model.SubCategoryDto
import com.welvibex.torvaTro.prm.reward.MyRewardActivity
import com.welvibex.torvaTro.prm.reward.RewardsUtil
import com.welvibex.torvaTro.prm.reward.rewardsGiftShop.RewardsStatsModel
import com.welvibex.torvaTro.prm.reward.rewardsGiftShop.adapters.FullPageCatalogueAdapter
import com.welvibex.torvaTro.prm.reward.rewardsGiftShop.viewModels.CatalogueViewModel
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.toRewardPointsString
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ActivityHomeRewardsBinding
import com.brinorio.qrcode.tocase.base.utils.observeWith
import com.se.module.sesearch.core.utils.extensions.show
import java.util.Locale

class GiftShopHomeFragment : BaseToolbarFragment() {

    /**
     * Its mLoader value drives the progress bar, and its fetchData feeds combinedLiveData.
     */
    private val mViewModel: CatalogueViewModel by viewModels()

    /**
     * Created on the first successful load and reused on every reload after that.
     */
    private var mRewardsCatalogueAdapter: FullPageCatalogueAdapter? = null

    /**
     * Set in onViewCreated, so reading it before then throws for an uninitialized lateinit.
     */
    private lateinit var fragmentBinding: ActivityHomeRewardsBinding

    private val formatter = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    /**
     * The parser reads expiry dates given year-month-day, and the formatter writes them out
     * day/month/year for the header.
     */
    private val parser = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    private var rewardProfile: RewardProfile? = null
    /**
     * Holds the same lambda this fragment put into RewardsUtil, so onDestroy can compare by
     * identity.
     */
    private var placedListener: Any? = null

    /**
     * Null when there are no arguments, and false when the Bundle lacks the key, because
     * getBoolean then returns its default.
     */
    private val mIsFromOnBoardingGames : Boolean? by lazy {
        arguments?.getBoolean(IS_FROM_ON_BOARDING)
    }


    override fun getContentViewId() = R.layout.activity_home_rewards

    override fun keyBucket(): String? = null

    override val screenName get() = AnalyticConstants.Page.REWARDS_GIFT_SHOP

    override val screenCategory1 get() = AnalyticConstants.PageCategory1.PartnerPrograms

    override val screenCategory2 get() = AnalyticConstants.PageCategory2.UNDEFINED

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays null when newInstance was given no profile, since the key is then never put.
        rewardProfile = arguments?.getParcelable(PROFILE)
        appComponent()?.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Inflated into the base toolbar layout's content container and attached to it.
        val bindingLocal =
            ActivityHomeRewardsBinding.inflate(layoutInflater, binding.content, true)
        fragmentBinding = bindingLocal
        init()
        setUpLiveData()
        setTitle(R.string.giftshop_my_rewards_label)
        setDisplayHomeAsUpEnabled {
            trackEvent(AnalyticConstants.Category.REWARDS, AnalyticConstants.Action.BACK)
            // Only an explicit true opens the survey on the host activity; null or false falls
            // back to a normal back press.
            if(mIsFromOnBoardingGames == true) myRewardActivity().showCompleteSurvey(true)
            else activity?.onBackPressed()
        }
        fragmentBinding.root.applyEdgeToEdgeInsetsCompat(top = false, bottom = true)
    }


    override fun onResume() {
        super.onResume()
        // Set again on every resume, replacing any listener set by another screen; it shows the
        // loader and fetches again.
        RewardsUtil.orderPlacedListener = {
            updateLoading(true)
            mViewModel.fetchData()
        }
        placedListener = RewardsUtil.orderPlacedListener
    }

    override fun onDestroy() {
        // The identity check keeps a listener set later by another screen from being cleared.
        if (RewardsUtil.orderPlacedListener === placedListener) RewardsUtil.orderPlacedListener = null
        placedListener = null
        super.onDestroy()
    }


    private fun init() {
        updateLoading(true)
        mViewModel.fetchData()
    }

    private fun updateLoading(value: Boolean) {
        // LiveData values set this way must be written on the main thread.
        mViewModel.mLoader.value = value
    }


    private fun setUpLiveData() {
        mViewModel.mLoader.observeWith { fragmentBinding.homeRewardsFragProgress.setVisible(it) }
        mViewModel.combinedLiveData.observeWith(this) {
            // The loader shows only while the state is Loading, so Error and Success both hide it.
            updateLoading(it is CatalogueLiveDataState.Loading)
            if (it is CatalogueLiveDataState.Error) {
                showError(it.error) { mViewModel.fetchData() }
            } else if (it is CatalogueLiveDataState.Success) {
                val data = it.data
                // A null gift list and an empty one both lead to the empty-content view.
                data?.gifts.let { giftList ->
                    if (giftList == null || giftList.isEmpty()) {
                        fragmentBinding.verticalRv.gone()
                        fragmentBinding.rewardsPointsView.gone()
                        fragmentBinding.emptyGiftTextMessage.text = getSydalioString(R.string.No_content_to_show)
                        fragmentBinding.emptyGiftView.show()
                    } else {
                        fragmentBinding.emptyGiftView.gone()
                        fragmentBinding.verticalRv.show()
                        fragmentBinding.rewardsPointsView.show()
                        // Each gift gets the gifts of its sub-category, with itself listed first
                        val gifts = if (user.isEdenredSupported) {
                            // Each category must have a non-null gifts list here. Example: gifts A
                            // and B in sub-category X and C in Y give A the list [A, B], B the
                            // list [B, A], and C the list [C]. The stable descending sort on the
                            // name match puts the current gift first and keeps the others in their
                            // order.
                            giftList.map { category ->
                                val categoryGifts = category.gifts!!
                                val subCategoryGroup = categoryGifts.groupBy { gift -> gift.subCategory }
                                val updatedGifts = categoryGifts.map { gift ->
                                    val subCategories = subCategoryGroup[gift.subCategory]?.map { currentGift ->
                                        SubCategoryDto(currentGift.name, currentGift.points, currentGift.subCategory, currentGift.id)
                                    }?.sortedByDescending { currentGift -> currentGift.name == gift.name }.orEmpty()

                                    gift.copy(subCategories = subCategories)
                                }
                                category.copy(gifts = updatedGifts)
                            }
                        } else giftList
                        // Stays null when the response has no points, so the header and the
                        // adapter's points are left as they were.
                        var points: RewardsStatsModel? = null
                        data?.points?.let { pointStatus ->
                            setPointStatus(pointStatus)
                            points = pointStatus
                        }
                        setFragmentData(gifts as ArrayList<GiftCategoryDto>, points)
                    }
                }
            }
        }
    }


    private fun setFragmentData(
        list: ArrayList<GiftCategoryDto>?,
        rewardsPointStatus: RewardsStatsModel?
    ) {
        // Built only once, so later loads push new data into the same adapter.
        if (mRewardsCatalogueAdapter == null) mRewardsCatalogueAdapter =
            FullPageCatalogueAdapter()

        // A null status does not overwrite points set on an earlier load.
        if (rewardsPointStatus != null) mRewardsCatalogueAdapter?.setRewardPoints(rewardsPointStatus)
        rewardProfile?.let { mRewardsCatalogueAdapter?.setRewardProfile(it) }
        list?.let { mRewardsCatalogueAdapter?.setItem(it) }
        // The layout manager and adapter are set again on every load, which rebinds the list.
        fragmentBinding.verticalRv.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        fragmentBinding.verticalRv.adapter = mRewardsCatalogueAdapter
    }

    private fun setPointStatus(rewardsPointStatus: RewardsStatsModel) {
        // The trimmed points string comes first and only that part is bold, the span running from
        // 0 to its length, with the title label after it.
        rewardsPointStatus.overallPoints?.current?.let {
            val pointsToDisplay = it.toRewardPointsString().trim()
            SpannableString("$pointsToDisplay ${getString(R.string.giftshop_rewards_header_title2)}" ).apply {
                setSpan(StyleSpan(Typeface.BOLD), 0, pointsToDisplay.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                fragmentBinding.tvPoints.text = this
            }
        } ?: run {
            // With no current points, the header shows only the label.
            fragmentBinding.tvPoints.text = getString(R.string.giftshop_rewards_header_title2)
        }
        // A blank, unparseable or missing expiry date each shows the bare expiring label with no
        // date.
        rewardsPointStatus.overallPoints?.expirationDate?.also {
            if (it.isNotBlank()) {
                try {
                    // parse throws on text that does not match the year-month-day pattern, and the
                    // catch below handles that.
                    val dateStr = formatter.format(parser.parse(it))
                    val labelExpiring = getString(R.string.giftshop_rewards_expiring)
                    fragmentBinding.tvExpiringDate.text = "$labelExpiring $dateStr"
                } catch (e: Exception) {
                    fragmentBinding.tvExpiringDate.text = getString(R.string.giftshop_rewards_expiring)
                }
            }else{
                fragmentBinding.tvExpiringDate.text = getString(R.string.giftshop_rewards_expiring)
            }
        } ?: run {
            fragmentBinding.tvExpiringDate.text = getString(R.string.giftshop_rewards_expiring)
        }
    }

    private fun showError(error: Throwable, repeatAction: () -> Unit) {
        // Tapping retry hides the retry view before running the action, which reloads the
        // catalogue.
        fragmentBinding.rewardsDetailRetryView.setError(error = error) {
            fragmentBinding.rewardsDetailRetryView.setVisible(false)
            repeatAction()
        }
    }

    private fun myRewardActivity(): MyRewardActivity {
        // Throws ClassCastException if the host is another activity; it is called only from the
        // back handler when the onboarding flag is true.
        return (activity as MyRewardActivity)
    }


    companion object {
        private const val PROFILE = "profile"
        private const val IS_FROM_ON_BOARDING = "from_on_boarding"

        /**
         * Null arguments leave their keys out of the Bundle, so the fragment later reads a null
         * profile and a false onboarding flag.
         */
        fun newInstance(profile: RewardProfile?, fromOnBoardingGames: Boolean?): GiftShopHomeFragment {
            val fragment = GiftShopHomeFragment()
            val args = Bundle()
            profile?.let { args.putParcelable(PROFILE, it) }
            fromOnBoardingGames?.let{ args.putBoolean(IS_FROM_ON_BOARDING, it)}
            fragment.arguments = args
            return fragment
        }
    }
}

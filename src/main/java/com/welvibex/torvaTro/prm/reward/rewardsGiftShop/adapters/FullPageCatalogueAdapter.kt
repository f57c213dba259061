/*
 * Lists gift categories as rows. Each row has a title, a horizontal row of up to five gifts and,
 * when the category holds more, a "view all" button that opens the full list in MyRewardActivity.
 * setItem replaces the category list and rebinds all rows, and each bind builds a fresh nested
 * SingleRowCatalogueAdapter for its row. The class also implements AnalyticsUtil, forwarding each
 * tracking call to the interface defaults, and its own trackEvent is used when view all is tapped.
 */
package com.welvibex.torvaTro.prm.reward.rewardsGiftShop.adapters

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.analytics.AnalyticsUtil
import com.welvibex.torvaTro.base.model.GiftCategoryDto
import com.welvibex.torvaTro.base.model.GiftsDto
import com.welvibex.torvaTro.base.model.RewardProfile
import com.welvibex.torvaTro.feedback.FeedbackManager
import com.welvibex.torvaTro.prm.reward.MyRewardActivity
import com.welvibex.torvaTro.prm.reward.rewardsGiftShop.RewardsStatsModel
import com.welvibex.torvaTro.utils.currentPosition
import com.welvibex.torvaTro.utils.getSydalioString
import com.welvibex.torvaTro.utils.inflate
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.qrcode.tocase.R

class FullPageCatalogueAdapter : RecyclerView.Adapter<FullPageCatalogueAdapter.MyViewHolder>(), AnalyticsUtil {

    /**
     * Assigned only in the row click callback created in onCreateViewHolder, so it stays null
     * until a row is tapped.
     */
    private var mContext: Context? = null
    private val mList: MutableList<GiftCategoryDto> = arrayListOf()
    private var mProfile: RewardsStatsModel? = null
    private var mRewardProfile: RewardProfile? = null

    inner class MyViewHolder(viewGroup: ViewGroup, listener: (pos: Int) -> Unit) :
        RecyclerView.ViewHolder(viewGroup.inflate(R.layout.item_rewards_catalogue)) {

        val textView = itemView.findViewById<TextView>(R.id.textViewRewardsType)!!
        val childRecyclerView : RecyclerView
                = itemView.findViewById<RecyclerView>(R.id.rewards_home_recycler)
        val viewAllBtn: AppCompatTextView = itemView.findViewById<AppCompatTextView>(R.id.textViewViewAllItems)

        init {
            itemView.setOnClickListener { currentPosition()?.let { listener(it) } }
        }
    }

    /**
     * Each override calls the AnalyticsUtil default explicitly through super<AnalyticsUtil>, and
     * the three screen properties below supply this adapter's page and categories.
     */
    override fun trackDeeplinkEvent(
        name: String?,
        category: AnalyticConstants.Category,
        action: AnalyticConstants.Action,
        label: String?
    ) {
        super<AnalyticsUtil>.trackDeeplinkEvent(name, category, action, label)
    }

    override fun trackEvent(
        category: AnalyticConstants.Category,
        action: AnalyticConstants.Action,
        label: AnalyticConstants.Label
    ) {
        super<AnalyticsUtil>.trackEvent(category, action, label)
    }

    override fun trackEvent(
        category: AnalyticConstants.Category,
        action: AnalyticConstants.Action,
        name: String?
    ) {
        super<AnalyticsUtil>.trackEvent(category, action, name)
    }

    override fun trackEvent(
        category: AnalyticConstants.Category,
        action: AnalyticConstants.Action,
        name: String?,
        params: Map<Int, String>?
    ) {
        super<AnalyticsUtil>.trackEvent(category, action, name, params)
    }

    override fun trackScreen() {
        super<AnalyticsUtil>.trackScreen()
    }

    override fun trackScreen(context: Context, page: AnalyticConstants.Page?) {
        super<AnalyticsUtil>.trackScreen(context, page)
    }

    override val screenName: AnalyticConstants.Page
        get() = AnalyticConstants.Page.REWARDS_GIFT_SHOP

    override val screenCategory1: AnalyticConstants.PageCategory1
        get() = AnalyticConstants.PageCategory1.PartnerPrograms

    override val screenCategory2: AnalyticConstants.PageCategory2
        get() = AnalyticConstants.PageCategory2.UNDEFINED

    /**
     * The row click callback ignores the position and only records the parent's context.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MyViewHolder(parent) {
        mContext = parent.context
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = mList[position]
        // A case-sensitive equals on a nullable name is false when the name is null. Only a
        // category named exactly "Digital Gifts" gets the localized title, and only while
        // FeedbackManager.user.isEdenredSupported is true; otherwise the raw name is shown.
        if (FeedbackManager.user.isEdenredSupported && item?.name.equals("Digital Gifts", false)) {
            holder.textView.text = getSydalioString(R.string.giftshop_digital_gifts)
        } else
            holder.textView.text = item?.name

        val homeGiftsList = arrayListOf<GiftsDto>()

        // Indices 0 to 4 are kept. With 7 gifts, 5 are shown and "view all" appears. The last
        // iteration decides visibility. With a null or empty gift list, the button stays hidden.
        holder.viewAllBtn.setVisible(false)
        // The click listener is reassigned once for each gift past the fifth, and every copy
        // captures the same item, so the last one set is the one that runs.
        item?.gifts?.forEachIndexed { index, giftsDto ->
            if(index <= 4){
                homeGiftsList.add(giftsDto)
                holder.viewAllBtn.setVisible(false)
            }else{
                holder.viewAllBtn.setVisible(true)
                holder.viewAllBtn.text = holder.itemView.context.getString(R.string.giftshop_catalog_viewall)
                holder.viewAllBtn.setOnClickListener {
                    trackEvent(AnalyticConstants.Category.REWARDS_VIEW_ALL_CATEGORY, AnalyticConstants.Action.REWARDS_GIFT_VIEW,item.name)
                    item.name?.let {
                        val event = A55Event.RewardsViewAllItemClick(it)
                        Analytics55.logEvent(event)
                    }
                    // The button's context is cast to AppCompatActivity and then to
                    // MyRewardActivity, so that activity must host this list for the tap to open
                    // the view-all screen.
                    val activity = it?.context as AppCompatActivity
                    // Passes the category's full gift list rather than the five-item preview, and
                    // nothing opens when the category name is null.
                    item.name?.let { categoryName ->

                                    (activity as MyRewardActivity)
                                        .startMyRewardsViewAllItems(
                                            mProfile,
                                            item.gifts as ArrayList<GiftsDto>?,
                                            true,
                                            categoryName
                                        )

                    }

                }
            }
        }
        // The row gets only the first five gifts collected above, and a null category name reaches
        // the nested adapter as "Test".
        setHorizontalRV(holder, mProfile, homeGiftsList, item.name?:"Test")
    }

    private fun setHorizontalRV(
        holder: MyViewHolder,
        profile: RewardsStatsModel?,
        listGiftsDto: ArrayList<GiftsDto>,
        productCategoryName: String
    ) {
            // The prefetch count equals the preview size, at most five, so a prefetch by the
            // parent list can lay out the whole nested row at once.
            val layoutManager = LinearLayoutManager(holder.childRecyclerView.context, RecyclerView.HORIZONTAL, false).apply {
                initialPrefetchItemCount = listGiftsDto.size
            }
            // A new adapter and layout manager are attached on every bind, so a recycled row keeps
            // no items from the category it showed before.
            val appLayoutAdapter =
                SingleRowCatalogueAdapter(
                    profile,
                    listGiftsDto,
                    productCategoryName
                )
            holder.childRecyclerView.layoutManager = layoutManager
            holder.childRecyclerView.adapter = appLayoutAdapter
    }

    override fun getItemCount() = mList.size

    /**
     * Clears and refills the list, then rebinds every row, which rebuilds each nested row adapter.
     */
    fun setItem(items: ArrayList<GiftCategoryDto>) {
        mList.clear()
        mList.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Stored without notifying any change. Rows already bound keep the value they received until
     * they are rebound, while view-all taps read the current value when pressed.
     */
    fun setRewardPoints(data: RewardsStatsModel?) {
        mProfile = data
    }

    fun setRewardProfile(rewardProfile: RewardProfile?){
        mRewardProfile = rewardProfile
    }
}

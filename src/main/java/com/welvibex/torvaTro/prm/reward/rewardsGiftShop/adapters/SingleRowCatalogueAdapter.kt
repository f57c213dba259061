/*
 * Shows one row of reward gifts from a fixed list, with each cell showing the digital or the
 * physical image slot according to the gift's category, plus its name and a points label unless
 * the gift has subcategories. onCreateViewHolder builds a HomeViewHolder whose init installs a
 * position-based click handler. onBindViewHolder then replaces that handler with one that logs the
 * tap through trackEvent and Analytics55. That handler also asks the hosting MyRewardActivity to
 * open the digital or physical detail screen with a copy of the gift. All rows share one
 * JSONObject for analytics labels, which is refilled on each click.
 */
package com.welvibex.torvaTro.prm.reward.rewardsGiftShop.adapters

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category
import com.welvibex.torvaTro.analytics.AnalyticConstants.Label
import com.welvibex.torvaTro.analytics.AnalyticConstants.Label.CATEGORY_NAME
import com.welvibex.torvaTro.analytics.AnalyticConstants.Label.TITLE_NAME
import com.welvibex.torvaTro.analytics.AnalyticConstants.Page
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory1
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory2
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.analytics.AnalyticsUtil
import com.welvibex.torvaTro.base.model.GiftsDto
import com.welvibex.torvaTro.prm.reward.MyRewardActivity
import com.welvibex.torvaTro.prm.reward.rewardsGiftShop.RewardsStatsModel
import com.welvibex.torvaTro.utils.currentPosition
import com.welvibex.torvaTro.utils.inflate
import com.welvibex.torvaTro.utils.loadImage
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.toRewardPointsString
import com.welvibex.qrcode.tocase.R
import org.json.JSONObject

class SingleRowCatalogueAdapter(
    private val mProfile: RewardsStatsModel?,
    private val mList: ArrayList<GiftsDto>,
    private val mProductCategoryName: String
) : RecyclerView.Adapter<SingleRowCatalogueAdapter.HomeViewHolder>(), AnalyticsUtil {

    private var mContext: Context? = null
    /**
     * Shared by every row's click handler. Each click overwrites the same three keys before
     * serializing, so the label string describes the gift just tapped.
     */
    private val analyticLabelJsonOb = JSONObject()

    /**
     * Receives the toString of the gift at the tapped position through HomeViewHolder's init
     * handler. The handlers set in onBindViewHolder replace that one for bound rows.
     */
    var itemClickListener: ((String) -> Unit)? = null

    /**
     * Screen identity supplied to AnalyticsUtil, together with the two categories below.
     */
    override val screenName get() = Page.REWARDS_GIFT_SHOP

    override val screenCategory1 get() = PageCategory1.PartnerPrograms

    override val screenCategory2 get() = PageCategory2.UNDEFINED

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeViewHolder {
        // The lambda maps the position reported by the holder into mList, and it stores the
        // parent's context in mContext when the tap happens.
        return HomeViewHolder(parent) {
            mContext = parent.context
            itemClickListener?.invoke(mList[it].toString())
        }
    }

    override fun onBindViewHolder(holder: HomeViewHolder, position: Int) {
        val dto = mList[position]
        // This is an exact string match. Any other category, including null or "digital gift" in
        // lower case, falls through to the physical branch.
        if (dto.category == "Digital Gift") {
            holder.digitalGiftImg.setVisible(true)
            holder.phyGiftImg.setVisible(false)
            holder.digitalGiftImg.loadImage(dto.image, R.drawable.ic_image_placeholder)

            // Replaces the listener set in HomeViewHolder's init, so a tap logs analytics and
            // opens the digital detail screen. The view's context must be a MyRewardActivity, or
            // the cast throws ClassCastException.
            holder.itemView.setOnClickListener { v ->
                analyticLabelJsonOb.put(Label.PRODUCT_NAME.label, dto.name)
                analyticLabelJsonOb.put(TITLE_NAME.label, mProductCategoryName)
                // The analytics label says "Digital" while Analytics55 receives "Digital Gift".
                // The physical branch uses "Physical Gift" for both.
                analyticLabelJsonOb.put(CATEGORY_NAME.label, "Digital")
                trackEvent(Category.REWARDS_PRODUCTS_CATEGORY, Action.REWARDS_GIFT_VIEW, analyticLabelJsonOb.toString())
                Analytics55.logEvent(A55Event.RewardsSpecificItemClick(dto.name.toString(), mProductCategoryName,"Digital Gift",dto.id))

                (v.context as AppCompatActivity as MyRewardActivity).startRewardsDigitalGiftDetailFrag(
                    mProfile,
                    GiftsDto(
                        id = dto.id,
                        name = dto.name,
                        description = dto.description,
                        subCategories = dto.subCategories,
                        subCategory = dto.subCategory,
                        points = dto.points,
                        category = dto.category,
                        image = dto.image,
                        quantity = dto.quantity,
                        groupedSubCategoryItem = dto.groupedSubCategoryItem,
                        keyword = dto.keyword
                    ),
                    true, mProductCategoryName, false
                )
            }
        } else {
            // Both visibilities are set on every bind because a recycled holder may still show the
            // other image slot.
            holder.phyGiftImg.setVisible(true)
            holder.digitalGiftImg.setVisible(false)
            holder.phyGiftImg.loadImage(dto.image, R.drawable.ic_image_placeholder)

            // Same flow as the digital branch, but it routes to the physical-gift detail screen.
            holder.itemView.setOnClickListener { v ->
                analyticLabelJsonOb.put(Label.PRODUCT_NAME.label, dto.name)
                analyticLabelJsonOb.put(TITLE_NAME.label, mProductCategoryName)
                analyticLabelJsonOb.put(CATEGORY_NAME.label, "Physical Gift")
                trackEvent(Category.REWARDS_PRODUCTS_CATEGORY, Action.REWARDS_GIFT_VIEW, analyticLabelJsonOb.toString())
                Analytics55.logEvent(A55Event.RewardsSpecificItemClick(dto.name.toString(), mProductCategoryName,"Physical Gift",dto.id))

                (v.context as AppCompatActivity as MyRewardActivity).startRewardsPhyGiftDetailFrag(
                    mProfile,
                    GiftsDto(
                        id = dto.id,
                        name = dto.name,
                        description = dto.description,
                        subCategories = dto.subCategories,
                        subCategory = dto.subCategory,
                        points = dto.points,
                        category = dto.category,
                        image = dto.image,
                        quantity = dto.quantity,
                        groupedSubCategoryItem = dto.groupedSubCategoryItem,
                        keyword = dto.keyword
                    ),
                    true, mProductCategoryName, false
                )
            }
        }
        // With subcategories the points label is hidden and the name is set as is. Otherwise a
        // null name becomes empty text and the label is shown.
        if (!dto.subCategories.isNullOrEmpty())
        {
            holder.productName.text = dto.name
            holder.rewardsCount.setVisible(false)
        } else {
            holder.productName.text = dto.name ?: ""
            holder.rewardsCount.setVisible(true)
            // A null points value leaves the label visible but blank, rather than showing zero.
            if (dto.points == null) {
                holder.rewardsCount.text = ""
            } else {
                // The !! relies on the null check just above. The formatted number is trimmed and
                // joined to the localized points suffix by one space.
                holder.rewardsCount.text = "${dto.points!!.toDouble().toRewardPointsString().trim()} ${holder.itemView.context.getString(R.string.giftshop_rewards_points)}"
            }
        }
    }

    override fun getItemCount() = mList.size

    /**
     * Inflates items_rewards_base and caches its four views. The listener receives the holder's
     * current position.
     */
    inner class HomeViewHolder(parent: ViewGroup, listener: (Int) -> Unit) :
        RecyclerView.ViewHolder(parent.inflate(R.layout.items_rewards_base)) {
        val phyGiftImg: ImageView = itemView.findViewById(R.id.rewardsPhyGiftImage)
        val productName: AppCompatTextView = itemView.findViewById(R.id.rewardsItemType)
        val rewardsCount: AppCompatTextView = itemView.findViewById(R.id.tvRewardsPoints)
        val digitalGiftImg: ImageView = itemView.findViewById(R.id.rewardsDigitalGiftImage)

        init {
            itemView.setOnClickListener {
                // When currentPosition() yields null, the tap is ignored.
                currentPosition()?.let(listener)
            }
        }

        fun bind() {

        }
    }
}

/*
 * Shows a mixed list of "my corner" rows in a RecyclerView. The caller supplies CornerTypeItem
 * entries that each pair a view-type constant with an untyped payload. onCreateViewHolder turns
 * the type into a holder, and onBindViewHolder casts the payload for that holder. Clicks from
 * every row go through one ClickBus into the nullable listener properties. Reward points are
 * stored apart from the list and reach only the PRM header row, and setCornerList and
 * setRewardPoints each rebind every row.
 */
package com.welvibex.torvaTro.mycorner

import android.support.annotation.DrawableRes
import android.support.annotation.StringRes
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.sydalio.android.Sydalio
import com.welvibex.torvaTro.base.KClient
import com.welvibex.torvaTro.base.data.model.AdditionalService
import com.welvibex.torvaTro.base.data.model.RecommendedApp
import com.welvibex.torvaTro.mycorner.additionalServices.AdditionalServiceViewHolder
import com.welvibex.torvaTro.mycorner.recommendedApps.RecommendedAppViewHolder
import com.welvibex.torvaTro.utils.ClickBus
import com.welvibex.torvaTro.utils.SeparatorViewHolder
import com.welvibex.torvaTro.utils.SingleClickListener
import com.welvibex.torvaTro.utils.inflate
import com.welvibex.torvaTro.utils.loadImage
import com.welvibex.torvaTro.utils.px
import com.welvibex.torvaTro.utils.setLeftDrawable
import com.welvibex.torvaTro.utils.setRightDrawable
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.toRewardPointsString
import com.welvibex.torvaTro.widget.PrmFeatureView
import com.welvibex.qrcode.tocase.R

class MyCornerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type values that CornerTypeItem.type must carry. onCreateViewHolder throws
     * IllegalArgumentException for any value not listed here.
     */
    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_FAVORITE = 1
        const val TYPE_PRM_HEADER = 2
        const val TYPE_RECOMMENDED_APP = 3
        const val TYPE_SHOW_MORE_RECOMMENDED = 4
        const val TYPE_ADDITIONAL_SERVICE = 5
        const val TYPE_SHOW_MORE_ADDITIONAL = 6
        const val TYPE_SEPARATOR = 7
        const val TYPE_BRAND_LOGO = 8
        const val TYPE_REWARD = 9
        const val TYPE_PRM_REGISTRATION = 10
        const val TYPE_SPACER = 11
    }

    /**
     * Shared by all holders this adapter creates. PrmHeaderViewHolder gets it through its
     * constructor, and every click handler in this file calls proposeClick on it instead of
     * calling a listener directly.
     */
    private val clickBus = ClickBus()

    /**
     * Backing list that setCornerList replaces as a whole. getItemViewType, onBindViewHolder and
     * the click lambdas all index it by position, so they all read the same entry.
     */
    private val listType = ArrayList<CornerTypeItem>()

    /**
     * These listeners are read inside the click lambdas when a tap happens, so assigning them
     * after holders exist still takes effect.
     */
    var registerClickListener: (() -> Unit)? = null
    var recommendedAppListener: ((RecommendedApp?) -> Unit)? = null
    var additionalServiceListener: ((AdditionalService?) -> Unit)? = null
    var favoriteListener: ((Favorite) -> Unit)? = null
    var rewardClickListener: (() -> Unit)? = null
    /**
     * Unlike the other listeners, this one is read once when a PRM header holder is created and is
     * stored in that holder. Assigning it later does not reach holders already built.
     */
    var prmListener: ((PrmFeature) -> Unit)? = null

    /**
     * Null keeps the rewards block of the PRM header hidden. It only becomes non-null through
     * setRewardPoints, and nothing here sets it back to null.
     */
    private var rewardPoints: Float? = null

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list don't
     * change what is shown until this is called again.
     */
    fun setCornerList(listType: List<CornerTypeItem>) {
        this.listType.clear()
        this.listType.addAll(listType)

        notifyDataSetChanged()
    }

    /**
     * Rebinds the whole list even though only the PRM header row reads the points.
     */
    fun setRewardPoints(points: Float) {
        this.rewardPoints = points
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = listType.size

    /**
     * The type comes from the item itself, so an item whose tag doesn't match its type only fails
     * at bind time, when a payload getter's cast throws.
     */
    override fun getItemViewType(position: Int): Int = listType[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> {
                TitleViewHolder(parent)
            }
            TYPE_FAVORITE -> {
                FavoriteViewHolder(parent) {
                    // Every row routes its click through this one ClickBus shared by the whole
                    // adapter. A tap before the next layout after notifyDataSetChanged reports
                    // NO_POSITION and is ignored.
                    if (it != RecyclerView.NO_POSITION) clickBus.proposeClick {
                        // Passes only the Favorite enum to the listener, not the whole
                        // FavoriteItem, so fileCnt never reaches the listener.
                        favoriteListener?.invoke(listType[it].favoriteItem.type)
                    }
                }
            }
            TYPE_PRM_HEADER -> {
                // This holder sets its button click handlers in bind, so it needs the bus and the
                // listener itself rather than a callback built here.
                PrmHeaderViewHolder(parent, clickBus, prmListener)
            }
            TYPE_RECOMMENDED_APP -> {
                RecommendedAppViewHolder(parent) {
                    if (it != RecyclerView.NO_POSITION) clickBus.proposeClick {
                        recommendedAppListener?.invoke(listType[it].recommendedApp)
                    }
                }
            }
            TYPE_SHOW_MORE_RECOMMENDED -> {
                ShowMoreViewHolder(parent) {
                    // "Show more" rows pass null to the same listener that single rows use, so
                    // null means "show all" to the listener. The position argument is ignored.
                    clickBus.proposeClick {
                        recommendedAppListener?.invoke(null)
                    }
                }
            }
            TYPE_ADDITIONAL_SERVICE -> {
                AdditionalServiceViewHolder(parent) {
                    if (it != RecyclerView.NO_POSITION) clickBus.proposeClick {
                        additionalServiceListener?.invoke(listType[it].additionalService)
                    }
                }
            }
            TYPE_SHOW_MORE_ADDITIONAL -> {
                ShowMoreViewHolder(parent) {
                    clickBus.proposeClick {
                        additionalServiceListener?.invoke(null)
                    }
                }
            }
            // Separators have no branch in onBindViewHolder; the constructor's arguments fully set
            // them up.
            TYPE_SEPARATOR -> SeparatorViewHolder(parent, 0)

            TYPE_BRAND_LOGO -> {
                BrandLogoViewHolder(parent)
            }
            // The reward and registration rows also have no bind branch. Their layouts are static,
            // and only their clicks are wired.
            TYPE_REWARD -> {
                RewardViewHolder(parent) {
                    clickBus.proposeClick {
                        rewardClickListener?.invoke()
                    }
                }
            }

            TYPE_PRM_REGISTRATION -> {
                PRMRegistrationViewHolder(parent) {
                    clickBus.proposeClick {
                        registerClickListener?.invoke()
                    }
                }
            }

            TYPE_SPACER -> {
                SpacerViewHolder(parent)
            }
            else -> {
                throw IllegalArgumentException("Unknown viewType!")
            }
        }
    }

    /**
     * Dispatches on the holder's class, not on the view type. ShowMoreViewHolder serves both "show
     * more" types, and for both of them int is read as the count. The holder types with no branch
     * here are left as inflated.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cornerTypeItem = listType[position]
        when (holder) {
            is TitleViewHolder -> holder.bind(cornerTypeItem.int)
            is FavoriteViewHolder -> holder.bind(cornerTypeItem.favoriteItem)
            is PrmHeaderViewHolder -> holder.bind(cornerTypeItem.myCornerUser, rewardPoints)
            is RecommendedAppViewHolder -> holder.bind(cornerTypeItem.recommendedApp)
            is AdditionalServiceViewHolder -> holder.bind(cornerTypeItem.additionalService)
            is ShowMoreViewHolder -> holder.bind(cornerTypeItem.int)
            is BrandLogoViewHolder -> holder.bind(cornerTypeItem.string)
        }
    }

    /**
     * The values the three PRM header buttons pass to prmListener.
     */
    enum class PrmFeature {
        ORDER, EASY_SELECTOR, SUPPORT
    }

    /**
     * Each entry supplies the icon and the title string resource that FavoriteViewHolder.bind
     * shows.
     */
    enum class Favorite(@DrawableRes val iconRes: Int, @StringRes val titleRes: Int) {
        PRICE_AND_AVAILABILITY(R.drawable.ic_price_availability, R.string.my_corner_pna),
        MY_ORDERS(R.drawable.icon_my_order, R.string.my_corner_my_orders),
        ASSETS(R.drawable.ic_my_assets, R.string.my_corner_my_assets),
        PRODUCTS(R.drawable.icon_fav_prod, R.string.my_corner_my_products),
        FAQ(R.drawable.icon_fav_faq, R.string.my_faqs),
        DOCUMENTS(R.drawable.icon_fav_docs, R.string.my_documents)
    }

    /**
     * When fileCnt is null the row shows only the title. Otherwise the count is appended in grey,
     * as in "My documents (3)".
     */
    class FavoriteItem(val type: Favorite, val fileCnt: Int? = null)

    /**
     * Read by PrmHeaderViewHolder.bind to build the name line and the profile line.
     */
    class MyCornerUser(
        val firstName: String?,
        val lastName: String?,
        val country: String?,
        val profile: String?)

    // The tag carries the payload matching the item type.
    data class CornerTypeItem(val type: Int, val tag: Any? = null) {
        /**
         * Each getter casts tag with "as", so reading the wrong getter throws ClassCastException.
         * int and string are reused across types: for a header, int is a string resource id; for
         * "show more", int is a count; for the brand logo, string is an image URI.
         */
        val int: Int
            get() = tag as Int

        val string: String
            get() = tag as String

        val favoriteItem: FavoriteItem
            get() = tag as FavoriteItem

        val myCornerUser: MyCornerUser
            get() = tag as MyCornerUser

        val recommendedApp: RecommendedApp
            get() = tag as RecommendedApp

        val additionalService: AdditionalService
            get() = tag as AdditionalService
    }

    class TitleViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
            inflate(parent, R.layout.item_my_corner_header)) {

        private val title = itemView.findViewById<TextView>(R.id.title)

        /**
         * Resolves the resource id through Sydalio and sets the text through it, not through
         * TextView.setText.
         */
        fun bind(@StringRes titleRes: Int) {
            Sydalio.setText(title, Sydalio.getStringNoDefaultValue(title.resources, titleRes))
        }

    }

    inner class FavoriteViewHolder(parent: ViewGroup, clickListener: (Int) -> Unit)
        : RecyclerView.ViewHolder(inflate(parent, R.layout.item_my_corner)) {

        private val logo = itemView.findViewById<ImageView>(R.id.logo)
        private val title = itemView.findViewById<TextView>(R.id.itemName)

        init {
            // Among the holders in this file, only this one wraps its click in
            // SingleClickListener. The position is read at tap time, so a recycled holder reports
            // the row it now shows.
            itemView.setOnClickListener(SingleClickListener {
                clickListener(adapterPosition)
            })
        }

        fun bind(favItem: FavoriteItem) {
            logo.setImageResource(favItem.type.iconRes)

            val titleText = Sydalio.getStringNoDefaultValue(title.resources, favItem.type.titleRes)
            val displayTitle = if (favItem.fileCnt != null) addCounter(titleText, favItem.fileCnt) else titleText

            Sydalio.setText(title, displayTitle)
        }

        private fun addCounter(title: String, count: Int): SpannableString {
            val textCntColor = ContextCompat.getColor(itemView.context, R.color.cool_grey)

            val str = SpannableString("$title ($count)")
            // The span runs from the end of the title to the end of the string, so the space and
            // the count are colored. With the 12-character title "My documents" and a count of 3,
            // the string has 16 characters and the span covers positions 12 to 16, that is " (3)".
            str.setSpan(ForegroundColorSpan(textCntColor), title.length, str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            return str
        }

    }

    class PrmHeaderViewHolder(parent: ViewGroup, val clickBus: ClickBus, val prmClickListener: ((PrmFeature) -> Unit)?) : RecyclerView.ViewHolder(
            inflate(parent, R.layout.item_my_account_prm)) {

        /**
         * Kotlin runs init blocks and property initializers in the order they are declared, so
         * localizeView runs on itemView before the view lookups below.
         */
        init {
            Sydalio.localizeView(itemView)
        }

        private val fullName = itemView.findViewById<TextView>(R.id.fullName)
        private val profile = itemView.findViewById<TextView>(R.id.profile)
        private val prmCrown = itemView.findViewById<TextView>(R.id.prm_crown)

        private val prmFeaturesContainer = itemView.findViewById<LinearLayout>(R.id.prmFeaturesContainer)
        private val btnOrderTracking = itemView.findViewById<PrmFeatureView>(R.id.orderTracking)
        private val btnEasySelector = itemView.findViewById<PrmFeatureView>(R.id.easySelector)
        private val btnGoldSupport = itemView.findViewById<PrmFeatureView>(R.id.goldSupport)

        private val rewardsContainer = itemView.findViewById<LinearLayout>(R.id.rewardsContainer)
        /**
         * The currency drawable is set once, when the holder is created, not on each bind.
         */
        private val points = itemView.findViewById<TextView>(R.id.points).apply {
            setRightDrawable(R.drawable.ic_currency)
        }

        fun bind(user: MyCornerUser, rewardPoints: Float?) {
            // A null firstName gives null text. A null lastName turns "Ann " into "Ann" through
            // trim. The profile line reads "Profile, Country", or just the profile when country is
            // null, and it is null whenever profile is null, even if country is set.
            Sydalio.setText(fullName, user.firstName?.let { "$it ${user.lastName.orEmpty()}".trim() })
            Sydalio.setText(profile, user.profile?.let { listOfNotNull(it, user.country).joinToString(", ").trim() })

            prmCrown.setLeftDrawable(R.drawable.ic_prm_crown)

            // If the details, the area of focus or the features are null, this whole block is
            // skipped. Each flag counts as false when its entry or its enabled value is null.
            KClient.getDetails()?.areaOfFocus?.features?.let {
                val orderTrackingEnabled = it.orderTrack?.enabled ?: false
                val easySelectorEnabled = it.easySelector?.enabled ?: false
                val goldSupportEnabled = it.goldSupport?.enabled ?: false

                // The container is shown when at least one feature is enabled. Inside it, only the
                // enabled buttons are made visible and get a click handler.
                if (orderTrackingEnabled || easySelectorEnabled || goldSupportEnabled) {
                    prmFeaturesContainer.setVisible(true)

                    if (orderTrackingEnabled) {
                        btnOrderTracking.visibility = View.VISIBLE
                        btnOrderTracking.setOnClickListener {
                            clickBus.proposeClick {
                                prmClickListener?.invoke(PrmFeature.ORDER)
                            }
                        }
                    }

                    if (easySelectorEnabled) {
                        btnEasySelector.setVisible(easySelectorEnabled)
                        btnEasySelector.setOnClickListener {
                            clickBus.proposeClick {
                                prmClickListener?.invoke(PrmFeature.EASY_SELECTOR)
                            }
                        }
                    }

                    if (goldSupportEnabled) {
                        btnGoldSupport.setVisible(goldSupportEnabled)
                        btnGoldSupport.setOnClickListener {
                            clickBus.proposeClick {
                                prmClickListener?.invoke(PrmFeature.SUPPORT)
                            }
                        }
                    }
                }
            }

            // Null points hide the rewards block. Otherwise the points are shown as formatted by
            // toRewardPointsString.
            if (rewardPoints != null) {
                rewardsContainer.setVisible(true)
                points.setText(rewardPoints.toRewardPointsString())
            } else {
                rewardsContainer.setVisible(false)
            }
        }

    }

    class ShowMoreViewHolder(parent: ViewGroup, clickListener: (Int) -> Unit) : RecyclerView.ViewHolder(
            inflate(parent, R.layout.item_show_more)) {

        private val count = itemView.findViewById<TextView>(R.id.count)

        init {
            // Passes the adapter position, but both lambdas this adapter gives this holder ignore
            // it.
            itemView.setOnClickListener {
                clickListener(adapterPosition)
            }

            count.setRightDrawable(R.drawable.ic_caret_right)
            // Sets the gap between the count text and the caret drawable.
            count.compoundDrawablePadding = 4.px
        }

        fun bind(itemCount: Int) {
            // Puts itemCount into the "quantity" placeholder of the plus_quantity_more string.
            Sydalio.setText(count, Sydalio.getString(R.string.plus_quantity_more, "",  hashMapOf("quantity" to "$itemCount")))
        }

    }

    class BrandLogoViewHolder(parent: ViewGroup): RecyclerView.ViewHolder(
            inflate(parent, R.layout.item_brand_logo)){

        private val viewLogo = itemView.findViewById<ImageView>(R.id.viewLogo)

        fun bind(strUri: String){
            // The third argument is a color resource taken from the login module's R, not from
            // this module's R.
            loadImage(viewLogo, strUri, com.torvaTro.login.R.color.transparent)
        }
    }

    class RewardViewHolder(parent: ViewGroup, clickListener: (View) -> Unit) : RecyclerView.ViewHolder(
            inflate(parent, R.layout.item_reward)) {
        init {
            // Passes the clicked view, but the adapter's handler ignores it.
            itemView.setOnClickListener {
                clickListener(it)
            }
        }
    }

    class PRMRegistrationViewHolder(parent: ViewGroup, clickListener: (View) -> Unit) : RecyclerView.ViewHolder(
            inflate(parent, R.layout.item_prm_registration)) {
        init {
            // Only the join view responds to taps, not the whole row.
            itemView.findViewById<View>(R.id.join).setOnClickListener {
                clickListener(it)
            }
        }
    }

    /**
     * Layout-only row. It has no bind, and onBindViewHolder has no branch for it.
     */
    class SpacerViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
            inflate(parent, R.layout.item_spacer))
}

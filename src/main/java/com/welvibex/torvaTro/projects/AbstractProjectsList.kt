/*
 * Turns a flat list of carts into headed sections for a RecyclerView and adds an optional trailing
 * "add to cart" footer row. setItems records the brick and Vietnam flags, then toSectionList
 * groups the carts into CartListItem sections and hands them to SectionRecyclerViewAdapter through
 * setSections. toSectionList picks one of three grouping paths from those flags, and
 * CartAccountViewHolder.bind later reads the same flags to choose the header text. The footer sits
 * just past the sectioned items, so the count, view-type and holder overrides all test against
 * super.getItemCount(). Grouping changes the Cart objects passed in: it clears their account and,
 * on the brick paths, rewrites customFieldsMap.sort.
 */
package com.welvibex.torvaTro.projects

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.torvaTro.base.model.Cart
import com.welvibex.torvaTro.base.model.CartAccount
import com.welvibex.torvaTro.base.model.SPIMClientDetails
import com.welvibex.torvaTro.utils.getSydalioString
import com.welvibex.torvaTro.utils.inflate
import com.welvibex.torvaTro.widget.sectionedRecyclerView.SectionRecyclerViewAdapter
import com.welvibex.qrcode.tocase.R

/**
 * CartViewHolder is the holder type for child cart rows. When showFooter is false, no footer row
 * is ever counted, so it never shows.
 */
abstract class AbstractProjectsList<CartViewHolder : RecyclerView.ViewHolder>(
    private val showFooter: Boolean = true,) : SectionRecyclerViewAdapter<AbstractProjectsList.CartListItem, Cart, AbstractProjectsList.CartAccountViewHolder, CartViewHolder>() {
    /**
     * Reused across calls: setItems clears it and refills it rather than replacing it.
     */
    private var itemList = arrayListOf<CartListItem>()
    @Suppress("MemberVisibilityCanBePrivate")
    var addCartListener: (() -> Unit)? = null
    /**
     * Both flags are set only in setItems. toSectionList and createSectionViewHolder read them, so
     * they hold whatever the last setItems call passed.
     */
    private var isProjectBrick: Boolean = false
    private var isVietnamUser: Boolean = false

    /**
     * The flags are assigned before toSectionList runs because it branches on them.
     * notifyDataSetChanged then redraws every row, since no finer change information is kept.
     */
    open fun setItems(list: List<Cart>, isFromBrickFlow: Boolean, isVietNam: Boolean) {
        this.isProjectBrick = isFromBrickFlow
        this.isVietnamUser = isVietNam
        itemList.clear()
        itemList.addAll(toSectionList(list))
        setSections(itemList)
        this.notifyDataSetChanged()
    }

    /**
     * True for the footer's flat position, one past the last sectioned item. This test does not
     * check showFooter.
     */
    fun isFooter(position: Int): Boolean {
        return position == super.getItemCount()
    }

    /**
     * Any cart whose account has a null or blank assetAccountId loses its account first. From then
     * on, "has an account" means "has a usable asset account id".
     */
    private fun toSectionList(listCartItems: List<Cart>): List<CartListItem> {
        // a cart without an asset account id is treated as a cart without account
        listCartItems
            .filter { cartItem -> cartItem.account?.assetAccountId.isNullOrBlank() }
            .forEach {
                it.account = null
            }
        // Brick carts go to a split of active and closed sections: Vietnam users split on
        // customFieldsMap.status, others on promoCodeStatus. All other carts get client sections
        // followed by account sections.
        return if (isProjectBrick) {
            if (isVietnamUser) {
                listCartItems.filterRecycleSectionClosed()
            } else {
                listCartItems.filterSectionClosed()
            }
        } else {
            // This branch keeps only account-less carts. They are grouped by client name, and a
            // missing client counts as an empty name.
            listCartItems
                .filter { it.account?.assetAccountId.isNullOrBlank()}
                .onEach {
                    it.account = null
                }
                .filter { it.account==null }
                .groupBy { item ->
                    item.clientDetails?.name.orEmpty()
                }
                .mapValues { entry -> entry.value.toMutableList() }
                .entries.associate { it.value[0].clientDetails to it.value }
                .toSortedMap(
                    Comparator { a, b ->
                        val ka = b?.name.orEmpty()
                        // The names are swapped twice, so the net order is ascending by name. For
                        // example, "Beta", "" and "Alpha" come out as "", "Alpha", "Beta". String
                        // comparison is case-sensitive, so "alpha" would sort after "Beta".
                        val kb = a?.name.orEmpty()
                        kb.compareTo(ka)
                    }
                )
                .map { (key, value) ->
                    CartListItem(
                        null,
                        value.sortedByDescending { cart -> cart.lastModifiedDate }.toMutableList(),
                        key
                    )
                }.plus(
                    listCartItems
                        .filter {it.account!=null}
                        .groupBy { item ->
                            item.cartAccount?.assetAccountId
                        }
                        .mapValues { entry -> entry.value.toMutableList() }
                        .entries.associate { it.value[0].cartAccount to it.value }
                        .toSortedMap(Comparator { a, b ->
                            val ka = (a?.companyName?:"") + (a?.city?:"") + (a?.country?:"") + (a?.assetAccountId?:"")
                            // Account sections sort by the joined key
                            // companyName+city+country+assetAccountId. For example, Acme, Oslo,
                            // NO, 7 gives "AcmeOsloNO7". Because this is a TreeMap, two keys that
                            // compare equal would share one entry.
                            val kb = (b?.companyName?:"") + (b?.city?:"") + (b?.country?:"") + (b?.assetAccountId?:"")
                            ka.compareTo(kb)
                        })
                        .map { (key, value) ->
                            CartListItem(
                                key,
                                value.sortedByDescending { cart -> cart.lastModifiedDate }.toMutableList()
                            )
                        }
                )
        }
    }

    /**
     * The footer adds one row only when there is at least one sectioned item. For example, if
     * super counts 7, the total is 8; if super counts 0, the total stays 0 and no footer appears.
     */
    override fun getItemCount(): Int {
        var count = super.getItemCount()
        if (showFooter) {
            if (count == 0) {
                return 0
            }
            count++
        }
        return count
    }

    /**
     * The footer gets its own view type. Every other position is resolved by the section adapter.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == super.getItemCount()) {
            return TYPE_FOOTER
        }
        return super.getItemViewType(position)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The listener is captured when the holder is built. Assigning addCartListener after the
        // footer holder exists does not reach that holder.
        if (viewType == TYPE_FOOTER) {
            return AddToCartViewHolder(viewGroup, addCartListener)
        }
        return super.onCreateViewHolder(viewGroup, viewType)
    }

    /**
     * The footer has no per-position data, so binding it is skipped.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, flatPosition: Int) {
        when (holder) {
            is AddToCartViewHolder -> {
                // no op
            }

            else -> super.onBindViewHolder(holder, flatPosition)
        }
    }

    override fun createSectionViewHolder(
        sectionViewGroup: ViewGroup,
        viewType: Int
    ): CartAccountViewHolder {
        val accountView =
            sectionViewGroup.inflate(R.layout.item_account_cart)
        val cartViewHolder = CartAccountViewHolder(accountView)
        // The flags are copied into the holder once, at creation. Holders keep these values while
        // they are recycled.
        cartViewHolder.setIsFromBrickFlow(isProjectBrick,isVietnamUser)
        return cartViewHolder
    }

    override fun onBindSectionViewHolder(
        sectionViewHolder: CartAccountViewHolder,
        section: CartListItem
    ) {
        sectionViewHolder.bind(section)
    }

    class AddToCartViewHolder(
        viewGroup: ViewGroup,
        addCartListener: (() -> Unit)?
    ) : RecyclerView.ViewHolder(viewGroup.inflate(R.layout.item_add_to_cart)) {

        init {
            itemView.setOnClickListener {
                addCartListener?.invoke()
            }

        }
    }

    class CartAccountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleAccount: TextView = itemView.findViewById(R.id.projectHeader)
        private val projectForTxt: TextView = itemView.findViewById(R.id.projectForTxt)
        private var isFromBrick: Boolean = false
        private var isVietnamUser: Boolean = false

        fun setIsFromBrickFlow(isFromBrickFlow: Boolean, isVietNam: Boolean) {
            this.isFromBrick = isFromBrickFlow
            this.isVietnamUser = isVietNam
        }

        /**
         * A section with an account always shows "project for" plus its address. Account-less
         * sections choose their text from the brick flag, the Vietnam flag, status and the client
         * name.
         */
        fun bind(section: CartListItem) {

            //Loading the strings from application file whenever needed through sydaLioString method
            if (section.account == null) {
                if (isFromBrick) {
                    // The title is cleared first so that a recycled view does not keep a previous
                    // client name in the closed-section case.
                    titleAccount.text=""

                    if (isVietnamUser) {
                        // "Closed" is the status that filterRecycleSectionClosed gives its single
                        // closed section.
                        if (section.status == "Closed"){
                            projectForTxt.text = getSydalioString(R.string.mysa_other_project_scan_limit_text)
                        } else {
                            if (!TextUtils.isEmpty(section.clientInfo?.name.orEmpty())) {
                                projectForTxt.text= projectForTxt.resources.getString(R.string.project_for)
                                titleAccount.text=section.clientInfo?.name
                            } else {
                                projectForTxt.text= getSydalioString(R.string.projects_without_customer)
                                titleAccount.text=""
                            }
                        }
                    } else {
                        // "Earned" is the status that filterSectionClosed gives its single earned
                        // section.
                        if (section.status == "Earned"){
                            projectForTxt.text= getSydalioString(R.string.closed_projects)
                        }
                        else {
                            if (!TextUtils.isEmpty(section.clientInfo?.name.orEmpty())) {
                                // A client literally named "No Name" is shown the same way as a
                                // missing client.
                                if (section.clientInfo?.name== "No Name") {
                                    projectForTxt.text= getSydalioString(R.string.projects_without_customer)
                                    titleAccount.text=""
                                } else {
                                    projectForTxt.text= projectForTxt.resources.getString(R.string.project_for)
                                    titleAccount.text=section.clientInfo?.name
                                }

                            } else {
                                projectForTxt.text= getSydalioString(R.string.projects_without_customer)
                                titleAccount.text=""
                            }

                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(section.clientInfo?.name.orEmpty())) {
                        projectForTxt.text= projectForTxt.resources.getString(R.string.project_for)
                        titleAccount.text=section.clientInfo?.name
                    } else {
                        projectForTxt.text= getSydalioString(R.string.projects_without_customer)
                        titleAccount.text=""
                    }
                }
            } else {
                projectForTxt.text= projectForTxt.resources.getString(R.string.project_for)
                // A null companyName, city or country would appear in the title as the text
                // "null".
                titleAccount.text=section.account.companyName + ", " + section.account.city + ", " + section.account.country
            }
        }
    }

    /**
     * Holds one section header plus its carts. A section uses account for account groups,
     * clientInfo for client groups, and status for the closed or earned group.
     */
    class CartListItem(
        val account: CartAccount?,
        val items: MutableList<Cart>,
        val clientInfo: SPIMClientDetails? = null,
        val status: String? = null
    ) : SectionRecyclerViewAdapter.Section<Cart> {
        override fun getChildItems(): List<Cart> {
            return items
        }
    }

    /**
     * For non-Vietnam brick carts, any cart whose promoCodeStatus is not exactly "Earned" counts
     * as active, including carts with a null customFieldsMap. Active carts become client sections,
     * then account sections, and all earned carts follow as one section.
     */
    private fun List<Cart>.filterSectionClosed(): List<CartListItem>{
        val (activeCarts, earnedCarts) = this.partition { it.customFieldsMap?.promoCodeStatus != "Earned" }

        val activeSections=activeCarts
            .onEach {
                // This writes "New" back into the cart's customFieldsMap, so the caller's Cart
                // objects change.
                it.customFieldsMap?.sort="New"
            }
            .filter { it.account?.assetAccountId.isNullOrBlank()}
            .onEach {
                it.account = null
            }
            .filter { it.account==null }
            .groupBy { item ->
                // carts with missing or empty client details share one section
                if (item.clientDetails?.isEmpty == true || item.clientDetails == null) SPIMClientDetails() else item.clientDetails
            }
            .mapValues { entry -> entry.value.toMutableList() }
            .entries.map { it.value[0].clientDetails to it.value }
            .sortedWith(
                Comparator { a, b ->
                    val ka = b.first?.name.orEmpty()
                    // The client groups are sorted as a list rather than a TreeMap, ascending by
                    // name. The header uses the first cart's own clientDetails, so the group of
                    // null or empty details can carry a null or empty header.
                    val kb = a.first?.name.orEmpty()
                    kb.compareTo(ka)
                }
            )
            .map { (key, value) ->
                CartListItem(
                    null,
                    value.sortedByDescending { cart -> cart.lastModifiedDate }.toMutableList(),
                    key
                )
            }.plus(
                activeCarts
                    .filter {it.account!=null}
                    .groupBy { item ->
                        item.cartAccount?.assetAccountId
                    }
                    .mapValues { entry -> entry.value.toMutableList() }
                    .entries.associate { it.value[0].cartAccount to it.value }
                    .toSortedMap(Comparator { a, b ->
                        val ka = (a?.companyName?:"") + (a?.city?:"") + (a?.country?:"") + (a?.assetAccountId?:"")
                        val kb = (b?.companyName?:"") + (b?.city?:"") + (b?.country?:"") + (b?.assetAccountId?:"")
                        ka.compareTo(kb)
                    })
                    .map { (key, value) ->
                        CartListItem(
                            key,
                            value.sortedByDescending { cart -> cart.lastModifiedDate }.toMutableList()
                        )
                    }
            )

        // Every earned cart has promoCodeStatus "Earned", so grouping gives a single "Earned"
        // section, sorted newest first.
        val earnedSections = earnedCarts
            .onEach {
                it.customFieldsMap?.sort="Closed"
            }
            .groupBy { item ->
                item.customFieldsMap?.promoCodeStatus.orEmpty()
            }
            .mapValues { entry -> entry.value.toMutableList() }
            .map { (key, value) ->
                CartListItem(
                    null,
                    value.sortedByDescending { cart -> cart.lastModifiedDate }.toMutableList(),
                    status = key
                )
            }.partition { !it.status.equals("Earned", ignoreCase = true) }
        // The partition's second list holds the sections whose status equals "Earned", ignoring
        // case. So the earned section always comes after all active sections.
        return activeSections + earnedSections.second
    }

    /**
     * This is the Vietnam variant. It splits on customFieldsMap.status instead of promoCodeStatus
     * and groups client sections by name, as the non-brick path does.
     */
    private fun List<Cart>.filterRecycleSectionClosed(): List<CartListItem>{
        // A cart counts as closed only when customFieldsMap exists and its status is exactly
        // "Closed".
        val (activeCarts, closeCarts) = this.partition { it.customFieldsMap?.status != "Closed" }

        val activeSections=activeCarts
            .onEach {
                it.customFieldsMap?.sort="New"
            }
            .filter { it.account?.assetAccountId.isNullOrBlank()}
            .onEach {
                it.account = null
            }
            .filter { it.account==null }
            .groupBy { item ->
                item.clientDetails?.name.orEmpty()
            }
            .mapValues { entry -> entry.value.toMutableList() }
            .entries.associate { it.value[0].clientDetails to it.value }
            .toSortedMap(
                Comparator { a, b ->
                    val ka = b?.name.orEmpty()
                    val kb = a?.name.orEmpty()
                    kb.compareTo(ka)
                }
            )
            .map { (key, value) ->
                CartListItem(
                    null,
                    value.sortedByDescending { cart -> cart.lastModifiedDate }.toMutableList(),
                    key
                )
            }.plus(
                activeCarts
                    .filter {it.account!=null}
                    .groupBy { item ->
                        item.cartAccount?.assetAccountId
                    }
                    .mapValues { entry -> entry.value.toMutableList() }
                    .entries.associate { it.value[0].cartAccount to it.value }
                    .toSortedMap(Comparator { a, b ->
                        val ka = (a?.companyName?:"") + (a?.city?:"") + (a?.country?:"") + (a?.assetAccountId?:"")
                        val kb = (b?.companyName?:"") + (b?.city?:"") + (b?.country?:"") + (b?.assetAccountId?:"")
                        ka.compareTo(kb)
                    })
                    .map { (key, value) ->
                        CartListItem(
                            key,
                            value.sortedByDescending { cart -> cart.lastModifiedDate }.toMutableList()
                        )
                    }
            )

        // Each closed cart gets sort "Closed" before grouping, and the grouping then uses that
        // sort value. This yields one "Closed" section, sorted newest first.
        val closedSections = closeCarts
            .onEach {
                it.customFieldsMap?.sort="Closed"
            }
            .groupBy { item ->
                item.customFieldsMap?.sort.orEmpty()
            }
            .mapValues { entry -> entry.value.toMutableList() }
            .map { (key, value) ->
               CartListItem(
                   null,
                   value.sortedByDescending { cart -> cart.lastModifiedDate }.toMutableList(),
                   status = key
               )
            }.partition { it.status.equals("New", ignoreCase = true) }
        // The second list holds the sections whose status is not "New", which here is the "Closed"
        // section. It is placed after the active ones.
        return activeSections + closedSections.second
    }

    companion object {
        /**
         * onCreateViewHolder treats view type 11 as the footer. A section view type with this
         * value would therefore get a footer holder.
         */
        private const val TYPE_FOOTER = 11
    }
}

/*
 * Shows carts in a RecyclerView as title rows (String) with the carts of each group below them
 * (Cart), all built by setContentData into one flat list. Carts without an asset account are
 * grouped by client details and those with one by asset account id; groups are sorted by header
 * text and carts within a group newest first. Carts that count as finished (promo code "Earned",
 * or status "Closed" for Vietnam users) are left out of the groups in every flow, and only brick
 * flow adds them at the end under a "Closed Project" header. Two adapter-wide flags decide this
 * filtering and how cart rows are drawn. Clicks, the popup delete item and swipes hand the cart to
 * the Actions callbacks.
 */
package com.welvibex.torvaTro.projects.cartlist

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.welvibex.torvaTro.base.model.Cart
import com.welvibex.torvaTro.base.model.SPIMClientDetails
import com.welvibex.torvaTro.projects.toTotalItemsText
import com.welvibex.torvaTro.utils.DateTimeUtils
import com.welvibex.torvaTro.utils.getSydalioString
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.Popups
import com.welvibex.torvaTro.widget.MultiImageView
import com.welvibex.qrcode.tocase.R
import com.brinorio.qrcode.tocase.base.adapters.MultiTypeRecyclerViewAdapter
import com.brinorio.qrcode.tocase.base.adapters.SimpleViewHolder
import com.brinorio.qrcode.tocase.base.adapters.ViewTypeHandler

/**
 * The adapter holds mixed items: each String item is a header and each Cart item is a row. It also
 * implements SwipeRemoveHelper so swiping can remove carts.
 */
class CartListAdapter(private val actions: Actions) : MultiTypeRecyclerViewAdapter<Any>(
    emptyList()
), SwipeRemoveTouchHelper.SwipeRemoveHelper {

    /**
     * Read both by setContentData when it builds the list and by CartViewHolder.bind for each row.
     */
    var isBrickFlow: Boolean = false
    var isVietnamUser: Boolean = false

    /**
     * setContentData reads both flags while building the list, so set them before calling it.
     * Changing them does not rebuild rows that are already shown.
     */
    fun setIsFromBrickFlow(isBrick: Boolean, isVietnam: Boolean) {
        isBrickFlow = isBrick
        isVietnamUser = isVietnam
    }

    /**
     * Cart row. Its listeners read itemData when they fire, not when they are attached, so a
     * recycled holder always acts on the cart it currently shows.
     */
    inner class CartViewHolder(parent: ViewGroup) : SimpleViewHolder<Cart>(
        R.layout.item_cart_list_cart,
        parent
    ) {
        private val itemCartListCartMenu: ImageView =
            itemView.findViewById(R.id.itemCartListCartMenu)
        private val itemCartListCartImage: MultiImageView =
            itemView.findViewById(R.id.itemCartListCartImage)
        private val itemCartListCartTitle: TextView =
            itemView.findViewById(R.id.itemCartListCartTitle)
        private val itemCartListCartDescription: TextView =
            itemView.findViewById(R.id.itemCartListCartDescription)
        private val itemCartListCartDate: TextView =
            itemView.findViewById(R.id.itemCartListCartDate)
        private val itemSeparator: TextView =
            itemView.findViewById(R.id.separator)
        private var context: Context
        private val regularLayout: LinearLayout
                = itemView.findViewById(R.id.regularLayout)

        init {
            context = parent.context
            // The safe call skips the callback while no cart has been bound yet.
            itemView.setOnClickListener {
                itemData?.let(actions::onCartClickListener)
            }

            itemCartListCartMenu.setOnClickListener { view ->
                Popups.showPopUpMenu(
                    view,
                    R.menu.popup_cart_list
                ) { item ->
                    if (item.itemId == R.id.delete) {
                        // The menu is only reachable after bind has run, which sets itemData.
                        actions.onCartRemoveListener(itemData!!)
                    }
                    // Returning true marks the menu click as handled for every item, not only
                    // delete.
                    true
                }
            }
        }

        override fun bind(item: Cart) {
            super.bind(item)
            // Brick flow has no delete menu, so removal there goes only through swipe.
            itemCartListCartMenu.setVisible(!isBrickFlow)
            itemCartListCartImage.loadImages(item.cartProductImages, R.drawable.icon_project_grey)
            itemCartListCartTitle.text = item.name
            if (isBrickFlow) {
                itemSeparator.visibility = View.GONE
                itemCartListCartDate.visibility = View.GONE

                var remainingDays : String = ""
                if (!isVietnamUser) {
                    // Alpha is reset before the checks below because holders are recycled, and a
                    // row dimmed for an earlier cart would otherwise stay dimmed.
                    regularLayout.alpha = 1.0f
                    if (!item?.customFieldsMap?.projectTypeName.isNullOrEmpty()) {
                        // A null status becomes the text "null" through toString, which is not
                        // empty, so only the "Earned" comparison below decides the branch.
                        if (item?.customFieldsMap?.promoCodeStatus.toString().isNotEmpty()) {
                            if (item?.customFieldsMap?.promoCodeStatus.toString() == "Earned") {
                                remainingDays = getSydalioString(R.string.mysa_promocode_applied) +
                                        " " + item?.customFieldsMap?.promoCode
                                // A cart with an earned promo code is drawn at 40% opacity and
                                // shows the applied code instead of a scan count.
                                regularLayout.alpha = 0.4f
                            } else {
                                // qrCodeCount is passed as the qr_count argument. A null count is
                                // shown as the text "null".
                                remainingDays = getSydalioString(R.string.mysa_qrcodes_scanned, "qr_count", item?.customFieldsMap?.qrCodeCount.toString())
                            }
                        } else {
                            remainingDays = getSydalioString(R.string.mysa_qrcodes_scanned, "qr_count", item?.customFieldsMap?.qrCodeCount.toString())
                        }
                    } else {
                        // Without a project type name, the row asks for details instead of showing
                        // any count.
                        remainingDays =
                            getSydalioString(R.string.mysa_details_needed)
                    }
                } else {
                    regularLayout.alpha = 1.0f
                    if (!item?.customFieldsMap?.projectTypeName.isNullOrEmpty()) {
                        // This is the remaining allowance. For example, allowedQRcode 10 and
                        // qrCodeCount 3 give 7. If allowedQRcode is null, the subtraction is
                        // skipped and the result is null. If only qrCodeCount is null, the !!
                        // throws.
                        val qrAllowed =
                            item?.customFieldsMap?.allowedQRcode?.minus(item?.customFieldsMap?.qrCodeCount!!)
                        remainingDays = getSydalioString(R.string.mysa_allowed_qr_codes, "qr_count", qrAllowed.toString())
                        // For Vietnam users, a "Closed" status dims the row instead of an earned
                        // promo code.
                        if (item?.customFieldsMap?.status.toString() == "Closed") {
                            regularLayout.alpha = 0.4f
                        } else {
                            regularLayout.alpha = 1.0f
                        }
                    } else {
                        remainingDays =
                            getSydalioString(R.string.mysa_details_needed)
                    }
                }

                itemCartListCartDescription.setText(remainingDays)
            } else {
                // Outside brick flow, the row shows the item count and the last modified time
                // instead of the computed brick text.
                itemCartListCartDescription.text =
                    item.totalItemsCount.toTotalItemsText()
                itemCartListCartDate.text =
                    DateTimeUtils.getLastModified(context, item.lastModifiedDate)
            }
        }

    }

    /**
     * Header row. Its item is the header text that setContentData put in the list.
     */
    inner class TitleViewHolder(parent: ViewGroup) :
        SimpleViewHolder<String>(R.layout.item_cart_list_title, parent) {
        private val itemCartListTitleExplanation: TextView = itemView
            .findViewById(R.id.itemCartListTitleExplanation)
        private val itemCartListTitleName: TextView = itemView
            .findViewById(R.id.itemCartListTitleName)

        override fun bind(item: String) {
            super.bind(item)
            // A blank header means the group had no client name or address, so it gets the
            // without-customer explanation.
            itemCartListTitleExplanation.setText(if (item.isBlank()) R.string.projects_without_customer else R.string.project_for)
            // The explanation line is hidden for the header that brick flow adds for finished
            // carts.
            if (item == "Closed Project"){
                itemCartListTitleExplanation.visibility = View.GONE
            } else{
                itemCartListTitleExplanation.visibility = View.VISIBLE
            }
            itemCartListTitleName.text = item
        }
    }

    /**
     * Rebuilds the whole list in three passes: carts without an asset account, carts with one,
     * then the finished carts in brick flow only. Each pass appends header strings followed by
     * their carts.
     */
    fun setContentData(carts: List<Cart>) {
        val flatList = mutableListOf<Any>()

        // A single shared key, so every cart with missing or empty client details lands in one
        // group.
        val unknownClient = SPIMClientDetails()

        //for carts without assetAccountID
        val clientSortedWithAddress: Map<SPIMClientDetails?, List<Cart>> = carts.asSequence()
            .filter { it.account?.assetAccountId.isNullOrBlank() }
            .filter {
                // This filter runs in every flow, so in non-brick flow finished carts are not
                // listed at all.
                if (!isVietnamUser) {
                    it?.customFieldsMap?.promoCodeStatus.toString() != "Earned"
                } else {
                    it?.customFieldsMap?.status.toString() != "Closed"
                }
            }
            .groupBy { if (isBrickFlow) {
                // In every flow, null and empty details go to unknownClient, under one "" header.
                if (it.clientDetails?.isEmpty != true && it.clientDetails != null){
                    it.clientDetails
                } else {
                    unknownClient
                }
            } else {
                if (it.clientDetails?.isEmpty != true && it.clientDetails != null){
                    it.clientDetails
                } else {
                    unknownClient
                }
            }
        }

        // Maps each client key to its header text. An empty key gives "". Otherwise the name and
        // address are joined with ", " and blank parts are skipped; for example name "Acme" with a
        // blank address gives "Acme".
        clientSortedWithAddress.mapValues { client ->
            client.key?.let {
                if (it.isEmpty) {
                    ""
                } else {
                    listOfNotNull(it.name, it.address).filter {
                        !it.isBlank()
                    }.joinToString(", ")
                }
            } ?: ""
        }.asSequence()
            .sortedBy { it.value }
            .forEach { entry ->
                flatList.add(entry.value)
                // The key comes from the map being iterated, so the lookup always finds a list.
                clientSortedWithAddress[entry.key]!!.sortedByDescending { it.lastModifiedDate }.forEach { item ->
                    if (isBrickFlow) {
                        if (!isVietnamUser) {
                            if (item?.customFieldsMap?.promoCodeStatus.toString() != "Earned") {
                                flatList.add(item)
                            }
                        } else {
                            if (item?.customFieldsMap?.status.toString() != "Closed") {
                                flatList.add(item)
                            }
                        }
                    } else {
                        flatList.add(item)
                    }
                }
            }

        //for carts with assetAccountId
        val clientSorted: Map<String, List<Cart>> = carts.asSequence()
            .filter { !it.account?.assetAccountId.isNullOrBlank() }
            .filter {
                // The same finished-cart rule as the first pass, applied to carts that have an
                // asset account id.
                if (!isVietnamUser) {
                    it?.customFieldsMap?.promoCodeStatus.toString() != "Earned"
                } else {
                    it?.customFieldsMap?.status.toString() != "Closed"
                }
            }
            .groupBy { it.account?.assetAccountId ?: "" }

        // Every cart in a group shares the asset account id, so the first cart's account stands
        // for the group. A group is never empty, and its carts passed the non-blank id filter, so
        // account is not null. For example, company "Acme", blank city and country "VN" give
        // "Acme, VN".
        clientSorted.mapValues { client ->
            val account = client.value.first().account!!
            listOfNotNull(
                account.companyName,
                account.city,
                account.country
            ).filter { !it.isBlank() }.joinToString(", ")
        }.asSequence()
            .sortedBy { it.value }
            .forEach { entry ->
                flatList.add(entry.value)
                clientSorted[entry.key]!!.sortedByDescending { it.lastModifiedDate }.forEach { item ->
                    if (isBrickFlow) {
                        if(!isVietnamUser) {
                            if (item?.customFieldsMap?.promoCodeStatus.toString() != "Earned") {
                                flatList.add(item)
                            }
                        } else {
                            if (item?.customFieldsMap?.status.toString() != "Closed") {
                                flatList.add(item)
                            }
                        }
                    } else {
                        flatList.add(item)
                    }
                }
            }

        if (isBrickFlow) {
            // These are exactly the carts the two passes above filtered out, sorted newest first.
            val promocodeItem = carts.filter {
                if(!isVietnamUser) {
                    it?.customFieldsMap?.promoCodeStatus.toString() == "Earned"
                } else {
                    it?.customFieldsMap?.status.toString() == "Closed"
                }
            }.sortedByDescending { it.lastModifiedDate }
            // The "Closed Project" header is only added when at least one finished cart exists.
            if(promocodeItem.isNotEmpty()) {
                flatList.add("Closed Project")
                promocodeItem.forEach { item ->
                    flatList.add(item)
                }
            }
        }
        // The flat list replaces the adapter's data in one assignment, so rows follow the order
        // built above.
        data = flatList
    }

    interface Actions {
        fun onCartClickListener(cart: Cart)

        fun onCartRemoveListener(cart: Cart)
    }

    init {
        // Each item's runtime type chooses its view holder: String becomes a header row and Cart
        // becomes a cart row.
        typeHandlers = arrayOf(
            ViewTypeHandler({ data -> data is String }, { parent -> TitleViewHolder(parent) }),
            ViewTypeHandler({ data -> data is Cart }, { parent -> CartViewHolder(parent) })
        )
        // Headers get IDs from their text and carts from their _id, which lets stable IDs follow a
        // cart when the list is rebuilt.
        idProvider = { _, data ->
            when (data) {
                is String -> data.hashCode().toLong()
                is Cart -> data._id.hashCode().toLong()
                else -> -1L
            }
        }
        setHasStableIds(true)
    }

    /**
     * The cast relies on isRemovable, which lets only cart rows be swiped.
     */
    override fun onSwipeRemove(pos: Int) {
        actions.onCartRemoveListener(getItemAt(pos) as Cart)
    }

    /**
     * Header rows return false here, so they cannot be swiped away.
     */
    override fun isRemovable(viewHolder: RecyclerView.ViewHolder): Boolean {
        return viewHolder is CartViewHolder
    }

}

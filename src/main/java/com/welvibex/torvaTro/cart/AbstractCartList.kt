/*
 * Shows carts in a sectioned RecyclerView with one section per cart account, a header row for each
 * account and an optional "add to cart" footer as the last row. setItems groups and sorts the
 * carts into CartListItem sections and hands them to the parent adapter. The parent adapter lays
 * out headers and children. This class reserves the position just past the parent's rows for the
 * footer and routes that position to AddToCartViewHolder.
 */
package com.welvibex.torvaTro.cart

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.sydalio.android.Sydalio
import com.welvibex.torvaTro.base.data.model.Cart
import com.welvibex.torvaTro.base.data.model.CartAccount
import com.welvibex.torvaTro.utils.inflate
import com.welvibex.torvaTro.widget.sectionedRecyclerView.SectionRecyclerViewAdapter
import com.welvibex.qrcode.tocase.R

abstract class AbstractCartList<CartViewHolder : RecyclerView.ViewHolder>(private val showFooter: Boolean = true)
    : SectionRecyclerViewAdapter<CartListItem, Cart, CartAccountViewHolder, CartViewHolder>() {

    var addCartListener :(() -> Unit)? = null

    private val TYPE_FOOTER = 11

    private var itemList = ArrayList<CartListItem>()

    /**
     * Rebuilds the sections from scratch on every call. The parent receives the same list object
     * that is held in itemList.
     */
    fun setItems(list: List<Cart>) {
        itemList.clear()
        itemList.addAll(list.toSectionList())
        sections = itemList
        notifyDataSetChanged()
    }

    /**
     * The parent's count covers headers and children only, so the first position past them is the
     * footer slot.
     */
    fun isFooter(position: Int): Boolean = position == super.getItemCount()

    /**
     * This mutates the Cart objects passed in, not copies of them.
     */
    private fun List<Cart>.toSectionList(): List<CartListItem> {
        //cart items without an asset account id get their account cleared
        this.filter {
            it.account?.assetAccountId.isNullOrBlank()
        }.forEach {
            it.account = null
        }

        // Carts with no account share the null key and form one section. Sections are ordered by
        // the joined company name, city, country and id. A missing account compares as the empty
        // string, so its section sorts first; for example, "" comes before "AcmeBerlinDE7". Within
        // each section, the most recently modified cart comes first.
        return this.groupBy { it.cartAccount?.assetAccountId }
                .mapKeys { it.value.get(0).cartAccount }
                .toSortedMap(Comparator { left, right ->
                    var leftString = left?.companyName ?: ""
                    leftString += left?.city ?: ""
                    leftString += left?.country ?: ""
                    leftString += left?.assetAccountId ?: ""
                    var rightString = right?.companyName ?: ""
                    rightString += right?.city ?: ""
                    rightString += right?.country ?: ""
                    rightString += right?.assetAccountId ?: ""
                    leftString.compareTo(rightString)
                })
                .toList()
                .map { CartListItem(it.first, it.second.sortedByDescending { it.lastModifiedDate }.toMutableList()) }
    }

    /**
     * For example, 5 parent rows give a count of 6, with the footer at position 5. An empty list
     * gives 0, with no footer.
     */
    override fun getItemCount(): Int {
        //the footer is only shown when there is at least one item
        return if (showFooter && super.getItemCount() != 0) super.getItemCount() + 1 else super.getItemCount()
    }

    override fun getItemViewType(position: Int) = if (position == super.getItemCount()) TYPE_FOOTER else super.getItemViewType(position)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int) = when (viewType) {
        TYPE_FOOTER -> AddToCartViewHolder(viewGroup, addCartListener)
        else -> super.onCreateViewHolder(viewGroup, viewType)
    }

    /**
     * The footer has no data to bind, and its position lies past the parent's rows, so it is not
     * passed up.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, flatPosition: Int) {
        if (holder !is AddToCartViewHolder) {
            super.onBindViewHolder(holder, flatPosition)
        }
    }

    override fun createSectionViewHolder(sectionViewGroup: ViewGroup, viewType: Int): CartAccountViewHolder {
        return CartAccountViewHolder(sectionViewGroup.inflate(R.layout.item_account_cart, false).also { Sydalio.localizeViewFromLayoutInflater(null, it) })
    }

    override fun onBindSectionViewHolder(sectionViewHolder: CartAccountViewHolder, section: CartListItem) {
        sectionViewHolder.bind(section)
    }
    

    class CartListItem(val account: CartAccount?, val items: List<Cart>) : SectionRecyclerViewAdapter.Section<Cart> {
        override fun getChildItems() = items
    }

    class CartAccountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val titleAccount = itemView.findViewById<TextView>(R.id.titleAccount)
        private val projectForTxt = itemView.findViewById<TextView>(R.id.projectForTxt)

        /**
         * Views are recycled, so the height is set on both branches. A height of 0 hides the
         * header of the null-account section, and WRAP_CONTENT restores the height for a real
         * account.
         */
        fun bind(section: CartListItem) {
            if (section.account == null) {
                itemView.layoutParams.height = 0
            } else {
                itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                Sydalio.setText(projectForTxt, Sydalio.getStringNoDefaultValue(projectForTxt.resources, R.string.project_for))
                Sydalio.setText(titleAccount,
                        "${section.account.companyName}, ${section.account.city}, ${section.account.country}"
                )
            }
        }
    }
    
    /**
     * The listener is captured when the holder is created, so later changes to addCartListener do
     * not reach footers that already exist.
     */
    class AddToCartViewHolder(viewGroup: ViewGroup, addCartListener :(() -> Unit)?) : RecyclerView.ViewHolder(
            viewGroup.inflate(R.layout.item_add_to_cart, false).also { Sydalio.localizeViewFromLayoutInflater(null, it) }
    ) {
        init {
            itemView.setOnClickListener({
                addCartListener?.invoke()
            })
        }
    }
}

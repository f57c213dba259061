/*
 * Feeds a RecyclerView with an optional disclaimer row at the top, one row per product, and a
 * footer row at the end that shows a loading spinner. The disclaimer row exists only when the
 * disclaimer text is non-empty and at least one product has a public price, and then every
 * position is offset by one. Product holders map taps back to Product objects through
 * bindingAdapterPosition and pass them to the lambda properties. Card and buy clicks both go
 * through the shared ClickBus. setProducts replaces the list, addProducts appends to it, and both
 * redraw every row.
 */
package com.welvibex.torvaTro.product.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.torvaTro.analytics.SFMCConstants
import com.welvibex.torvaTro.analytics.SFMCUtils
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.product.ProductItemViewHolder
import com.welvibex.torvaTro.utils.ClickBus
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.visible
import com.welvibex.qrcode.tocase.databinding.DisclaimerPanelBinding
import com.welvibex.qrcode.tocase.databinding.ItemProductListBinding

class ProductListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_PRODUCT = 0
        private const val TYPE_FOOTER = 1
        private const val TYPE_DISCLAIMER = 2
    }

    /**
     * Shared by the card and buy-button handlers, so both kinds of click pass through the same
     * proposeClick call.
     */
    private val clickBus = ClickBus()
    /**
     * Changed only by setProducts and addProducts; the products getter hands out a copy.
     */
    private val productList = ArrayList<Product>()
    /**
     * An empty value means no disclaimer; setProducts overwrites it only when it is given a
     * non-null value.
     */
    private var disclaimerText: String = ""

    // region Properties
    var listener: ((Product) -> Unit)? = null
    var buyButtonClick: ((Product) -> Unit)? = null
    var favIconClick: ((Product) -> Unit)? = null
    /**
     * Returns the product's new comparison state, which the checkbox handler writes back into
     * isInComparison.
     */
    var comparisonStateChangedListener: ((Product) -> Boolean)? = null
    /**
     * Read only when the footer row is bound, so a change shows only after that row is rebound.
     */
    var isLoading: Boolean = false
    var isComparisonEnabled: Boolean = false
    // endregion

    // region Getters
    val products: List<Product>
        get() = ArrayList(productList)

    /**
     * Counts products only, without the disclaimer and footer rows.
     */
    val productCount: Int
        get() = productList.count()

    fun isDisclaimer(position: Int): Boolean {
        return getItemViewType(position) == TYPE_DISCLAIMER
    }

    fun isFooter(position: Int): Boolean {
        return getItemViewType(position) == TYPE_FOOTER
    }

    /**
     * Removes the disclaimer offset from the holder's position. For example, with the disclaimer
     * shown, position 3 reads productList[2]. A negative index, including RecyclerView.NO_POSITION
     * (-1) for an unbound holder, gives null.
     */
    private fun RecyclerView.ViewHolder.getProduct(): Product? {
        var index = bindingAdapterPosition
        if (isDisclaimerAvailable()) index--
        if (index >= 0) return productList[index]
        return null
    }

    private fun hasProductWithPrice(): Boolean {
        return productList.any { product -> product.publicPrice != null }
    }

    // endregion

    // region Layout manager
    override fun getItemCount(): Int {
        // The footer row always exists, even with no products. For example, 5 products plus a
        // disclaimer give 7 rows.
        var count = productList.count() + 1
        if (isDisclaimerAvailable()) count++
        return count
    }

    /**
     * With 5 products and a disclaimer, position 0 is the disclaimer, 1 to 5 are products and 6 is
     * the footer. With an empty list the only row, position 0, is the footer.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            // Check if disclaimer is available and if it's the first position
            (position == 0 && isDisclaimerAvailable()) -> TYPE_DISCLAIMER
            // The last list position is reserved for the footer
            position == itemCount - 1 -> TYPE_FOOTER
            else -> TYPE_PRODUCT
        }
    }

    // endregion

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_PRODUCT -> {
                val binding = ItemProductListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val holder = ProductItemViewHolder(binding).apply {
                    // favIconClick runs before the icon is redrawn, so the icon shows whatever
                    // isFavorite holds after the callback. The analytics event is sent only when
                    // the product ends up favourited.
                    favoriteIcon.setOnClickListener {
                        getProduct()?.let { product ->
                            favIconClick?.invoke(product)
                            this.toggleFavoriteIcon(product.isFavorite)
                            if (product.isFavorite) {
                                SFMCUtils.trackEvent(SFMCConstants.Event.FAVED_PRODUCT, SFMCConstants.Attribute.PRODUCT_COMMERCIAL_REFERENCE.attribute, product.commercialReference)
                            }
                        }
                    }
                    cardView.setOnClickListener {
                        getProduct()?.let { product ->
                            clickBus.proposeClick(product, listener)
                        }
                    }
                    comparisonCheckBox.setOnCheckedChangeListener { checkBox, isChecked ->
                        // We need to check if the button was really clicked
                        if (checkBox.isPressed) {
                            // If no comparison listener is set, isInComparison stays unchanged and
                            // the checkbox is redrawn from that old value.
                            getProduct()?.let { product ->
                                comparisonStateChangedListener?.let { listener ->
                                    product.isInComparison = listener.invoke(product)
                                }
                                this.toggleComparisonCheckBox(product.isInComparison)
                            }
                        }
                    }
                }
                return holder
            }
            TYPE_FOOTER -> {
                // The footer is a bare ProgressBar built in code, with no inflated layout.
                val progressDrawable = ProgressBar(parent.context)
                return FooterViewHolder(progressDrawable)
            }
            TYPE_DISCLAIMER -> {
                val binding = DisclaimerPanelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return DisclaimerViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Unknown view holder type")
        }
    }

    /**
     * The buy lambda reads buyButtonClick when it is invoked, not when the row is bound. The
     * holder receives the raw non-empty check on the disclaimer text, not isDisclaimerAvailable.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // the disclaimer takes the first position when it is shown
        var itemPosition = position
        if (isDisclaimerAvailable()) itemPosition--
        when (holder) {
            is ProductItemViewHolder -> holder.bind(productList[itemPosition], disclaimerText.isNotEmpty(), isComparisonEnabled) { product -> clickBus.proposeClick(product, buyButtonClick) }
            is FooterViewHolder -> holder.bind(isLoading)
            is DisclaimerViewHolder -> holder.bind(disclaimerText)
            else -> throw IllegalArgumentException("Unknown holder")
        }
    }

    // region Public API
    fun setProducts(productList: List<Product>, disclaimer: String?) {
        this.productList.clear()
        this.productList.addAll(productList)
        // A null disclaimer keeps the earlier text instead of clearing it.
        disclaimer?.let { disclaimerText = it }
        // A full refresh is needed because the disclaimer row can appear or disappear, which moves
        // every position and the footer.
        notifyDataSetChanged()
    }

    /**
     * Adding the first priced product can make the disclaimer row appear and shift all positions,
     * which the full refresh below covers.
     */
    fun addProducts(productList: List<Product>) {
        this.productList.addAll(productList)
        notifyDataSetChanged()
    }
    // endregion

    /**
     *  ViewHolders
     */
    class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The holder's view is the ProgressBar itself.
         */
        val progress get() = itemView

        init {
            // Grid layout params are set up front so that bind can change the height later.
            itemView.layoutParams = GridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        fun bind(isLoading: Boolean) {
            progress.setVisible(isLoading)
            // when it's disabled the footer is collapsed to zero height
            itemView.layoutParams.height = if (isLoading) ViewGroup.LayoutParams.WRAP_CONTENT else 0
        }
    }

    /**
     * Both conditions are required: disclaimer text alone adds no row when no product has a public
     * price.
     */
    private fun isDisclaimerAvailable(): Boolean = disclaimerText.isNotEmpty() && hasProductWithPrice()

    class DisclaimerViewHolder(binding: DisclaimerPanelBinding) : RecyclerView.ViewHolder(binding.root) {
        private val disclaimerLayout: ConstraintLayout = binding.disclaimerLayout
        private val disclaimerText: TextView = binding.disclaimerText

        // The adapter creates this row only for non-empty text. The panel is never hidden here; an
        // empty string leaves the view as it was inflated.
        fun bind(text: String) {
            if (text.isNotEmpty()) {
                disclaimerText.text = text
                disclaimerLayout.visible()
            }
        }
    }
}

/*
 * Shows a list of product rewards followed by one footer row that reports paging state. Callers
 * supply data through setItems or addItems, which also end loading, and report failures through
 * setError. The footer shows a spinner while isLoading is true, or a retry control when an error
 * is stored. Retry passes the failed search string to retryListener, then clears the error. Taps
 * on a product row send its position and product to listener.
 */
package com.welvibex.torvaTro.prm.reward.eligibleProducts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.torvaTro.base.model.ProductReward
import com.welvibex.torvaTro.utils.currentPosition
import com.welvibex.torvaTro.utils.inflate
import com.welvibex.torvaTro.utils.px
import com.welvibex.torvaTro.utils.setRightDrawable
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.toRewardPointsString
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ItemEligibleProductBinding

class EligibleProductsAdapter(
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val ITEM = 2
        const val FOOTER = 3
    }

    private val items = ArrayList<ProductReward>()
    var isLoading = false
    /**
     * Non-null while the last load has failed, and keeps the search string that failed so retry
     * can repeat it.
     */
    var error: ErrorWrapper? = null
    var listener: ((index: Int, item: ProductReward) -> Unit)? = null
    var retryListener: ((searchString: String?) -> Unit)? = null

    val productsCount: Int
        get() = items.size

    // One extra row for the footer
    override fun getItemCount() = items.size + 1

    override fun getItemViewType(position: Int) = when (position) {
        // The last position is always the footer, so with no items position 0 is the footer.
        itemCount - 1 -> FOOTER
        else -> ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM -> {
                val binding = ItemEligibleProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                EligibleProductViewHolder(binding).apply {
                    itemView.setOnClickListener {
                        // Taps are ignored when currentPosition() yields null.
                        currentPosition()?.let { listener?.invoke(it, items[it]) }
                    }
                }
            }
            FOOTER -> FooterViewHolder(parent) {
                // The search string is read before the error is cleared; clearing first would
                // always send null to retryListener.
                retryListener?.invoke(error?.searchString)
                error = null
                notifyDataSetChanged()
            }
            else -> throw IllegalArgumentException("Unsupported view holder")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is EligibleProductViewHolder -> holder.bind(items[position])
            is FooterViewHolder -> holder.bind(isLoading, error)
        }
    }

    fun setItems(items: List<ProductReward>) {
        // Nothing here sets isLoading to true; callers set it before a fetch, and new data clears
        // it.
        isLoading = false
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun addItems(items: List<ProductReward>) {
        isLoading = false
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun setError(searchString: String?) {
        // isLoading is left unchanged, so the footer stays expanded only if a load was in
        // progress.
        error = ErrorWrapper(searchString)
        notifyDataSetChanged()
    }

    data class ErrorWrapper(
        val searchString: String?
    )

    class EligibleProductViewHolder(val binding: ItemEligibleProductBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The currency icon and padding are set once per holder rather than on each bind.
            binding.points.apply {
                setRightDrawable(R.drawable.ic_currency)
                compoundDrawablePadding = 2.px
            }
        }

        fun bind(product: ProductReward) {
            binding.commercialReference.text = product.commercialReference
            binding.description.text = product.description
            binding.points.text = product.points.toRewardPointsString()
        }
    }

    class FooterViewHolder(parent: ViewGroup, listener: (View) -> Unit) :
        RecyclerView.ViewHolder(parent.inflate(R.layout.item_eligible_product_footer)) {

        private val progress = itemView.findViewById<ProgressBar>(R.id.progress)
        private val retryLayout = itemView.findViewById<View>(R.id.retryLayout)
        private val retry = itemView.findViewById<View>(R.id.retry)

        init {
            retry.setOnClickListener(listener)
        }

        fun bind(visible: Boolean, error: ErrorWrapper?) {
            itemView.layoutParams.let {
                // When not loading, the footer collapses to zero height, which also hides the
                // retry layout even if an error is set.
                it.height = if (visible) ViewGroup.LayoutParams.WRAP_CONTENT else 0
            }
            progress.setVisible(visible)
            error?.let {
                retryLayout.setVisible(true)
                // INVISIBLE hides the spinner but keeps its space.
                progress.visibility = View.INVISIBLE
            } ?: retryLayout.setVisible(false)
        }
    }
}

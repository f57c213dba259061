/*
 * Builds a RecyclerView list for a product's green-premium details: a product card, a logo, an
 * attachments header, then one expandable row per attachment. Positions 0 to 2 are fixed rows and
 * attachments begin at headerItemsCount, so an attachment's index is its position minus 3.
 * Expansion state lives on the Attachment objects themselves. Tapping an attachment header flips
 * isExpanded and rebinds that row, which shows or hides its body and swaps the caret. Two callback
 * properties let the owner react to a tapped attachment value and to each expand toggle.
 */
package com.welvibex.torvaTro.product.greenPremium

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.welvibex.torvaTro.base.model.GreenPremium
import com.welvibex.torvaTro.product.ProductCardViewHolder
import com.welvibex.torvaTro.utils.px
import com.welvibex.torvaTro.utils.setRightDrawable
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ItemCardProductBinding
import com.welvibex.qrcode.tocase.databinding.ItemGpHeaderBinding
import com.welvibex.qrcode.tocase.databinding.ItemGreenPremiumAttachmentBinding

import java.util.ArrayList

/**
 * attachments is read by the view holders and mutated in place through isExpanded, so it must be
 * the same list the positions refer to.
 */
class GreenPremiumAdapter(private val logoVisible: Boolean, private val pictureUrl: String?,
                          private val title: String?, private val description: String?,
                          private val attachments: ArrayList<GreenPremium.Attachment>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val TYPE_PRODUCT = 1
    private val TYPE_LOGO = 2
    private val TYPE_ATTACHMENT_HEADER = 3
    private val TYPE_ATTACHMENT = 4

    /**
     * Must equal the number of fixed positions mapped in getItemViewType, or attachment indexes
     * shift.
     */
    private val headerItemsCount = 3

    /**
     * listener fires when an attachment's value text is tapped. analyticsExpandListener fires
     * after each expand or collapse.
     */
    var listener: ((GreenPremium.Attachment) -> Unit)? = null
    var analyticsExpandListener: ((GreenPremium.Attachment) -> Unit)? = null

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> TYPE_PRODUCT
            1 -> TYPE_LOGO
            2 -> TYPE_ATTACHMENT_HEADER
            else -> TYPE_ATTACHMENT
        }
    }

    override fun getItemCount(): Int {
        // With no attachments only position 0, the product card, is shown. With 2 attachments the
        // count is 5, and positions 3 and 4 hold attachments 0 and 1.
        return if (attachments.isEmpty()) 1 else headerItemsCount + attachments.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when {
            viewType == TYPE_PRODUCT -> {
                val binding = ItemCardProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ProductCardViewHolder(binding)
            }
            viewType == TYPE_LOGO -> return LogoViewHolder(ImageView(parent.context))
            viewType == TYPE_ATTACHMENT_HEADER -> {
                val binding = ItemGpHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return HeaderViewHolder(binding)
            }
            viewType == TYPE_ATTACHMENT -> {
                val binding = ItemGreenPremiumAttachmentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return GreenPremiumAttachmentViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Unknown view type !!")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LogoViewHolder -> {
                holder.bind(logoVisible)
            }
            is ProductCardViewHolder -> {
                holder.bind(pictureUrl, title, description)
            }
            is HeaderViewHolder -> {
                // do nothing
            }
            is GreenPremiumAttachmentViewHolder -> {
                // Converts the list position to an attachment index; for example, position 4 gives
                // index 1.
                val attachment = attachments[position - headerItemsCount]
                holder.bind(attachment)
            }
            else -> throw IllegalArgumentException("Unknown view holder !")
        }
    }

    class HeaderViewHolder(binding: ItemGpHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The logo view is built in code rather than inflated, so its image and margins are set here
     * once per holder.
     */
    class LogoViewHolder(itemView: ImageView) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setImageResource(R.drawable.icon_green_premium)
            itemView.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                topMargin = 24.px
                bottomMargin = 24.px
            }
        }

        /**
         * Zeroing both margins when hidden keeps an invisible logo from leaving a gap between the
         * card and the header.
         */
        fun bind(visible: Boolean) {
            setVisible(visible)

            (itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = if (visible) 24.px else 0
            (itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = if (visible) 24.px else 0
        }
    }

    inner class GreenPremiumAttachmentViewHolder(binding: ItemGreenPremiumAttachmentBinding) : RecyclerView.ViewHolder(binding.root) {

        private val headerTitle = binding.greenPremiumHeaderTitle
        private val attachmentTitle = binding.greenPremiumAttachmentTitle
        private val note = binding.note
        private val attachRoot = binding.attachmentRoot
        private val textBefore = binding.greenPremiumAttachmentTextBefore
        private val textAfter = binding.greenPremiumAttachmentTextAfter

        fun bind(attachment: GreenPremium.Attachment) {
            headerTitle.text = attachment.title
            attachmentTitle.text = attachment.value
            textBefore.text = attachment.textBefore
            textAfter.text = attachment.textAfter

            // An end-of-life attachment with no URL shows the note and has no caret, and its
            // header cannot toggle expansion.
            val endOfLifeNoLink = attachment.url.isNullOrEmpty() && attachment.charKey == "P_PROD_END_OF_LIFE"

            if (endOfLifeNoLink) {
                note.visibility = View.VISIBLE
            } else {
                note.visibility = View.GONE
            }

            val drawableId = if (attachment.isExpanded) R.drawable.icon_caret_up else R.drawable.icon_caret_down
            // Caret direction mirrors the current isExpanded value. Passing null removes the caret
            // for end-of-life rows.
            headerTitle.setRightDrawable(if (endOfLifeNoLink) null else ContextCompat.getDrawable(headerTitle.context, drawableId))

            if (endOfLifeNoLink) {
                headerTitle.isClickable = false
            } else {
                headerTitle.setOnClickListener {
                    // The item is looked up by the holder's current position rather than the bound
                    // one. getOrNull returns null for stale or negative positions, such as -1 - 3
                    // = -4, so the tap is then ignored.
                    attachments.getOrNull(adapterPosition - headerItemsCount)?.let { item ->
                        item.isExpanded = !attachment.isExpanded
                        // The rebind this triggers reapplies the caret and the body visibility
                        // from the new isExpanded.
                        notifyItemChanged(adapterPosition)
                        analyticsExpandListener?.invoke(item)
                    }
                }
            }

            attachmentTitle.setOnClickListener { listener?.invoke(attachment) }

            // The body is shown only while expanded. The before and after texts are hidden when
            // they are null or empty.
            attachRoot.visibility = if (attachment.isExpanded) View.VISIBLE else View.GONE
            textBefore.visibility = if (attachment.textBefore.isNullOrEmpty()) View.GONE else View.VISIBLE
            textAfter.visibility = if (attachment.textAfter.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }
}

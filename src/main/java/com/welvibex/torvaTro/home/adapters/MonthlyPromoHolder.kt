/*
 * Binds one promo banner. A title that is null or empty hides the title view. The CTA text is
 * underlined, and the arrow is shown or hidden together with it. The background image is loaded
 * from imageUrl with a drawable resource passed alongside. Taps report the holder's current
 * position through the callback given to the secondary constructor.
 */
package com.welvibex.torvaTro.home.adapters

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.torvaTro.base.model.MonthlyPromo
import com.welvibex.torvaTro.utils.currentPosition
import com.welvibex.torvaTro.utils.gone
import androidx.core.view.isVisible
import com.welvibex.torvaTro.utils.loadImage
import com.welvibex.torvaTro.utils.visible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ItemMonthlyBannerBinding

class MonthlyPromoHolder(binding: ItemMonthlyBannerBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private val background: ImageView = binding.monthlyPromoImageView
    private val txtTitle: TextView = binding.monthlyPromoTitle
    private val txtClick: TextView = binding.monthlyPromoCtaText
    private val txtArrow: ImageView = binding.monthlyPromoArrow

    constructor(
        binding: ItemMonthlyBannerBinding,
        click: (Int) -> Unit
    ) : this(binding) {
        itemView.setOnClickListener { onItemClick(click) }
    }

    /**
     * Every view's visibility is set on each bind, so a recycled holder does not keep the state of
     * the previous banner.
     */
    fun bind(item: MonthlyPromo) {
        if (item.title.isNullOrEmpty()) {
            txtTitle.gone()
        } else {
            txtTitle.visible()
            txtTitle.text = item.title
        }

        val ctaText = item.ctaText
        val isVisible = !ctaText.isNullOrEmpty()
        // isVisible already rules out null. The explicit null check lets the compiler treat
        // ctaText as a String for SpannableString.
        if (ctaText != null && isVisible) {
            val content = SpannableString(ctaText)
            // The underline spans the whole text, from 0 to its length. For example, "Shop now" is
            // underlined over all 8 characters.
            content.setSpan(UnderlineSpan(), 0, content.length, 0)
            txtClick.text = content
        }
        // When the CTA is null or empty, the old text is left in place but hidden together with
        // the arrow.
        txtArrow.isVisible = isVisible
        txtClick.isVisible = isVisible

        background.loadImage(item.imageUrl, R.drawable.profile_selector_header_bg)
    }


    companion object {
        private fun MonthlyPromoHolder.onItemClick(clickListener: (Int) -> Unit) {
            this.currentPosition()?.let { clickListener(it) }
        }
    }
}

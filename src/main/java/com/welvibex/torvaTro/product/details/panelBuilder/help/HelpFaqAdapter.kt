/*
 * Shows a fixed list of FAQs as rows of question titles and reports which FAQ a row stands for
 * when it is tapped. The list is taken at construction and not changed here, so the item count
 * always equals its size.
 */
package com.welvibex.torvaTro.product.details.panelBuilder.help

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.torvaTro.base.model.FAQ
import com.welvibex.torvaTro.utils.fromHtml
import com.welvibex.qrcode.tocase.databinding.ItemFaqHorizontalBinding

class HelpFaqAdapter(private val faqs: List<FAQ>) :
    RecyclerView.Adapter<HelpFaqAdapter.FaqViewHolder>() {

    class FaqViewHolder(val binding: ItemFaqHorizontalBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Read when a tap happens, not when the row is bound, so a listener set after binding still
     * gets taps; while it is null, taps do nothing.
     */
    var onItemClickListener: ((FAQ) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqViewHolder {
        val binding = ItemFaqHorizontalBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FaqViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FaqViewHolder, position: Int) {
        val faq = faqs[position]
        // Titles may hold HTML markup, which is parsed and flattened to plain text; a null title
        // leaves the row blank.
        holder.binding.tvFaqQuestion.text = faq.title?.fromHtml()?.toString() ?: ""
        holder.itemView.setOnClickListener {
            onItemClickListener?.invoke(faq)
        }
    }

    override fun getItemCount(): Int = faqs.size
}

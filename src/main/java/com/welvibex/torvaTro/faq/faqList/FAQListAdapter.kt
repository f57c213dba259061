/*
 * Shows FAQ titles in a RecyclerView and reports a tapped row to a single listener with its
 * position and FAQ. setList replaces the whole backing list and redraws every row. Each view
 * holder sets up its click handler once, when it is created. It works out the row's position at
 * tap time, so the callback reads the FAQ at that index in whatever list is current.
 */
package com.welvibex.torvaTro.faq.faqList

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.torvaTro.base.model.FAQ
import com.welvibex.torvaTro.utils.clearHtmlTags
import com.welvibex.torvaTro.utils.currentPosition
import com.welvibex.qrcode.tocase.databinding.ItemFaqListBinding

class FAQListAdapter : RecyclerView.Adapter<FAQListAdapter.FAQListViewHolder>() {

    private val faqList = ArrayList<FAQ>()
    private lateinit var binding: ItemFaqListBinding
    /**
     * Set by the owner after the adapter is built; while it is null, taps are ignored.
     */
    var listener: ((position: Int, item: FAQ) -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: List<FAQ>) {
        faqList.clear()
        faqList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return faqList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FAQListViewHolder {
        binding = ItemFaqListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The lambda indexes faqList when the tap happens, so it sees the list that setList
        // installed most recently.
        return FAQListViewHolder(binding) { adapterPosition ->
            listener?.invoke(adapterPosition, faqList[adapterPosition])
        }
    }

    override fun onBindViewHolder(holder: FAQListViewHolder, position: Int) {
        holder.bind(faqList[position])
    }

    fun isEmpty(): Boolean {
        return faqList.isEmpty()
    }

    class FAQListViewHolder(
        binding: ItemFaqListBinding,
        listener: (position: Int) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {
        private val title: TextView = binding.faqTitle
        private val faqItemLayout: LinearLayout = binding.faqItemLayout

        init {
            faqItemLayout.setOnClickListener { onItemClick(this, listener, it) }
        }

        private fun onItemClick(
            holder: FAQListViewHolder,
            function: (position: Int) -> Unit,
            view: View
        ) {
            // When currentPosition() yields null the tap is dropped; otherwise the adapter's
            // lambda receives that position.
            holder.currentPosition()?.let { function(it) }
        }

        fun bind(faq: FAQ) {
            // A null title leaves the text null; otherwise HTML tags are stripped before display.
            title.text = faq.title?.clearHtmlTags()
        }

    }

}

/*
 * Shows search strings in rows that are either removable history entries or suggestions with the
 * typed prefix in bold, chosen by isSearchHistory. The host sets data, listener, isSearchHistory
 * and searchPrefix; onBindViewHolder passes all four to ViewHolder.bind, which sends row and
 * remove clicks back to SearchListener with that row's string.
 */
package com.welvibex.torvaTro.base.search

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.qrcode.tocase.databinding.ProductSearchHistoryBinding

class SearchAdapter : RecyclerView.Adapter<SearchAdapter.ViewHolder>() {

    var data: List<String> = emptyList()
    /**
     * Must be assigned before the first row is bound, because onBindViewHolder reads it on every
     * bind.
     */
    lateinit var listener: SearchListener
    var isSearchHistory: Boolean = true
    /**
     * Read only when isSearchHistory is false; its length sets how many leading characters of each
     * row are bold.
     */
    var searchPrefix: String = ""

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ProductSearchHistoryBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position], listener, isSearchHistory, searchPrefix)
    }

    class ViewHolder(binding: ProductSearchHistoryBinding) : RecyclerView.ViewHolder(binding.root) {

        private val textSearch = binding.textSearch
        private val layoutSearchItem = binding.layoutSearchItem
        private val removeSearch = binding.buttonRemoveSearch

        /**
         * Click listeners are set again on every bind, so a recycled holder reports its current
         * string and not the one it showed before.
         */
        fun bind(searchString: String, listener: SearchListener, isSearchHistory: Boolean, searchPrefix: String) {
            layoutSearchItem.setOnClickListener {
                listener.onItemSelected(searchString)
            }

            if (isSearchHistory) {
                removeSearch.visibility = View.VISIBLE
                removeSearch.setOnClickListener {
                    listener.onItemRemoved(searchString)
                }
                textSearch.text = searchString
            } else {
                removeSearch.visibility = View.GONE
                textSearch.text = textWithBoldPart(searchString, searchPrefix)
            }
        }

        /**
         * Bolds the first prefix.length characters of str by position only, without comparing the
         * text: prefix "mil" on "milk" bolds "mil", and an empty prefix gives a zero-length span.
         */
        private fun textWithBoldPart(str: String, prefix: String): SpannableString {
            val spannable = SpannableString(str).apply {
                setSpan(StyleSpan(Typeface.BOLD), 0, prefix.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return spannable
        }
    }

    interface SearchListener {
        fun onItemSelected(item: String)
        fun onItemRemoved(item: String)
    }
}

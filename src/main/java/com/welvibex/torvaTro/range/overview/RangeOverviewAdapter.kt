/*
 * Feeds a RecyclerView from a list of Overview rows, showing header rows as localized text and
 * item rows as HTML in a WebView. Each row's enum int code serves as its view type.
 * onCreateViewHolder turns that code back into the enum to pick a layout and holder class.
 * onBindViewHolder then picks what to write by the holder's class.
 */
package com.welvibex.torvaTro.range.overview

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.sydalio.android.Sydalio
import com.welvibex.torvaTro.range.overview.Overview.Type.TYPE_HEADER
import com.welvibex.torvaTro.range.overview.Overview.Type.TYPE_ITEM
import com.welvibex.torvaTro.utils.inflate
import com.welvibex.qrcode.tocase.R

class RangeOverviewAdapter(private val overviews: ArrayList<Overview>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The enum code doubles as the view type: a TYPE_ITEM row yields 1, which onCreateViewHolder
     * maps back through Overview.Type.get.
     */
    override fun getItemViewType(position: Int): Int {
        return overviews[position].type.type
    }

    override fun getItemCount(): Int {
        return overviews.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A code with no enum entry throws here instead of producing a holder.
        val type = Overview.Type.get(viewType) ?: throw IllegalArgumentException("Unknown view type !")
        return when (type) {
            TYPE_HEADER -> {
                val view = parent.inflate(R.layout.item_description_title)
                // Each newly inflated view goes through Sydalio.localizeViewFromLayoutInflater
                // before the holder looks up its child views.
                Sydalio.localizeViewFromLayoutInflater(null, view)
                TitleViewHolder(view)
            }
            TYPE_ITEM -> {
                val view = parent.inflate(R.layout.item_description_value)
                Sydalio.localizeViewFromLayoutInflater(null, view)
                DescriptionViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Branches on the holder's class, not the position's type, so a holder of any other class
        // throws. Item data loads as UTF-8 HTML with no base URL.
        when (holder) {
            is TitleViewHolder -> Sydalio.setText(holder.title, overviews[position].data)
            is DescriptionViewHolder -> holder.description.loadDataWithBaseURL(null, overviews[position].data, "text/html", "UTF-8", null)
            else -> throw IllegalArgumentException("Unknown viewHolder !")
        }
    }

    class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The title is found by the support library's id, not by an id from this app's R.
         */
        val title: TextView = itemView.findViewById(android.support.v4.R.id.title)
    }

    class DescriptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val description: WebView = itemView.findViewById(R.id.description)

        init {
            // Set once when the holder is created, so these settings carry over to every row later
            // bound to this WebView.
            description.settings?.javaScriptEnabled = true
            description.settings?.javaScriptCanOpenWindowsAutomatically = true
        }
    }
}

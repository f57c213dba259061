/*
 * Shows each SubCategory of a fixed list as one row whose title view carries its name, and reports
 * a tap on that title to mListener. onCreateViewHolder inflates a row, and onBindViewHolder fills
 * the text and attaches the click handler for the row's position.
 */
package com.welvibex.torvaTro.catalog.category

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.sydalio.android.Sydalio
import com.welvibex.torvaTro.base.model.SubCategory
import com.welvibex.torvaTro.utils.inflate
import com.welvibex.qrcode.tocase.R

class CatalogSubCategoriesAdapter(private val subCategories: List<SubCategory>) : RecyclerView.Adapter<CatalogSubCategoriesAdapter.SubCatViewHolder>() {

    /**
     * Read when the tap happens, so it may be set after rows are bound; while it is null, taps do
     * nothing.
     */
    var mListener : OnSubCatSelected ?= null

    override fun getItemCount(): Int {
        return subCategories.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubCatViewHolder {
        val view = parent.inflate(R.layout.offer_subcategory_item_layout)
        Sydalio.localizeViewFromLayoutInflater(null,view)
        return SubCatViewHolder(view)
    }

    override fun onBindViewHolder(holder: SubCatViewHolder, position: Int) {
        val subCategory = subCategories[position]

        holder.mSubCatTextView?.let {
            Sydalio.setText(it,subCategory.subCategoryName)
        }
        // Rebinding replaces the old listener, so a recycled holder reports the subcategory of its
        // current position.
        holder.mSubCatTextView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mListener?.onSubCatSelected(subCategory)
            }
        })
    }

    class SubCatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mSubCatTextView : TextView? = itemView.findViewById(R.id.subcategory_item_title)
    }

    interface OnSubCatSelected {
        fun onSubCatSelected( subCategory : SubCategory )
    }
}

/*
 * Shows FAQ entries in a RecyclerView, one HTML-rendered title per row, and opens the details
 * screen for the tapped entry. Each bind attaches a click listener that captures that row's
 * FaqData and starts SEFaqDetailsActivity with it from the held activity. updateList swaps in a
 * whole new list and redraws every row.
 */
package com.se.module.sesupport.activities.faq.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.se.module.sesupport.R
import com.se.module.sesupport.activities.faq.SEFaqDetailsActivity
import com.se.module.sesupport.helpers.UIHelper
import com.se.module.sesupport.model.faq.FaqData

class SEFaqListAdapter(private val activity: Activity,
                       private var faqList: List<FaqData>
): RecyclerView.Adapter<SEFaqListAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return faqList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.sesupport_faq_list_item, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val faqData = faqList[position]
        holder.textView.text = UIHelper.fromHtmlString(faqData.title)
        // The listener is replaced on every bind, so a recycled row always opens the entry it
        // currently shows.
        holder.textView.setOnClickListener {
            val intent = SEFaqDetailsActivity.createIntent(activity, faqData)
            activity.startActivity(intent)
        }
    }

    class ViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val textView: TextView = view.findViewById(R.id.faqListItemTitle)
    }

    fun updateList(newList: List<FaqData>) {
        faqList = newList
        notifyDataSetChanged()
    }

}

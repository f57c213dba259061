/*
 * Binds a list of SearchItem to rows that show a title and, when present, a description; tapping a
 * row passes its item to the callback. A null list counts as empty, and updateList swaps the whole
 * list and redraws every row.
 */
package com.se.module.seauth.auth0.activities.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.se.module.seauth.R
import com.se.module.seauth.auth0.model.SearchItem

class SearchListAdapter(private var itemsMaps: List<SearchItem>?, private val onItemClickCallback: (SearchItem) -> Unit) :
	RecyclerView.Adapter<SearchListAdapter.ViewHolder>() {
	
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		val view = LayoutInflater.from(parent.context)
			.inflate(R.layout.seauth_item_search_item, parent, false)
		return ViewHolder(view)
	}
	
	override fun getItemCount(): Int {
		return itemsMaps?.size ?: 0
	}
	
	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		itemsMaps?.get(position)?.let { searchItem ->
			holder.titleTextView.text = searchItem.title
			// Null and empty descriptions are treated alike. GONE removes the view's space, so a
			// title-only row collapses.
			val hasDescription = (searchItem.description?.length ?: 0) > 0
			holder.descriptionTextView.visibility = if (hasDescription) View.VISIBLE else View.GONE
			// Text is set only when the view is shown, so a recycled row may keep old text, but
			// only while it is hidden.
			if (hasDescription) {
				holder.descriptionTextView.text = searchItem.description
			}
			// The listener is reset on each bind, so a recycled row reports its current item and
			// not the one it showed before.
			holder.searchItemLayout.setOnClickListener{
				onItemClickCallback.invoke(searchItem)
			}
		}
	}
	
	fun updateList(newList: List<SearchItem>?) {
		itemsMaps = newList
		this.notifyDataSetChanged()
	}
	
	class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
		/**
		 * The !! makes the holder throw at creation if the row layout lacks one of these ids.
		 */
		val searchItemLayout: LinearLayout = view.findViewById(R.id.searchItemLayout)!!
		val titleTextView: TextView = view.findViewById(R.id.searchItemTitle)!!
		val descriptionTextView: TextView = view.findViewById(R.id.searchItemDescription)!!
	}
}

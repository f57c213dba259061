/*
 * Shows a searchable list of countries in a RecyclerView and checks the row whose id matches
 * userCountry, ignoring case. setItems stores the full set in countries and copies it into list,
 * which is what the rows display. The filter searches countries and replaces list with the
 * matches. Each replacement reports whether list is empty through emptyListener before redrawing.
 * Tapping any row other than the checked one passes that country to listener.
 */
package com.welvibex.torvaTro.more.profile.userCountry

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout

import com.sydalio.android.Sydalio
import com.torvaTro.login.R
import com.welvibex.torvaTro.ApiConst
import com.welvibex.torvaTro.base.data.model.CountryModel
import com.welvibex.torvaTro.utils.inflate

class CountryAdapter(private val userCountry: String) : RecyclerView.Adapter<CountryAdapter.CountryViewHolder>(), Filterable {

    /**
     * Only rows whose id differs from userCountry call this, so tapping the current country again
     * does nothing.
     */
    var listener: ((CountryModel) -> Unit)? = null
    /**
     * The complete set from the last setItems call; the filter always searches this copy, so a
     * shorter query can bring back rows that an earlier query removed.
     */
    private var countries = arrayListOf<CountryModel>()
    /**
     * Rows shown on screen; positions index into this list, so it is only replaced through
     * setItemsInternal, which also notifies the adapter.
     */
    private var list = arrayListOf<CountryModel>()
    var emptyListener: ((isEmpty: Boolean) -> Unit)? = null

    /**
     * Copies the elements rather than keeping the caller's list, so later changes to the argument
     * do not alter what is searched or shown.
     */
    fun setItems(list: MutableList<CountryModel>) {
        this.countries.clear()
        this.countries.addAll(list)
        setItemsInternal(this.countries)
    }

    private fun setItemsInternal(items: MutableList<CountryModel>) {
        this.list.clear()
        this.list.addAll(items)
        emptyListener?.invoke(items.isEmpty())
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder = CountryViewHolder(parent)

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        val country = list[position]
        // Case-insensitive, so an id of "de" matches a userCountry of "DE". The result sets both
        // the check mark and whether the row is clickable.
        val equals = country.id.equals(userCountry, true)
        holder.checkedTextView.isChecked = equals
        // For example, displayName "Deutschland" with displayLanguage "Deutsch" gives "Deutschland
        // (Deutsch)".
        val localizedDisplayName = String.format("%s (%s)", country.displayName, country.displayLanguage)
        val stringBuilder = SpannableStringBuilder(localizedDisplayName)
        // For non-English UI, append the English name as a smaller gray second line
        if (!ApiConst.ISO_LANGUAGE.equals("en", true)) {
            // start is the index where the second line begins, so both spans cover only the
            // newline and the English text and leave the first line unstyled.
            val start = stringBuilder.length
            stringBuilder.append("\n")
            val englishName = String.format("%s (%s)", country.englishDisplayName, country.englishDisplayLanguage)
            stringBuilder.append(englishName)
            stringBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(holder.checkedTextView.context, R.color.light_gray)), start, stringBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Draws the second line at 80% of the view's text size.
            stringBuilder.setSpan(RelativeSizeSpan(0.8f), start, stringBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        Sydalio.setText(holder.checkedTextView, stringBuilder)
        // Holders are recycled, so the click handler has to be cleared for the current country.
        // Otherwise a row reused from another country would keep that country's handler.
        if (!equals) {
            holder.countryListCard.setOnClickListener {
                listener?.invoke(country)
            }
        } else {
            holder.countryListCard.setOnClickListener(null)
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence): FilterResults {
                val results = FilterResults()
                // Both names are lowercased and substring-matched, so "ger" finds a country whose
                // englishDisplayName is "Germany". An empty query matches every country.
                val filterPattern = constraint.toString().lowercase()
                val filteredList = countries.filter {
                    it.displayName.lowercase().contains(filterPattern) ||
                            it.englishDisplayName.lowercase().contains(filterPattern)
                }
                results.values = filteredList
                results.count = filteredList.size
                return results
            }

            /**
             * Filter delivers this on the main thread. Routing the matches through
             * setItemsInternal also tells emptyListener when nothing matched.
             */
            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                setItemsInternal(results.values as MutableList<CountryModel>)
            }

        }
    }

    class CountryViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(com.welvibex.qrcode.tocase.R.layout.country_listview_row_layout).apply {
        Sydalio.localizeViewFromLayoutInflater(null, this)
    }) {
        var checkedTextView : CheckedTextView = itemView.findViewById(com.welvibex.qrcode.tocase.R.id.checkedTextView)
        var countryListCard : LinearLayout = itemView.findViewById(com.welvibex.qrcode.tocase.R.id.countryListCard)
    }
}

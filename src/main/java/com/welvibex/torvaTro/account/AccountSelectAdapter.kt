/*
 * Shows a list of accounts in a RecyclerView with an optional leading blank entry for choosing no
 * account, first-letter section headers, a check mark on the account whose id matches checkId, and
 * text filtering. setItems stores the full list in data and either shows it directly or runs the
 * Filter, whose publishResults also ends in setItemsInternal, which rebuilds the displayed list
 * and the section map. A generation counter makes sure only the most recent setItems or filter
 * request reaches the screen. Row and menu clicks pass the account at the clicked position to the
 * two callbacks.
 */
package com.welvibex.torvaTro.account

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.torvaTro.base.model.Account
import com.welvibex.torvaTro.utils.indexOfSection
import com.welvibex.torvaTro.utils.notifyItemsChanged
import com.welvibex.torvaTro.utils.replace
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ItemAccountBinding
import java.util.Locale

class AccountSelectAdapter : RecyclerView.Adapter<AccountSelectAdapter.AccountViewHolder>(),
    Filterable {

    private var isHideWithoutAccount = false
    var hideMenuIcon = false
    var itemClickPopupMenu: ((Account) -> Unit)? = null
    var clickListener: ((Account) -> Unit)? = null
    var withoutAccountTextId = 0
    private val UNDEFINED = -1
    private val data = arrayListOf<Account>()
    /**
     * Maps a position in list to the letter shown as a section header there; positions without an
     * entry give null, so their rows show no letter.
     */
    private val sections = SparseArray<Char?>()
    /**
     * Position of the last clicked row; it is reset to UNDEFINED whenever the list is rebuilt.
     */
    private var checkedPosition = UNDEFINED
    private var checkId: String? = null
    private var editMode = false
    private val list = mutableListOf<Account>()
    /**
     * Raised by setItems and by every getFilter call; a filter publishes only if the counter has
     * not changed since that filter was created.
     */
    private var filterGeneration = 0

    fun setShowOnlyExistField(isOnlyExistField: Boolean) {
        isHideWithoutAccount = isOnlyExistField
    }

    fun setItems(
        items: List<Account>,
        accountId: String?,
        isEditMode: Boolean,
        filterBy: CharSequence?
    ) {
        this.checkId = accountId
        this.editMode = isEditMode
        data.replace(items)
        // Makes any filter still running out of date, so its results cannot overwrite these items.
        filterGeneration++
        if (filterBy == null || filterBy.isEmpty())
            // A null or empty query shows every item without filtering.
            setItemsInternal(data)
        else
            filter.filter(filterBy)
    }

    /**
     * Rebuilds the displayed list from items and records a section letter only where
     * indexOfSection reports that letter as UNDEFINED in the map built so far.
     */
    private fun setItemsInternal(items: List<Account>) {
        list.clear()
        // empty entry stands for the "without account" option
        if (!isHideWithoutAccount)
            list += Account()
        list += items
        sections.clear()
        checkedPosition = UNDEFINED
        for ((i, c) in items.withIndex()) {
            // An account without a company name gives a null letter.
            val char = c.companyName?.get(0)?.uppercaseChar()
            if (sections.indexOfSection(char) == UNDEFINED) {
                if (!isHideWithoutAccount)
                    // Keys are shifted by one because the blank entry takes position 0; for
                    // example, the item at i = 2 is keyed at position 3.
                    sections.put(i + 1, char)
                else
                    sections.put(i, char)
            }
        }
        // The whole list and its sections change, so every row is refreshed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemAccountBinding.inflate(inflater, parent, false)
        val holder = AccountViewHolder(binding)
        holder.binding.root.setOnClickListener {
            val position = holder.bindingAdapterPosition
            // The old checkedPosition is read as the first argument before also() stores the new
            // one; for example, if row 2 was checked and row 5 is clicked, rows 2 and 5 are passed
            // and checkedPosition becomes 5.
            notifyItemsChanged(checkedPosition, position.also { checkedPosition = it })
            clickListener?.invoke(list[holder.bindingAdapterPosition])
        }
        holder.menu.setOnClickListener {
            itemClickPopupMenu?.invoke(list[holder.bindingAdapterPosition])
        }
        return holder
    }

    override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
        holder.bind(list[position], checkId, sections[position])
    }

    /**
     * Removes the account from both the shown list and the full data without notifying the
     * adapter. When the last account is removed outside edit mode, checkId becomes "0" and the
     * blank entry is left out of later rebuilds.
     */
    fun remove(account: Account) {
        list.remove(account)
        data.remove(account)
        if (data.isEmpty() && !editMode) {
            checkId = "0"
            isHideWithoutAccount = true
        }
    }

    /**
     * Returns -1 when no displayed account has that id.
     */
    fun getPosition(id: String?): Int {
        return list.indexOfFirst { it._id == id }
    }

    override fun getFilter(): Filter {
        // performFiltering iterates this copy rather than data, which setItems can replace in the
        // meantime.
        val snapshot = data.toList()
        val generation = ++filterGeneration
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence): FilterResults {
                val filtered = mutableListOf<Account>()
                val results = FilterResults()
                val query = constraint.toString().trim()
                val lowerCaseQuery = query.lowercase(Locale.getDefault())
                // The constraint is split on spaces only to count its terms; matching always uses
                // the whole trimmed query.
                val filters = constraint.split(" ").map { it.trim() }.filter { it.isNotEmpty() }
                val isMultiple = filters.size > 1

                for (fee in snapshot) {
                    val words = mutableSetOf<String>()
                    // With several terms, the whole company name and the whole city must each
                    // contain the query. For example, "north star" matches the name "North Star
                    // Ltd".
                    if (isMultiple) {
                        words += fee.companyName?.lowercase(Locale.getDefault())?.trim() ?: ""
                        words += fee.address?.city?.lowercase(Locale.getDefault())?.trim() ?: ""
                    } else {
                        // With one term, the query may be part of any single word. For example,
                        // "sta" matches "North Star Ltd" through "star".
                        fee.companyName?.split(" ")?.forEach { words += it.lowercase(Locale.getDefault()) }
                        fee.address?.city?.split(" ")?.forEach { words += it.lowercase(Locale.getDefault()) }
                    }
                    val matchedWord = words.firstOrNull { it.contains(lowerCaseQuery) }
                    // Empty strings added for a missing name or city never count as a match, even
                    // for a blank query.
                    if (!matchedWord.isNullOrEmpty()) {
                        filtered.add(fee)
                    }
                }

                results.values = filtered
                results.count = filtered.size
                return results
            }

            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                // Drops results if setItems or another filter started after this one.
                if (generation != filterGeneration) return
                // Keeps only accounts still in data, so accounts removed while filtering do not
                // come back.
                setItemsInternal((results.values as List<Account>).filter { it in data })
            }
        }
    }

    /**
     * Holds one row's views. bind shows either the blank "without account" layout or the account
     * layout.
     */
    inner class AccountViewHolder(val binding: ItemAccountBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val companyAddress: TextView = binding.companyAddress
        val section: TextView = binding.section
        val companyName: TextView = binding.companyName
        private val checkItem: AppCompatImageView = binding.checkItem
        private val checkNoItem: AppCompatImageView = binding.checkNoItem
        private val noAccount: FrameLayout = binding.noAccountLayout
        private val noAccountTxt: TextView = binding.noAccountTxt
        val menu: ImageView = binding.viewOptions

        fun bind(account: Account, checkedId: String?, character: Char?) {
            // An account with neither a name nor an address is drawn as the blank entry, and it is
            // checked when checkedId is null.
            if (account.companyName == null && account.address == null) {
                noAccountTxt.setText(withoutAccountTextId)
                noAccount.visibility = View.VISIBLE
                menu.visibility = View.GONE
                if (checkedId == null) {
                    checkNoItem.setImageResource(R.drawable.icon_done)
                    noAccountTxt.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.dark_sky_blue
                        )
                    )
                } else {
                    noAccountTxt.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.black
                        )
                    )
                    checkNoItem.setImageDrawable(null)
                }
                // Returning early skips the account fields and keeps the menu hidden for the blank
                // entry.
                return
            }
            noAccount.visibility = View.GONE
            companyName.text = account.companyName
            companyAddress.text = account.cityCountry
            section.text = character?.toString()?.uppercase() ?: ""
            // Both branches set the color and the image because a recycled holder may still show
            // the previous row's state.
            if (account._id == checkedId) {
                companyName.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.dark_sky_blue
                    )
                )
                checkItem.setImageResource(R.drawable.icon_done)
            } else {
                companyName.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.black
                    )
                )
                checkItem.setImageDrawable(null)
            }
            menu.setVisible(!hideMenuIcon)
        }
    }
}

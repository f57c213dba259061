/*
 * Backs a RecyclerView of consent purposes, one row per CorePurpose with a title, a description
 * and a switch. Each view holder writes switch changes straight into the checked flag of the item
 * at its position, so the list itself holds the user's current choices. Callers read those choices
 * back through getSelectedPurposes or allPurposes.
 */
package com.welvibex.consentmanagement.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.consentmanagement.R
import com.welvibex.consentmanagement.models.CorePurpose

class PurposeAdapter(val language: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter owns this list; setList copies entries into it and allPurposes hands out this
     * same list rather than a copy, so outside edits change what is shown without a notify call.
     */
    private val purposeList = arrayListOf<CorePurpose>()

    fun setList(list: List<CorePurpose>) {
        // Clearing first makes setList a full replacement rather than an append;
        // notifyDataSetChanged then rebinds every row.
        purposeList.clear()
        purposeList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return purposeList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_purpose, parent, false)

        return PurposeViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PurposeViewHolder).bind(purposeList[position])
    }


    fun getSelectedPurposes(): List<CorePurpose> {
        return purposeList.filter { it.checked }
    }

    val allPurposes: ArrayList<CorePurpose>
        get() = purposeList

    inner class PurposeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val title: TextView = itemView.findViewById(R.id.title)
        private val description: TextView = itemView.findViewById(R.id.description)
        private val switcher: Switch = itemView.findViewById(R.id.is_checked)

        init {
            switcher.setOnCheckedChangeListener { buttonView, isChecked ->
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    purposeList[adapterPosition].checked = isChecked
                } else {
                    // No bound item to update, so undo the toggle
                    buttonView.isChecked = !isChecked
                }
            }
        }

        fun bind(purposeWithLanguages: CorePurpose) {

            // Matches by case-insensitive prefix: language "en" picks an entry tagged "en-US" or
            // "EN"; the first match wins, and with no match the purpose's own label and
            // description are shown.
            val purposeLanguage =
                purposeWithLanguages.languages.find { it.language.startsWith(language, true) }

            purposeLanguage?.let { pl ->
                title.text = pl.name
                description.text = pl.description
            } ?: run {
                title.text = purposeWithLanguages.label
                description.text = purposeWithLanguages.description
            }

            switcher.isChecked = purposeWithLanguages.checked

        }
    }


}

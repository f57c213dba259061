/*
 * Holds its own list of CorePurpose references and shows each one as a title, an HTML description
 * and a switch. setList replaces the whole list and rebinds every row. Switch changes are written
 * straight into the held objects, so allPurposes, which returns the live backing list, shows the
 * user's toggles.
 */
package com.se.module.seconsent.activities.adapter

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.se.module.seconsent.SEConsentModule
import com.se.module.seconsent.databinding.SeconsentItemPurposeBinding
import com.se.module.seconsent.helpers.PurposeHelper
import com.se.module.seconsent.models.CorePurpose

class PurposeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val purposeList: ArrayList<CorePurpose> = ArrayList()

    fun setList(list: List<CorePurpose>) {
        purposeList.clear()
        purposeList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return purposeList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val purposeBinding =
            SeconsentItemPurposeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        return PurposeViewHolder(purposeBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PurposeViewHolder).bind(purposeList[position])
    }

    inner class PurposeViewHolder(purposeBinding: SeconsentItemPurposeBinding) :
        RecyclerView.ViewHolder(purposeBinding.root) {
        private val title = purposeBinding.title
        private val description = purposeBinding.description
        private val switcher = purposeBinding.isChecked

        init {
            // Set once per holder and looked up by bindingAdapterPosition, so a recycled holder
            // still writes to the entry it currently shows. When the holder has no position, the
            // switch is reverted rather than recording a change.
            switcher.setOnCheckedChangeListener { buttonView, isChecked ->
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    purposeList[bindingAdapterPosition].checked = isChecked
                } else {
                    buttonView.isChecked = !isChecked
                }
            }
        }

        fun bind(purposeWithLanguages: CorePurpose) {
            // Resolves the label and description for SEConsentModule.language from the
            // multi-language CorePurpose.
            val purpose =
                PurposeHelper.getPurposeFromLanguageAndCorePurpose(
                    SEConsentModule.language,
                    purposeWithLanguages,
                )
            title.text = purpose.label
            description.text = Html.fromHtml(purpose.description, Html.FROM_HTML_MODE_LEGACY)
            // If this changes the switch state, it also fires the listener above, which stores the
            // value into the entry's checked field.
            switcher.isChecked = purpose.isSelected
            switcher.contentDescription = purpose.label
        }
    }

    /**
     * Returns the backing list itself, not a copy, so callers see and can change the adapter's
     * data.
     */
    val allPurposes: ArrayList<CorePurpose>
        get() {
            return purposeList
        }
}

/*
 * Shows product characteristics as a sectioned list. Each CharacteristicCategories is a section
 * drawn by TitleViewHolder, and its Characteristics are child rows drawn by DescriptionViewHolder.
 * setCharacteristics hands the list to the SectionRecyclerViewAdapter base, which calls back into
 * the create and bind overrides for every section and child. A child whose value has a url shows a
 * file icon and, when tapped, passes that url to listener.
 */
package com.welvibex.torvaTro.product.characteristic

import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.welvibex.torvaTro.base.model.CharacteristicCategories
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.inflate
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.visible
import com.welvibex.torvaTro.widget.sectionedRecyclerView.SectionRecyclerViewAdapter
import com.welvibex.qrcode.tocase.R

class CharacteristicsAdapter : SectionRecyclerViewAdapter<CharacteristicCategories, CharacteristicCategories.Characteristics,
    CharacteristicsAdapter.TitleViewHolder, CharacteristicsAdapter.DescriptionViewHolder>() {


    /**
     * Receives the url of a tapped characteristic, and taps are ignored while it is null.
     * DescriptionViewHolder is an inner class so that it can read this field.
     */
    var listener : ((String) -> Unit)? = null

    fun setCharacteristics(list: List<CharacteristicCategories>) {
        setSections(list)
    }

    override fun createSectionViewHolder(sectionViewGroup: ViewGroup, viewType: Int): TitleViewHolder {
        return TitleViewHolder(sectionViewGroup.inflate(R.layout.item_description_title))
    }

    override fun createChildViewHolder(childViewGroup: ViewGroup, viewType: Int): DescriptionViewHolder {
        return DescriptionViewHolder(childViewGroup.inflate(R.layout.item_characteristic))
    }

    override fun onBindSectionViewHolder(
        sectionViewHolder: TitleViewHolder,
        section: CharacteristicCategories
    ) {
        sectionViewHolder.bind(section)
    }

    override fun onBindChildViewHolder(
        childViewHolder: DescriptionViewHolder,
        child: CharacteristicCategories.Characteristics
    ) {
        childViewHolder.bind(child)
    }


    inner class DescriptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val title: TextView = itemView.findViewById(R.id.title)
        private val description: TextView = itemView.findViewById(R.id.description)
        private val iconFile: View = itemView.findViewById(R.id.icon_file)
        private val descriptionRoot: View = itemView.findViewById(R.id.root_description_view)
        private val textBefore: TextView = itemView.findViewById(R.id.text_before)
        private val textAfter: TextView = itemView.findViewById(R.id.text_after)

        fun bind(characteristics: CharacteristicCategories.Characteristics) {
            title.setText(characteristics.name)
            title.setTypeface(null, Typeface.BOLD)
            // Clearing the handler first keeps a recycled row from reporting the previous
            // characteristic's url. setOnClickListener marks the view clickable even with null, so
            // clickability is reset on the next line.
            descriptionRoot.setOnClickListener(null)
            descriptionRoot.isClickable = false
            // When value is null, only the title and the cleared click are updated.
            characteristics.value?.let { value ->
                if (value.url.isNullOrEmpty()) {
                    iconFile.gone()
                } else {
                    iconFile.visible()
                    descriptionRoot.setOnClickListener {
                        listener?.invoke(value.url!!)
                    }
                }
                // For value "A[RETURN]B[RETURN]", the split gives A, B and an empty string. The
                // empty string is dropped, so the builder ends up holding "A\nB".
                val resultString = StringBuilder()
                // Each "[RETURN]" marker becomes a line break; trailing empty segments are dropped
                value.value?.split("\\[RETURN\\]".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()?.forEachIndexed { index, it ->
                    if (index > 0) resultString.append("\n")
                    resultString.append(it)
                }
                // If the joined text equals textBefore or textAfter, which have their own views,
                // the description shows only labelUrl, or nothing when labelUrl is null.
                if (resultString.toString() != value.textBefore && resultString.toString() != value.textAfter) {
                    // The check uses the raw value, not the joined text. A line break goes in only
                    // when both value and labelUrl are non-empty, so "10" and "Datasheet" give
                    // "10\nDatasheet".
                    if (!TextUtils.isEmpty(value.value) && !TextUtils.isEmpty(value.labelUrl)) {
                        resultString.append("\n")
                    }
                    value.labelUrl?.let { resultString.append(it) }

                    description.text = resultString.toString()
                } else {
                    description.text = value.labelUrl ?: ""
                }
                textBefore.text = value.textBefore
                textAfter.text = value.textAfter
                // Both texts are always assigned, but each view is hidden when its text is null or
                // blank.
                textBefore.setVisible(!value.textBefore.isNullOrBlank())
                textAfter.setVisible(!value.textAfter.isNullOrBlank())
            }
        }
    }

    /**
     * TitleViewHolder is nested rather than inner because it only needs the section name and no
     * adapter state.
     */
    class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val title: TextView = itemView.findViewById(R.id.title)

        fun bind(characteristicCategorie: CharacteristicCategories) {
            title.text = characteristicCategorie.name
        }
    }
}

/*
 * Shows equipment logos as cards and highlights every card whose logo matches the stored logo
 * field, so selection is by logo rather than by name. Each bind draws the logo in one of two icon
 * fonts and gives matching cards a dark stroke with higher elevation. Tapping a card selects it,
 * or clears the selection if it was already selected, reports the result through onSelected and
 * redraws every card. The notify overloads set the stored logo, and optionally replace the list or
 * rebind a single row.
 */
package com.se.module.seeasylabel.labelsEquipmentScreenNew

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.se.module.seeasylabel.R
import com.se.module.seeasylabel.databinding.SeeasylabelAdapterLabelItemBinding
import com.se.module.seeasylabel.models.Equipment

class ItemAdapter(
    var list: Array<Equipment>,
    var logo: String,
    val onSelected: ((Equipment) -> Unit)
) :
    RecyclerView.Adapter<ItemAdapter.ItemViewHolder>() {

    fun notifyItemAdapter(logo: String) {
        this.logo = logo
        notifyDataSetChanged()
    }

    /**
     * Rebinds only the row at index; other rows keep their current stroke until they are bound
     * again.
     */
    fun notifyItemAdapter(logo: String, index: Int) {
        this.logo = logo
        notifyItemChanged(index)
    }

    fun notifyItemAdapter(logo: String, list: Array<Equipment>) {
        this.logo = logo
        this.list = list

        notifyDataSetChanged()
    }

    inner class ItemViewHolder(private val binding: SeeasylabelAdapterLabelItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Captured before any bind changes it, so non-switch cards regain the layout's gravity
         * after a recycled switch card.
         */
        private val defaultGravity = binding.txt.gravity

        fun bind(equipment: Equipment) {
            if (equipment.logo == "three_position_switch") {
                val iconTypeface = ResourcesCompat.getFont(
                    binding.root.context,
                    R.font.seeasylabel_three_position_switch
                )
                binding.txt.gravity = android.view.Gravity.CENTER
                binding.txt.typeface = iconTypeface
                binding.txt.text = "\uE900"
            } else {
                val iconTypeface = ResourcesCompat.getFont(
                    binding.root.context,
                    R.font.se_icon
                )
                binding.txt.gravity = defaultGravity
                binding.txt.typeface = iconTypeface
                binding.txt.text = equipment.logo
            }

            // onSelected runs before the stored logo changes, so the callback still sees the old
            // value; the stored logo is updated before notifyDataSetChanged so the rebind draws
            // the new highlight.
            binding.card.setOnClickListener {
                if (equipment.logo != this@ItemAdapter.logo) {
                    onSelected.invoke(equipment)
                    this@ItemAdapter.logo = equipment.logo
                } else {
                    // Tapping the selected item again clears the selection
                    onSelected.invoke(Equipment("", ""))
                    this@ItemAdapter.logo = ""
                }
                notifyDataSetChanged()
            }

            // A dark stroke with elevation 4 marks a selected card and a light stroke with 0.5
            // marks any other card; both branches set both values because cards are recycled.
            if (equipment.logo == this@ItemAdapter.logo) {
                binding.card.background =
                    ContextCompat.getDrawable(binding.card.context, R.drawable.seeasylabel_stroke_dark)
                binding.card.elevation = 4f
            } else if (equipment.logo != this@ItemAdapter.logo) {
                binding.card.background = ContextCompat.getDrawable(
                    binding.card.context,
                    R.drawable.seeasylabel_stroke_light
                )
                binding.card.elevation = 0.5f
            }


        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view =
            SeeasylabelAdapterLabelItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val currItem = list[position]
        holder.bind(currItem)
    }

    override fun getItemCount(): Int {
        return list.size
    }


}

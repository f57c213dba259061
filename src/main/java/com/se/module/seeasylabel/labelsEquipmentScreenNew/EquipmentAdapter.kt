/*
 * Lists equipment for single selection, tracking the chosen item by its name in the equipment
 * field. Each bind draws the logo in one of two icon fonts, highlights the row whose name equals
 * that field, shows the edit button only on that row, and hides the icon entirely when the current
 * offer country is US. Tapping a different row reports it through onSelected and records its name;
 * tapping the edit button reports through onEdit. The notify methods replace the selection, the
 * list, or both, and then rebind every row.
 */
package com.se.module.seeasylabel.labelsEquipmentScreenNew

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.se.module.seeasylabel.R
import com.se.module.seeasylabel.databinding.SeeasylabelSelectableBinding
import com.se.module.seeasylabel.models.Equipment
import com.se.module.seeasylabel.models.offer.BaseOffer
import com.se.module.seeasylabel.models.offer.OfferRepository

class EquipmentAdapter(
    var list: Array<Equipment>,
    var equipment: String,
    val onSelected: ((Equipment) -> Unit),
    val onEdit: ((Equipment) -> Unit)
) :
    RecyclerView.Adapter<EquipmentAdapter.EquipmentHolder>() {

    /**
     * Every notify variant redraws all rows, which is what moves the highlight and the edit button
     * to the newly named item.
     */
    fun notifyRoomAdapter(equipment: String) {
        this.equipment = equipment
        notifyDataSetChanged()
    }

    fun notifyRoomAdapter(equipment: String, list: Array<Equipment>) {
        this.equipment = equipment
        this.list = list
        notifyDataSetChanged()

    }

    fun notifyRoomAdapterOnSort(list: Array<Equipment>) {
        this.list = list
        notifyDataSetChanged()
    }

    inner class EquipmentHolder(private val binding: SeeasylabelSelectableBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Captured before any bind changes it, so non-switch rows get back the layout's gravity
         * after showing a recycled switch row.
         */
        private val defaultGravity = binding.selectableIcon.gravity

        fun bind(equipment: Equipment) {
            binding.selectableName.text = equipment.name
            if (equipment.logo == "three_position_switch") {
                val iconTypeface = ResourcesCompat.getFont(
                    binding.root.context,
                    R.font.seeasylabel_three_position_switch
                )
                binding.selectableIcon.gravity = android.view.Gravity.CENTER
                binding.selectableIcon.typeface = iconTypeface
                binding.selectableIcon.text = "\uE900"
            } else {
                val iconTypeface = ResourcesCompat.getFont(
                    binding.root.context,
                    R.font.se_icon
                )
                binding.selectableIcon.gravity = defaultGravity
                binding.selectableIcon.typeface = iconTypeface
                binding.selectableIcon.text = equipment.logo
            }
            // The selection indicator only reflects state; taps are handled by the container
            // listener below.
            binding.selected.isClickable = false

            binding.selectableContainer.setOnClickListener {

                // Comparing names makes a tap on the already selected row do nothing, so
                // onSelected fires once per change; other rows show the new selection only when
                // they are next bound.
                if (equipment.name != this@EquipmentAdapter.equipment) {
                    binding.selected.isSelected = true
                    onSelected.invoke(equipment)
                    this@EquipmentAdapter.equipment = equipment.name
                }

            }
            binding.editButton.setOnClickListener {
                onEdit.invoke(equipment)
            }
            // INVISIBLE rather than GONE keeps the edit button's space in the layout on unselected
            // rows.
            if (equipment.name == this@EquipmentAdapter.equipment) {
                binding.selected.isSelected = true
                binding.editButton.visibility = View.VISIBLE
            } else {
                binding.selected.isSelected = false
                binding.editButton.visibility = View.INVISIBLE
            }
            // Read at bind time, so a country change shows only after rows are rebound.
            when (OfferRepository.currentCountry) {
                BaseOffer.BaseCountry.US -> binding.selectableIcon.visibility = View.GONE
                else -> binding.selectableIcon.visibility = View.VISIBLE
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EquipmentHolder {
        val view =
            SeeasylabelSelectableBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EquipmentHolder(view)
    }

    override fun onBindViewHolder(holder: EquipmentHolder, position: Int) {
        val currItem = list[position]
        holder.bind(currItem)
    }

    override fun getItemCount(): Int {
        return list.size
    }


}

/*
 * Shows a list of equipment as selectable rows and reports the user's choices back through two
 * callbacks. The adapter keeps the current selection in selectedEquipment, and each bind draws the
 * checkmark and edit button from it. The row whose name equals the localized "add custom" string
 * is treated differently: tapping it opens the editor instead of selecting it. The OfferRepository
 * country decides whether the logo text shows and, for RU and BE, how the name is colored.
 */
package com.se.module.seeasylabel.labelsEquipmentScreen

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.se.module.seeasylabel.R
import com.se.module.seeasylabel.models.Equipment
import com.se.module.seeasylabel.models.offer.BaseOffer.BaseCountry
import com.se.module.seeasylabel.models.offer.OfferRepository

class LabelsEquipmentAdapter(
    val equipments: Array<Equipment>,
    var selectedEquipment: Equipment?,
    val onSelectEquipment: (Equipment) -> Unit,
    val onEditEquipment: (Equipment, TextView) -> Unit,
) : RecyclerView.Adapter<SelectableViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectableViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.seeasylabel_selectable, parent, false)

        return SelectableViewHolder(view)
    }

    override fun onBindViewHolder(holder: SelectableViewHolder, position: Int) {
        val equipment = equipments[position]
        holder.textName.text = equipment.name
        holder.textIcon.text = equipment.logo

        // In the US the logo text is hidden on every row; elsewhere it is shown unless the RU/BE
        // branch below hides it again.
        when (OfferRepository.currentCountry) {
            BaseCountry.US -> holder.textIcon.visibility = View.GONE
            else -> holder.textIcon.visibility = View.VISIBLE
        }

        when (OfferRepository.currentCountry) {
            // Text colors are set only for RU and BE, so rows in other countries keep the layout's
            // color.
            BaseCountry.RU, BaseCountry.BE -> {
                // The add-custom row is found by comparing its name with the localized string, so
                // renaming it would make it act as an ordinary row.
                if (equipment.name == holder.itemView.context.getString(R.string.seeasylabel_equipment_add_custom_btn)) {
                    holder.editButton.visibility = View.INVISIBLE
                    holder.textIcon.visibility = View.GONE
                    holder.iconIsSelected.visibility = View.INVISIBLE
                    holder.textName.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.seeasylabel_blue))
                } else {
                    holder.textName.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.seeasylabel_project_name))
                }
            }

            else -> {}
        }

        // This block runs after the RU/BE branch and sets the checkmark and edit button again, so
        // a selected row shows them even if it is the add-custom row. Equality here is Equipment's
        // own ==.
        if (selectedEquipment != null && selectedEquipment == equipment) {
            holder.iconIsSelected.visibility = View.VISIBLE
            holder.editButton.visibility = View.VISIBLE
        } else {
            holder.iconIsSelected.visibility = View.INVISIBLE
            holder.editButton.visibility = View.INVISIBLE
        }

        setOnClickOnEquipment(holder, equipment)
        setOnClickOnEdit(holder, equipment)
    }

    private fun setOnClickOnEquipment(holder: SelectableViewHolder, equipment: Equipment) {
        holder.container.setOnClickListener {
            if (equipment.name == holder.itemView.context.getString(R.string.seeasylabel_equipment_add_custom_btn))
                onEditEquipment(equipment, holder.textName)
            else {
                selectedEquipment = equipment
                // Rebinds every row so that the previously selected row loses its checkmark and
                // edit button.
                notifyDataSetChanged()
                onSelectEquipment(equipment)
            }
        }
    }

    private fun setOnClickOnEdit(holder: SelectableViewHolder, equipment: Equipment) {
        holder.editButton.setOnClickListener {
            onEditEquipment(equipment, holder.textName)
        }
    }

    override fun getItemCount(): Int {
        return equipments.size
    }
}

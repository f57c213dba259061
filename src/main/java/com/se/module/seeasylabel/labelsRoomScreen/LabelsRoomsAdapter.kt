/*
 * Shows room names in a list where one room can be selected, with a check icon and an edit button
 * visible only on the selected row. A tap on a row stores the room in selectedRoom, reports it
 * through onSelectRoom and rebinds every row so the old selection clears. A tap on the edit
 * button, or on the row whose text equals the add-custom button string, goes to onEditRoom with
 * the row's TextView instead. For RU and BE, the add-custom row is tinted blue and the other rows
 * use the project name colour.
 */
package com.se.module.seeasylabel.labelsRoomScreen

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.se.module.seeasylabel.R
import com.se.module.seeasylabel.labelsEquipmentScreen.SelectableViewHolder
import com.se.module.seeasylabel.models.offer.BaseOffer
import com.se.module.seeasylabel.models.offer.OfferRepository

/**
 * selectedRoom is matched against rooms by string equality, so a null value or a name not in rooms
 * leaves every row unselected.
 */
class LabelsRoomsAdapter(
    val rooms: Array<String>,
    var selectedRoom: String?,
    val onSelectRoom: (String) -> Unit,
    val onEditRoom: (String, TextView) -> Unit
) : RecyclerView.Adapter<SelectableViewHolder>() {
    var selectedPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectableViewHolder {
        return SelectableViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.seeasylabel_selectable, parent, false)
        )
    }

    override fun onBindViewHolder(holder: SelectableViewHolder, position: Int) {
        val room = rooms[position]
        holder.textName.text = room

        if (OfferRepository.currentCountry == BaseOffer.BaseCountry.RU || OfferRepository.currentCountry == BaseOffer.BaseCountry.BE) {
            if (room == holder.itemView.context.getString(R.string.seeasylabel_room_add_custom_btn)) {
                holder.editButton.visibility = View.INVISIBLE
                holder.iconIsSelected.visibility = View.INVISIBLE
                holder.textName.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.seeasylabel_blue
                    )
                )
            } else {
                holder.textName.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.seeasylabel_project_name
                    )
                )
            }
        }

        // This runs after the country block, so it has the last word on icon and edit button
        // visibility for every row, the add-custom row included.
        if (selectedRoom != null && selectedRoom == room) {
            holder.iconIsSelected.visibility = View.VISIBLE
            holder.editButton.visibility = View.VISIBLE
        } else {
            holder.iconIsSelected.visibility = View.INVISIBLE
            holder.editButton.visibility = View.INVISIBLE
        }

        setOnClickOnRoom(holder, room, position)
        setOnClickOnEdit(holder, room)
    }

    private fun setOnClickOnRoom(holder: SelectableViewHolder, room: String, position: Int) {
        holder.container.setOnClickListener {
            selectedPosition = position
            // The add-custom row opens editing instead of becoming selected, so selectedRoom stays
            // as it was and onSelectRoom is not called.
            if (room == holder.itemView.context.getString(R.string.seeasylabel_room_add_custom_btn)) {
                onEditRoom(room, holder.textName)
            } else {
                selectedRoom = room
                onSelectRoom(room)
                // Every row is rebound because the position of the previously selected row is not
                // kept, and that row must hide its icon and edit button.
                notifyDataSetChanged()
            }
        }
    }

    private fun setOnClickOnEdit(holder: SelectableViewHolder, room: String) {
        holder.editButton.setOnClickListener { onEditRoom(room, holder.textName) }
    }

    override fun getItemCount(): Int {
        return rooms.size
    }

}

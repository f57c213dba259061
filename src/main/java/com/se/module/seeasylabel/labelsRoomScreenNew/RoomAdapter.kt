/*
 * Lists room entries with one current room highlighted and given an edit button. The caller
 * replaces the current room, the list or both through the notifyRoomAdapter methods, and each of
 * these rebinds every row. For MX projects whose panel type is QOX, an entry is shown as icon text
 * and a name split at its first dash; otherwise the icon view is hidden and the entry is shown
 * whole. A tap on a row that is not the current room reports it through onSelected, and the edit
 * button reports its row through onEdit.
 */
package com.se.module.seeasylabel.labelsRoomScreenNew

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.se.module.seeasylabel.databinding.SeeasylabelSelectableBinding
import com.se.module.seeasylabel.dependencies.BackupManager
import com.se.module.seeasylabel.models.PanelTypes
import com.se.module.seeasylabel.models.offer.BaseOffer
import com.se.module.seeasylabel.models.offer.OfferRepository

/**
 * room is the current entry, and rows are matched to it by string equality, so duplicate entries
 * are highlighted together.
 */
class RoomAdapter(
    var list: Array<String>,
    var room: String,
    val onSelected: (String) -> Unit,
    val onEdit: (String) -> Unit
) : RecyclerView.Adapter<RoomAdapter.RoomHolder>() {

    @SuppressLint("NotifyDataSetChanged")
    fun notifyRoomAdapter(room: String) {
        this.room = room
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun notifyRoomAdapter(room: String, list: Array<String>) {
        this.room = room
        this.list = list
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun notifyRoomAdapterOnSort(list: Array<String>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomHolder {
        val binding: SeeasylabelSelectableBinding = SeeasylabelSelectableBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return RoomHolder(binding)
    }

    override fun onBindViewHolder(holder: RoomHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class RoomHolder(private val binding: SeeasylabelSelectableBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(room: String) {
            // The selected view only displays state, while taps are handled by the container
            // listener below.
            binding.selected.isClickable = false
            if (OfferRepository.currentCountry == BaseOffer.BaseCountry.MX && BackupManager.project?.panelType == PanelTypes.QOX) {
                binding.selectableIcon.visibility = View.VISIBLE
            } else {
                binding.selectableIcon.visibility = View.GONE
            }

            if (OfferRepository.currentCountry == BaseOffer.BaseCountry.MX && BackupManager.project?.panelType == PanelTypes.QOX) {
                // Room entries are "<icon>-<name>"; the name may itself contain dashes
                val list = room.split("-", limit = 2)
                // An entry without a dash has no icon and is shown whole as the name.
                if (list.size == 2) {
                    binding.selectableIcon.text = list[0]
                    binding.selectableName.text = list[1]
                } else {
                    binding.selectableIcon.text = ""
                    binding.selectableName.text = room
                }
            } else {
                binding.selectableName.text = room
            }
            binding.selectableContainer.setOnClickListener {
                // Tapping the current room does nothing. Otherwise room is updated without a
                // rebind, so the highlight moves on the next rebind, such as a notifyRoomAdapter
                // call.
                if (room != this@RoomAdapter.room) {
                    onSelected.invoke(room)
                    this@RoomAdapter.room = room
                }
            }
            binding.editButton.setOnClickListener { onEdit.invoke(room) }
            // Example: with list ["A-Kitchen", "Hall"] and room "Hall", only the second row is
            // selected and shows its edit button. The first row's button is INVISIBLE, so the
            // layout keeps its space.
            when (room) {
                this@RoomAdapter.room -> {
                    binding.selected.isSelected = true
                    binding.editButton.visibility = View.VISIBLE
                }
                else -> {
                    binding.selected.isSelected = false
                    binding.editButton.visibility = View.INVISIBLE
                }
            }
        }
    }
}

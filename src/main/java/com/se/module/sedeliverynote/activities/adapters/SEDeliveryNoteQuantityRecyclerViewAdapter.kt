/*
 * Lists the images of the ImageholderItem entries in values as thumbnails, each with a close
 * button. Tapping close deletes the entry at that row's position via
 * SEDeliveryNoteSupport.removeItem, rebinds all rows, and passes the size of
 * SEDeliveryNoteSupport.ITEMS after the removal to onAddingImages.
 */
package com.se.module.sedeliverynote.activities.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.se.module.sedeliverynote.SEDeliveryNoteSupport
import com.se.module.sedeliverynote.databinding.SedeliverynoteLayoutIncorrectProductBinding

class SEDeliveryNoteQuantityRecyclerViewAdapter(
    private val values: List<SEDeliveryNoteSupport.ImageholderItem>,
    private val onAddingImages: ((Int) -> Unit)
) : RecyclerView.Adapter<SEDeliveryNoteQuantityRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        return ViewHolder(
            SedeliverynoteLayoutIncorrectProductBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = values[position]
        holder.image.setImageBitmap(item.details)
        holder.btnClose.setOnClickListener {
            // Position is the one held when this row was last bound; notifyDataSetChanged on the
            // next line rebinds all rows so their listeners capture current positions.
            SEDeliveryNoteSupport.removeItem(position)
            notifyDataSetChanged()
            // The reported number is the remaining size of SEDeliveryNoteSupport.ITEMS.
            onAddingImages(SEDeliveryNoteSupport.ITEMS.size)
        }
    }

    /**
     * Counts values, so rows disappear only when values shows the removal.
     */
    override fun getItemCount(): Int = values.size

    inner class ViewHolder(binding: SedeliverynoteLayoutIncorrectProductBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val image: ImageView = binding.image
        val btnClose: ImageButton = binding.btnClose

        override fun toString(): String {
            // Appends an empty quoted pair to the default holder description.
            return super.toString() + " ''"
        }
    }

}

/*
 * Shows image thumbnails from a list of holder items, each with a close button. Pressing close
 * removes the entry at that position from SEDeliveryNoteSupport's store, redraws every row and
 * reports the store's size to onAddingImages. Rows are read from values on each bind, while
 * removal goes through the store.
 */
package com.se.module.sedeliverynote.activities.adapters

import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.se.module.sedeliverynote.SEDeliveryNoteSupport
import com.se.module.sedeliverynote.databinding.SedeliverynoteLayoutIncorrectProductBinding

class SEDeliveryNoteDamagedProductRecyclerViewAdapter(
    private val values: List<SEDeliveryNoteSupport.ImageholderItem>,
    private val onAddingImages: (Int)->Unit
) :
    RecyclerView.Adapter<SEDeliveryNoteDamagedProductRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {

        return ViewHolder(
            SedeliverynoteLayoutIncorrectProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = values[position]
        // details is wrapped as a BitmapDrawable with the row's resources, so it must be a Bitmap.
        holder.image.setImageDrawable(BitmapDrawable(holder.itemView.resources, item.details))
        holder.btnClose.setOnClickListener {
            // The position is captured when the row is bound. notifyDataSetChanged then rebinds
            // every row, so each listener captures its current position again.
            SEDeliveryNoteSupport.removeItem(position)
            notifyDataSetChanged()
            // The callback receives the size of SEDeliveryNoteSupport.ITEMS, read after the
            // removal.
            onAddingImages(SEDeliveryNoteSupport.ITEMS.size)
        }
    }

    override fun getItemCount(): Int = values.size

    inner class ViewHolder(binding: SedeliverynoteLayoutIncorrectProductBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val image: ImageView = binding.image
        val btnClose : ImageButton = binding.btnClose
        override fun toString(): String {
            return super.toString() + " ''"
        }
    }

}

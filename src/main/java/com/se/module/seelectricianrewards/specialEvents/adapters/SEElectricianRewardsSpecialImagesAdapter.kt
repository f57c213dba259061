/*
 * Shows a list of image URLs as RecyclerView rows, each loaded by Glide at its original size.
 * Tapping an image hands its currently displayed bitmap to one callback. Tapping the remove icon
 * hands the row's URL and a fixed type label to another callback. The adapter never changes the
 * list itself, so any removal has to happen on the caller's side.
 */
package com.se.module.seelectricianrewards.specialEvents.adapters

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.request.target.Target
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsUploadInvoiceImageBinding
import com.se.module.seelectricianrewards.utils.GlideApp
import com.se.module.seelectricianrewards.utils.Helpers

class SEElectricianRewardsSpecialImagesAdapter (private val list: List<String>,
                                                private val blockView : (Bitmap) -> Unit,
                                                private val blockDelete : (String, String) -> Unit) : RecyclerView.Adapter<SEElectricianRewardsSpecialImagesAdapter.ItemViewHolder>() {

    inner class ItemViewHolder(private val binding : SeelectricianrewardsUploadInvoiceImageBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(pos : Int){
            // The position indexes the list directly, so it must lie within 0 until list.size,
            // which getItemCount reports.
            val url = list[pos]
            GlideApp.with(binding.root.context)
                .load(Helpers.getGlideUrl(url))
                .override(Target.SIZE_ORIGINAL)
                .into(binding.invoiceImage)
            binding.invoiceImage.setOnClickListener {
                // Uses whatever drawable is shown at tap time; when none is set yet, nothing is
                // passed on.
                val bitmap = binding.invoiceImage.drawable?.toBitmap()
                bitmap?.let {
                    blockView.invoke(it)
                }
            }
            binding.ivRemove.setOnClickListener {
                // The same constant label is sent for every row.
                blockDelete.invoke(url, "image_type")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(SeelectricianrewardsUploadInvoiceImageBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, pos: Int) {
        holder.bind(pos)
    }

}

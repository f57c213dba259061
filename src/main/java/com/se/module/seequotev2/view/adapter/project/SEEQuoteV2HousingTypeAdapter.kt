/*
 * Shows dwelling types as tappable cards, each with its localized name, an icon picked from the
 * item's internal name, and a selection overlay driven by the item's isSelected flag. The adapter
 * never changes selection itself. A tap only hands the item to onSelected, so a card looks
 * selected only after isSelected changes and that row is bound again.
 */
package com.se.module.seequotev2.view.adapter.project

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.se.module.seequotev2.R
import com.se.module.seequotev2.databinding.Seequotev2AdapterHousingTypeBinding
import com.se.module.seequotev2.model.product.DwellingType

class SEEQuoteV2HousingTypeAdapter(
    val list: List<DwellingType>,
    private val onSelected: (DwellingType) -> Unit
) :
    RecyclerView.Adapter<SEEQuoteV2HousingTypeAdapter.HousingTypeViewHolder>() {

    inner class HousingTypeViewHolder(private val binding: Seequotev2AdapterHousingTypeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DwellingType) {
            binding.txtName.text = item.localeName
            // Matching uses the non-localized name, so translations do not affect the icon. Only
            // "Flat" and "House" have an icon; any other name starts no image load.
            when (item.name) {
                "Flat" -> {
                    Glide.with(binding.root.context)
                        .load(R.drawable.seequotev2_ic_flat)
                        .into(binding.img)
                }
                "House" -> {
                    Glide.with(binding.root.context)
                        .load(R.drawable.seequotev2_ic_house)
                        .into(binding.img)
                }
            }
            selectionLogic(item,binding)
            // The listener is set again on every bind so that a recycled holder reports the item
            // it currently shows.
            binding.root.setOnClickListener { onSelected(item) }
        }

        private fun selectionLogic(item: DwellingType, binding: Seequotev2AdapterHousingTypeBinding) {

            val view = binding
            // The dimming layer and the check mark always show or hide together, so the two views
            // cannot disagree.
            if (item.isSelected) {
                view.imgAlpha.visibility = View.VISIBLE
                view.imgSelected.visibility = View.VISIBLE
            } else {
                view.imgAlpha.visibility = View.GONE
                view.imgSelected.visibility = View.GONE
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HousingTypeViewHolder {
        val binding =
            Seequotev2AdapterHousingTypeBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return HousingTypeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HousingTypeViewHolder, position: Int) {
        // The holder works only on the item it is given; position is not kept.
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }
}

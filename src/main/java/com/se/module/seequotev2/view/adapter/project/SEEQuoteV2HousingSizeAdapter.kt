/*
 * Shows DwellingSize options as cards, each with a name and a number summed from the room-type
 * composition list passed as count. The card look follows each item's isSelected flag, but a tap
 * only calls onSelected, so the caller must change the flags and push the list back through
 * setData for the highlight to move. setData swaps in the new list and redraws every row, because
 * the adapter is not told which items changed.
 */
package com.se.module.seequotev2.view.adapter.project

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.se.module.seequotev2.R
import com.se.module.seequotev2.databinding.Seequotev2AdapterHousingSizeBinding
import com.se.module.seequotev2.model.product.DwellingSize
import com.se.module.seequotev2.model.product.DwellingSizeCompositionRoomType

/**
 * list is a var so setData can replace it, while count stays fixed for the adapter's lifetime.
 */
class SEEQuoteV2HousingSizeAdapter(            var list: List<DwellingSize>,    private val count: List<DwellingSizeCompositionRoomType>?,
    private val onSelected: (DwellingSize) -> Unit
) :
    RecyclerView.Adapter<SEEQuoteV2HousingSizeAdapter.HousingSizeViewHolder>() {
    /**
     * The full-redraw lint warning is suppressed because any item's selection may have changed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<DwellingSize>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HousingSizeViewHolder {
        val binding = Seequotev2AdapterHousingSizeBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return HousingSizeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HousingSizeViewHolder, position: Int) {
        holder.bind(position, list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class HousingSizeViewHolder(private val binding: Seequotev2AdapterHousingSizeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(pos: Int, item: DwellingSize) {
            // The localized name is preferred, falling back to name when it is null.
            binding.txtName.text = item.localeName ?: item.name
            // Only entries with the same dwellingSizeId and a dwellingRoomTypeId of 5, 6 or 9 are
            // added; for example (this size, type 5, quantity 2), (this size, type 9, quantity 1)
            // and (this size, type 3, quantity 4) give 3. A null count or no matching entry shows
            // 0.
            var sum = 0
            count?.forEach {
                if (it.dwellingSizeId == item.dwellingSizeId && (it.dwellingRoomTypeId == 5 || it.dwellingRoomTypeId == 9 || it.dwellingRoomTypeId == 6)) {
                    sum += it.quantity
                }
            }
            binding.txtCount.text = sum.toString()
            // The click does not touch isSelected; the highlight changes only after the caller
            // updates the data and the row is rebound.
            binding.root.setOnClickListener {
                onSelected(item)
            }
            // Selected cards turn green with all four texts white; otherwise the card takes the
            // background color and the texts the light text color. Both branches set every color,
            // so a recycled card never keeps the previous row's look.
            if (item.isSelected) {
                binding.root.setCardBackgroundColor(
                    ContextCompat.getColor(
                        binding.root.context, R.color.SEEQuoteV2_green
                    )
                )
                binding.txtName.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context, R.color.SEEQuoteV2_white
                    )
                )
                binding.txtCross.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context, R.color.SEEQuoteV2_white
                    )
                )
                binding.txtCount.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context, R.color.SEEQuoteV2_white
                    )
                )
                binding.txtIcon.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context, R.color.SEEQuoteV2_white
                    )
                )
            } else {
                binding.root.setCardBackgroundColor(
                    ContextCompat.getColor(
                        binding.root.context, R.color.SEEQuoteV2_background
                    )
                )
                binding.txtName.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context, R.color.SEEQuoteV2_text_light
                    )
                )
                binding.txtCross.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context, R.color.SEEQuoteV2_text_light
                    )
                )
                binding.txtCount.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context, R.color.SEEQuoteV2_text_light
                    )
                )
                binding.txtIcon.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context, R.color.SEEQuoteV2_text_light
                    )
                )
            }
        }
    }
}

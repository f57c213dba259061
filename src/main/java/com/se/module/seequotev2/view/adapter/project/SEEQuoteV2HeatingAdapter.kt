/*
 * Shows FdQuestion options as cards, with one at a time highlighted through each item's isSelected
 * flag. A tap clears the flag on the previously selected item, sets it on the tapped one, redraws
 * just those two positions and then reports the tapped item through onSelected. Colors in bind are
 * chosen only from isSelected, so redrawing a position is what makes a flag change visible.
 */
package com.se.module.seequotev2.view.adapter.project

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.se.module.seequotev2.R
import com.se.module.seequotev2.databinding.Seequotev2AdapterHeatingBinding
import com.se.module.seequotev2.model.product.FdQuestion

class SEEQuoteV2HeatingAdapter(
    var list: List<FdQuestion>,
    private val onSelected: (FdQuestion) -> Unit
) :
    RecyclerView.Adapter<SEEQuoteV2HeatingAdapter.HeatingViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeatingViewHolder {
        val binding = Seequotev2AdapterHeatingBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return HeatingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HeatingViewHolder, position: Int) {
        holder.bind(position, list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class HeatingViewHolder(private val binding: Seequotev2AdapterHeatingBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * pos is captured at bind time and used later in the click handler, so it refers to this
         * row only while the list keeps the same order.
         */
        fun bind(pos: Int, item: FdQuestion) {
            binding.txtName.text = item.localeName
            binding.root.setOnClickListener {
                // Matches the first item whose isSelected is true; null entries are left as they are.
                // Only that one item is reset.
                val oldPos = list.indexOfFirst { it.isSelected == true }
                // Tapping the card that is already selected finds its own position here, clears it
                // and sets it again, so it stays selected and the same position is notified twice.
                if (oldPos != -1) {
                    list[oldPos].isSelected = false
                    notifyItemChanged(oldPos)
                }
                item.isSelected = true
                notifyItemChanged(pos)
                // The callback runs after the flags and redraws, so the caller already sees the
                // new selection in list.
                onSelected(item)
            }
            // isSelected is compared with true, so null and false both give the white, unselected
            // look.
            if (item.isSelected == true) {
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
            } else {
                binding.root.setCardBackgroundColor(
                    ContextCompat.getColor(
                        binding.root.context, R.color.SEEQuoteV2_white
                    )
                )
                binding.txtName.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context, R.color.SEEQuoteV2_text_light
                    )
                )
            }
        }
    }
}

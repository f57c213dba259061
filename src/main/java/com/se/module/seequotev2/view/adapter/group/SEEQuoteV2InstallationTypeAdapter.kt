/*
 * Lists the values of one Criteria as tappable rows and marks the row whose value text equals
 * criteria.selectedValue. A tap only reports the Value through onSelected; the adapter never
 * changes selectedValue itself, so the caller must update the criteria and rebind for the mark to
 * move.
 */
package com.se.module.seequotev2.view.adapter.group

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.se.module.seequotev2.databinding.Seequotev2InstallationTypeRowBinding
import com.se.module.seequotev2.model.group.Criteria
import com.se.module.seequotev2.model.group.Value

class SEEQuoteV2InstallationTypeAdapter(
    private val criteria: Criteria,
    private val onSelected: (Value) -> Unit
) :
    RecyclerView.Adapter<SEEQuoteV2InstallationTypeAdapter.SEEQuoteV2InstallationTypeViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): SEEQuoteV2InstallationTypeViewHolder {
        val binding = Seequotev2InstallationTypeRowBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return SEEQuoteV2InstallationTypeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SEEQuoteV2InstallationTypeViewHolder, position: Int) {
        holder.bind(criteria.values[position])
    }

    override fun getItemCount(): Int {
        return criteria.values.size
    }

    inner class SEEQuoteV2InstallationTypeViewHolder(private val binding: Seequotev2InstallationTypeRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Value) {
            binding.textView1.text = item.value
            binding.rlElement.setOnClickListener {
                onSelected(item)
            }
            // Matching is by string equality of value, so two Values with the same text would both
            // be marked; INVISIBLE rather than GONE keeps the mark's space so the row layout does
            // not shift.
            if (item.value == criteria.selectedValue) {
                binding.seequotev2Textview8.visibility = View.VISIBLE
            } else {
                binding.seequotev2Textview8.visibility = View.INVISIBLE
            }
        }
    }
}

/*
 * RecyclerView adapter that shows an array of nullable strings, one per cell, setting each cell's
 * text straight from its array entry. The array can be swapped through updateData, which redraws
 * the whole list because no per-item change is known.
 */
package com.se.module.senotificationcenter.debug

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.se.module.senotificationcenter.databinding.SenotificationcenterItemDialogDebugBinding

internal class DebugAdapter(private var data: Array<out String?>) :
    RecyclerView.Adapter<DebugAdapter.DebugViewHolder>() {

    class DebugViewHolder(private val binding: SenotificationcenterItemDialogDebugBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): DebugViewHolder {
                return DebugViewHolder(
                    SenotificationcenterItemDialogDebugBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    ),
                )
            }
        }

        /**
         * A null value shows as empty text.
         */
        fun bind(value: String?) {
            binding.root.text = value
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): DebugViewHolder = DebugViewHolder.from(parent)

    override fun onBindViewHolder(
        holder: DebugViewHolder,
        position: Int,
    ) = holder.bind(
        data[holder.absoluteAdapterPosition],
    )

    override fun getItemCount(): Int = data.size

    /**
     * The adapter keeps a reference to the given array, so later edits to that array appear only
     * after another notify call.
     */
    fun updateData(newData: Array<out String?>) {
        data = newData
        notifyDataSetChanged()
    }
}

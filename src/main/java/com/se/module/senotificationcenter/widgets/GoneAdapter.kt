package com.se.module.senotificationcenter.widgets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.se.module.senotificationcenter.databinding.SenotificationcenterItemGoneBinding

/**
 * Adapter for signaling that all items have been loaded.
 * Always displays a single static item.
 */
class GoneAdapter : RecyclerView.Adapter<GoneAdapter.GoneViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoneViewHolder {
        return GoneViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: GoneViewHolder, position: Int) {
        // Static view, nothing to bind
    }

    override fun getItemViewType(position: Int): Int {
        // Keeping the same view regardless
        return 0
    }

    /**
     * Always exactly one row. This adapter has no state to hide it, so the row shows whenever the
     * adapter is attached.
     */
    override fun getItemCount(): Int {
        return 1
    }

    class GoneViewHolder(binding: SenotificationcenterItemGoneBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            /**
             * The parent supplies layout params, while attachToRoot stays false because
             * RecyclerView attaches item views itself.
             */
            fun from(parent: ViewGroup): GoneViewHolder {
                val binding = SenotificationcenterItemGoneBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                return GoneViewHolder(binding)
            }
        }
    }
}

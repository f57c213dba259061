/*
 * Lists enrolled programs as cards with name, level, description and badge image, and reports a
 * card tap to the owner through one optional callback. setItems replaces the backing list and
 * redraws all rows, and onBindViewHolder fills each card from that list by position. The tap
 * lambda built in onCreateViewHolder looks the item up when tapped, so it follows the list as it
 * stands at that moment.
 */
package com.welvibex.torvaTro.programs.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.torvaTro.base.model.ProgramDto
import com.welvibex.torvaTro.utils.currentPosition
import com.welvibex.torvaTro.utils.loadImage
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.qrcode.tocase.databinding.ProgramsEnrolledCardViewBinding

class ProgramsEnrolledAdapter : RecyclerView.Adapter<ProgramsEnrolledAdapter.ViewHolder>() {
    var itemClickListener: ((ProgramDto) -> Unit)? = null

    private val items = ArrayList<ProgramDto>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProgramsEnrolledAdapter.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: ProgramsEnrolledCardViewBinding =
            ProgramsEnrolledCardViewBinding.inflate(layoutInflater, parent, false)
        // The holder reports only a position; this lambda maps it to an item and reads
        // itemClickListener on each tap, so a listener set after creation still receives calls.
        return ViewHolder(binding) { position ->
            itemClickListener?.invoke(items[position])
        }
    }

    override fun onBindViewHolder(holder: ProgramsEnrolledAdapter.ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Clears and refills the adapter's own copy, then rebinds every row.
     */
    fun setItems(items: List<ProgramDto>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    //Bind the views for Programs data
    inner class ViewHolder(
        binding: ProgramsEnrolledCardViewBinding,
        listener: (Int) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {
        private val title: TextView
        private val type: TextView
        private val desc: TextView
        private val image: ImageView

        init {
            binding.root.setOnClickListener {
                // A null position skips the tap, so the listener only ever gets a position.
                currentPosition()?.let { position ->
                    listener.invoke(position)
                }
            }
            title = binding.programNameHeader
            type = binding.programRegisteredType
            image = binding.programIvSource
            desc = binding.programDescriptionHeader
        }

        /**
         * Every view's content and visibility is set on each call because holders are reused
         * across items.
         */
        fun bind(item: ProgramDto) {
            val strName = item.name
            applyVisibility(strName, title)
            title.text = strName

            // The level field fills the type view; a null or empty level hides it.
            val strType = item.level
            applyVisibility(strType, type)
            type.text = strType

            val strDescription = item.description
            applyVisibility(strDescription, desc)
            desc.text = strDescription

            // loadImage is called with the badge even when it is null or empty; the check below
            // then decides whether the image is shown.
            image.loadImage(item.badge)

            // A null or empty badge hides the image and any non-empty value shows it.
            if (item.badge.isNullOrEmpty()) {
                image.setVisible(false)
            } else {
                image.setVisible(true)
            }
        }
    }

    /**
     * Null or empty text hides the view, anything else shows it; setting both states keeps reused
     * rows correct.
     */
    private fun applyVisibility(itemValue: String?, component: View) {
        if (itemValue.isNullOrEmpty()) {
            component.setVisible(false)
        } else {
            component.setVisible(true)
        }
    }
}

/*
 * Shows program cards with a title, a description and a join button, and reports taps to the owner
 * through two optional callbacks. setItems replaces the whole backing list and redraws every row,
 * and onBindViewHolder fills each card from that list by position. Card taps go through a position
 * lambda built in onCreateViewHolder, while join taps read the adapter's items directly, so both
 * look up the item when tapped, not when bound.
 */
package com.welvibex.torvaTro.programs.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.torvaTro.base.model.ProgramDto
import com.welvibex.torvaTro.utils.currentPosition
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.qrcode.tocase.databinding.ProgramsEligibleCardViewBinding

class ProgramsEligibleAdapter : RecyclerView.Adapter<ProgramsEligibleAdapter.ViewHolder>() {
    /**
     * While null, card taps do nothing; the lambda in onCreateViewHolder reads this field on each
     * tap, so assigning it later still takes effect.
     */
    var itemClickListener: ((ProgramDto) -> Unit)? = null
    var joinClickListener: ((ProgramDto) -> Unit)? = null

    private val items = ArrayList<ProgramDto>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgramsEligibleAdapter.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: ProgramsEligibleCardViewBinding =
            ProgramsEligibleCardViewBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding) { position ->
            itemClickListener?.invoke(items[position])
        }
    }

    override fun onBindViewHolder(holder: ProgramsEligibleAdapter.ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The given elements are copied into the adapter's own list, so later changes to the caller's
     * list are not seen until setItems is called again.
     */
    fun setItems(items: List<ProgramDto>) {
        this.items.clear()
        this.items.addAll(items)
        // Every row is rebound, since no per-item difference is worked out.
        notifyDataSetChanged()
    }

    inner class ViewHolder(
        binding: ProgramsEligibleCardViewBinding,
        listener: (Int) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {
        private val title: TextView
        private val description: TextView
        private val btnJoin: Button

        init {
            binding.root.setOnClickListener {
                // The listener is only called when currentPosition gives a non-null position.
                currentPosition()?.let { position ->
                    listener.invoke(position)
                }
            }
            title = binding.programEligibleNameHeader
            description = binding.programDescription
            btnJoin = binding.programJoin
            btnJoin.setOnClickListener {
                currentPosition()?.let { position ->
                    this@ProgramsEligibleAdapter.joinClickListener?.invoke(
                        items[position]
                    )
                }
            }
        }

        /**
         * Text and visibility are set for each view on every call, because a reused holder still
         * carries the state of the item it showed before.
         */
        fun bind(item: ProgramDto) {
            val strTitle = item.name
            applyVisibility(strTitle, title)
            title.text = strTitle

            val strDescription = item.description
            applyVisibility(strDescription, description)
            description.text = strDescription

            // When canJoin is false the button is hidden and the early return skips the link
            // check.
            if (item.canJoin == false) {
                btnJoin.setVisible(false)
                return
            }

            // A joinable program shows the button only when it has no redirection link: a null or
            // empty link shows it, any non-empty link hides it.
            if (item.redirectionLink.isNullOrEmpty()) {
                btnJoin.setVisible(true)
            } else {
                btnJoin.setVisible(false)
            }


        }

    }

    /**
     * Null or empty text hides the view and anything else shows it; both branches are needed so a
     * view hidden for one item shows again for the next.
     */
    private fun applyVisibility(itemValue: String?, component: View) {
        if (itemValue.isNullOrEmpty()) {
            component.setVisible(false)
        } else {
            component.setVisible(true)
        }
    }
}

/*
 * Adapter that keeps its own list of environment Bundles plus one checked index. Each row shows
 * the bundle's "evn_name" string and checks its box when its position equals that index. refresh
 * replaces both and redraws. A row tap reports its bundle and position to listener, then moves the
 * index and redraws every row, so only one box stays checked.
 */
package com.welvibex.torvaTro.welcomeScreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.qrcode.tocase.databinding.ItemQaEnvBinding

class QAEnvAdapter : RecyclerView.Adapter<QAEnvAdapter.Holder>() {

    /**
     * Row index to show as checked; 0 until refresh, and a value outside 0 until items.size, such
     * as 5 with three items, leaves every box unchecked.
     */
    private var checked = 0
    var listener: ((Bundle?, Int) -> Unit)? = null

    private val items = ArrayList<Bundle>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(
            ItemQaEnvBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(items[position])
    }

    fun refresh(envs: List<Bundle>, checked: Int) {
        items.clear()
        items.addAll(envs)
        this.checked = checked
        notifyDataSetChanged()
    }

    inner class Holder(binding: ItemQaEnvBinding) : RecyclerView.ViewHolder(binding.root) {

        private val title = binding.titleEnv
        private val check = binding.checkEnv
        private val root = binding.root
        private var bundle: Bundle? = null

        init {
            root.setOnClickListener {
                // The listener runs before the checked index moves.
                listener?.invoke(bundle, adapterPosition)
                checked = adapterPosition
                notifyDataSetChanged()
            }
        }

        fun bind(bundle: Bundle) {
            // Rows are recycled, so the box is reset on every bind, not only set when true.
            check.isChecked = checked == adapterPosition
            title.text = bundle.getString("evn_name")
            // Kept for the click handler, which reads the bundle last bound to this row.
            this.bundle = bundle
        }

    }
}

/*
 * Base RecyclerView adapter that keeps its own item list and leaves inflating and binding of a
 * ViewBinding row to subclasses. The click listener is attached once per view holder, so it reads
 * the row position from the root view's tag, which onBindViewHolder refreshes on each bind.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class GenericAdapter<T, VB : ViewBinding>(
    private val onListItemViewClickListener: OnListItemViewClickListener<T>? = null,
) : RecyclerView.Adapter<GenericAdapter.GenericViewHolder<VB>>() {

    private val items = mutableListOf<T>()

    fun addItems(items: List<T>) {
        // Replaces the list rather than appending to it, and redraws every row; an empty list
        // clears the adapter.
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun getItem(position: Int) = items[position]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericViewHolder<VB> {
        val layoutInflater = LayoutInflater.from(parent.context)
        val viewBinding = inflate(layoutInflater, parent, false)

        val viewHolder = GenericViewHolder(viewBinding)
        with(viewHolder.binding.root) {
            setOnClickListener {
                val position = getTag() as Int
                // With no listener supplied, taps are ignored.
                onListItemViewClickListener?.onClick(
                    it,
                    items[position],
                    position
                )
            }
        }
        return viewHolder
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: GenericViewHolder<VB>, position: Int) {
        val item = items[position]
        // Must be set before any tap, since the click handler casts this tag to Int to look up the
        // item.
        holder.binding.root.tag = position

        bindItem(holder.binding, item, position)
    }

    abstract fun bindItem(binding: VB, item: T, position: Int)

    abstract fun inflate(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        attachToParent: Boolean,
    ): VB

    class GenericViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(
        binding.root
    )

    fun interface OnListItemViewClickListener<T> {
        fun onClick(view: View, item: T, position: Int)
    }
}

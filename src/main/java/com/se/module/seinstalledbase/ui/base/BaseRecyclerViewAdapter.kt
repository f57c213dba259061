package com.se.module.seinstalledbase.ui.base

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Base class for [RecyclerView.Adapter] implementations
 */
abstract class BaseRecyclerViewAdapter<T, VH : RecyclerView.ViewHolder>(
    open var data: MutableList<T> = mutableListOf()
) : RecyclerView.Adapter<BaseRecyclerViewAdapter.BaseViewHolder<T>>() {

    /**
     * Inflates without attaching to the parent, because RecyclerView attaches item views itself
     * and rejects a holder view that already has a parent.
     */
    fun <VB : ViewBinding> ViewGroup.inflateBinding(bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> VB): VB {
        val inflater = LayoutInflater.from(context)
        return bindingInflater.invoke(inflater, this, false)
    }

    /**
     * Throws IndexOutOfBoundsException when pos is outside data.
     */
    open fun getItemAt(pos: Int): T {
        return data[pos]
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) {
        bindViewHolderInternal(holder, position, null)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<T>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        bindViewHolderInternal(holder, position, payloads)
    }

    /**
     * Binds the data to the view holder
     * based on their position
     */
    private fun bindViewHolderInternal(
        holder: BaseViewHolder<T>,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        holder.bindHolder(data = getItemAt(position), payload = payloads)
    }

    /**
     * Base class for viewHolder
     */
    open class BaseViewHolder<T>(
        binding: ViewBinding,
        private val binder: ((BaseViewHolder<T>, T) -> Unit)? = null
    ) : RecyclerView.ViewHolder(binding.root) {

        private var itemData: T? = null

        open fun bindHolder(data: T, payload: MutableList<Any>?) {
            itemData = data
            // A null payload means a full bind. Any non-null list, even an empty one, goes to the
            // payload overload, which by default falls back to a full bind.
            when (payload == null) {
                true -> bind(item = data)
                false -> bind(item = data, payload = payload)
            }
        }

        /**
         * Bind the data to view
         *
         * Override the function to bind data to view
         */
        open fun bind(item: T) {
            // With no binder and no override, binding leaves the views unchanged.
            binder?.let { bind ->
                bind(this, item)
            }
        }

        /**
         * Called when data is updated, so that views can be updated accordingly
         *
         * Override the function to update rendering of views
         */
        open fun bind(item: T, payload: MutableList<Any>) {
            bind(item = item)
        }
    }
}

/*
 * Supplies a list-backed RecyclerView adapter whose holders remember their current item and bind
 * it through an optional lambda or a subclass override. Both onBindViewHolder overloads go through
 * bindViewHolderInternal, which fetches the item with getItemAt and passes it to
 * BaseViewHolder.bindHolder. Subclasses can remap positions by overriding getItemAt together with
 * getItemCount.
 */
package com.brinorio.qrcode.tocase.base.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseRecyclerViewAdapter<T, VH : RecyclerView.ViewHolder>(open var data: List<T> = listOf()) :
        RecyclerView.Adapter<BaseRecyclerViewAdapter.BaseViewHolder<T>>() {

    /**
     * Inflates without attaching to this parent, leaving the attachment to RecyclerView.
     */
    fun <VB : ViewBinding> ViewGroup.inflateBinding(
            bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> VB
    ): VB {
        val inflater = LayoutInflater.from(context)
        return bindingInflater.invoke(inflater, this, false)
    }

    open fun getItemAt(pos: Int) = data[pos]

    override fun getItemCount() = data.size

    open class BaseViewHolder<T>(
            binding: ViewBinding,
            private val binder: (BaseViewHolder<T>.(T) -> Unit)? = null
    ) : RecyclerView.ViewHolder(binding.root) {

        var itemData: T? = null
            private set

        /**
         * Calls from the payload overload of onBindViewHolder always pass a list, empty or not, so
         * they reach the two-argument bind, which by default falls back to bind(item).
         */
        open fun bindHolder(data: T, payload: List<Any>?) {
            itemData = data
            payload?.let { bind(data, it) } ?: bind(data)
        }

        open fun bind(item: T) {
            binder?.invoke(this, item)
        }

        open fun bind(item: T, payload: List<Any>) = bind(item)
    }


    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) {
        bindViewHolderInternal(holder, position)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int, payloads: MutableList<Any>) {
        bindViewHolderInternal(holder, position, payloads)
    }

    @Suppress("UNCHECKED_CAST")
    protected fun bindViewHolderInternal(holder: BaseViewHolder<T>, position: Int, payloads: List<Any>? = null) {
        payloads?.let { holder.bindHolder(getItemAt(position), it) } ?: holder.bindHolder(getItemAt(position), null)
    }
}

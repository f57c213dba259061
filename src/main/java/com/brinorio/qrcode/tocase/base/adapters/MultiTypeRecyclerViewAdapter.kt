package com.brinorio.qrcode.tocase.base.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Allows multiple different data types to easily be displayed in a recycler view with
 * minimal implementation overhead.
 * @param data           The initial data to display.
 * @param idProvider     Provides a stable id for the item at a given position. Defaults to null,
 * if null [setHasStableIds] will be false.
 * @param typeHandlers   Objects which define a [SimpleViewHolder] and
 * whether or not that view holder should be used.
 */
open class MultiTypeRecyclerViewAdapter<T>(
        open var data: List<T> = listOf(),
        protected var idProvider: ((position: Int, el: T) -> Long)? = null,
        protected vararg var typeHandlers: ViewTypeHandler<T, *>
) : RecyclerView.Adapter<SimpleViewHolder<*>>() {

    init {
        // If idProvider was given assume stable ids
        setHasStableIds(idProvider != null)
    }

    /**
     * Handles setting the view pools max number of views to the same as the size of the [ViewTypeHandler.holdersPoolSize]
     * to reduce the overhead of inflating new view holders.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        // A handler's index in typeHandlers doubles as its view type, so pool limits are set per
        // index. Handlers with no holdersPoolSize keep the pool's default.
        typeHandlers.forEachIndexed { i, typeHandler ->
            typeHandler.holdersPoolSize?.let { size ->
                recyclerView.recycledViewPool.setMaxRecycledViews(i, size)
            }
        }
    }

    open fun getItemAt(pos: Int): T = data[pos]

    override fun getItemViewType(position: Int): Int {
        // The first handler whose predicate matches wins, so their order settles items that
        // several handlers accept.
        typeHandlers.forEachIndexed { i, typeHandler ->
            if (typeHandler.typeValidator(getItemAt(position))) return i
        }

        // A null item has no javaClass, so Unit's class name is reported instead.
        throw Exception("Unregistered type for item at index: $position for type: ${(getItemAt(position) ?: Unit).javaClass.simpleName}")
    }

    override fun getItemId(position: Int): Long {
        return idProvider?.invoke(position, getItemAt(position)) ?: super.getItemId(position)
    }

    /**
     * type is always an index returned by getItemViewType, so it lies within typeHandlers.
     */
    override fun onCreateViewHolder(parent: ViewGroup, type: Int) =
            typeHandlers[type].viewHolderProvider(parent)

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: SimpleViewHolder<*>, position: Int) {
        bindViewHolderInternal(holder, position)
    }

    override fun onBindViewHolder(holder: SimpleViewHolder<*>, position: Int, payloads: MutableList<Any>) {
        // RecyclerView passes an empty list for a full bind, so this path reaches the payload
        // overload of bind, not the single-argument one.
        bindViewHolderInternal(holder, position, payloads)
    }

    protected open fun bindViewHolderInternal(
            holder: SimpleViewHolder<*>,
            position: Int,
            payloads: List<Any>? = null
    ) {
        (holder as SimpleViewHolder<T>).bindHolder(getItemAt(position), payloads)
    }
}

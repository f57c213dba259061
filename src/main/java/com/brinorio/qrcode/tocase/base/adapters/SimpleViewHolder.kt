package com.brinorio.qrcode.tocase.base.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer

/**
 * A simple view holder which defaults to using a provided binder. Allows for simple immutable handling
 * of data being shown by a view holder. Passing payloads or handling variable data should be done
 * by extending this class and overriding [bind].
 * @param binder If provided this callback will be used to bind data to the view holder when [bindHolder] is called.
 */
open class SimpleViewHolder<T>(itemView: View, private val binder: (SimpleViewHolder<T>.(data: T) -> Unit)? = null) :
        RecyclerView.ViewHolder(itemView), LayoutContainer {
    constructor(
            layoutRid: Int,
            parent: ViewGroup,
            binder: (SimpleViewHolder<T>.(data: T) -> Unit)? = null
    ) : this(inflate(layoutRid, parent), binder)

    companion object {
        private fun inflate(layoutRid: Int, parent: ViewGroup): View {
            // attachToRoot is false because RecyclerView adds the view itself. Passing parent
            // still applies the layout's params.
            return LayoutInflater.from(parent.context).inflate(layoutRid, parent, false)
        }
    }

    /**
     * LayoutContainer looks up child views through this view.
     */
    override val containerView = itemView

    var itemData: T? = null
        private set

    /**
     * Sets the [itemData] and calls [bind] with the new data. This method should be called
     * by external classes rather than [bind] directly to ensure [itemData] is always set properly.
     * @param data The new data to bind.
     * @param payload If non-null will be seen as requesting a partial view update rather than a full
     * update and as such will interact with the [Adapter.onBindViewHolder] API.
     */
    open fun bindHolder(data: T, payload: List<Any>?) {
        // Set before bind so that overrides of bind can already read itemData.
        itemData = data
        if (payload == null) {
            bind(data)
        } else {
            bind(data, payload)
        }
    }

    open fun bind(item: T) {
        binder?.invoke(this, item)
    }

    /**
     * By default a payload bind is a full rebind. Override this to apply only the changed parts.
     */
    open fun bind(item: T, payload: List<Any>) {
        bind(item)
    }
}

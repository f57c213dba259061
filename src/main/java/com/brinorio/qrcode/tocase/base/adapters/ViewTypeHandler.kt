package com.brinorio.qrcode.tocase.base.adapters

import android.view.ViewGroup

/**
 * Defines a view type used for [MultiTypeRecyclerViewAdapter].
 * @param typeValidator A predicate which once validated (returns true) says that the view type
 * with this handler should be used for the item at the current index.
 */
open class ViewTypeHandler<Data, Holder>(
        val typeValidator: (el: Data) -> Boolean,
        val viewHolderProvider: (parent: ViewGroup) -> SimpleViewHolder<out Holder>,
        val holdersPoolSize: Int? = null
) {
    /**
     * Each holder inflates layoutRid. holdersPoolSize stays null, so the recycled pool keeps its
     * default size for this type.
     */
    constructor(
            typeValidator: (el: Data) -> Boolean,
            layoutRid: Int,
            binder: SimpleViewHolder<Holder>.(data: Holder) -> Unit
    ) : this(
            typeValidator,
            { parent -> SimpleViewHolder(layoutRid, parent, binder) },
            null
    )
}

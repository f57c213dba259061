/*
 * Passes the parent adapter a single ViewTypeHandler whose validator accepts every item, so all
 * rows use one holder, which is given either as a factory or as a layout resource with a binder.
 */
package com.brinorio.qrcode.tocase.base.adapters

import android.view.ViewGroup

import androidx.annotation.LayoutRes

/**
 * A [MultiTypeRecyclerViewAdapter] whose rows all share one view holder type.
 */
open class SimpleRecyclerViewAdapter<T> : MultiTypeRecyclerViewAdapter<T> {

    constructor(data: List<T>, idProvider: ((Int, T) -> Long)?, viewHolderProvider: ((ViewGroup) -> SimpleViewHolder<T>))
            : super(data, idProvider, ViewTypeHandler<T, T>({ true }, viewHolderProvider))

    constructor(data: List<T>, idProvider: ((Int, T) -> Long)?, @LayoutRes layoutRID: Int, viewBinder: (SimpleViewHolder<T>, T) -> Unit)
            : super(data, idProvider, ViewTypeHandler<T, T>({ true }, layoutRID, viewBinder))
}

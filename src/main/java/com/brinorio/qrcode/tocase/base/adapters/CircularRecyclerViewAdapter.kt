/*
 * Repeats a non-empty list endlessly by reporting Int.MAX_VALUE items and wrapping every position
 * back into data.
 */
package com.brinorio.qrcode.tocase.base.adapters

import android.view.ViewGroup

import androidx.annotation.LayoutRes

open class CircularRecyclerViewAdapter<T> : SimpleRecyclerViewAdapter<T> {

    constructor(data: List<T>, idProvider: ((Int, T) -> Long)?, viewHolderProvider: ((ViewGroup) -> SimpleViewHolder<T>))
            : super(data, idProvider, viewHolderProvider)

    constructor(data: List<T>, idProvider: ((Int, T) -> Long)?, @LayoutRes layoutRID: Int, viewBinder: (SimpleViewHolder<T>, T) -> Unit)
            : super(data, idProvider, layoutRID, viewBinder)

    /**
     * Picks the middle position aligned to item 0: with 10 items, 1073741823 minus 3 gives
     * 1073741820. Needs non-empty data, since it takes a remainder by data.size.
     */
    fun getOptimalStartPosition() = (itemCount / 2 - (itemCount / 2) % data.size)


    override fun getItemCount() = if (data.isEmpty()) 0 else Int.MAX_VALUE

    override fun getItemAt(pos: Int) = super.getItemAt(pos % data.size)
}

/*
 * Function types for binding an item to a view holder or, as receiver, to a view binding.
 */
@file:JvmName("BaseRecyclerViewAdapterKt")

package com.brinorio.qrcode.tocase.base.adapters

// delegate bindHelper for binding viewExternally
typealias AdapterViewBinder<T> = ((BaseRecyclerViewAdapter.BaseViewHolder<T>, T) -> Unit)
typealias BaseViewBinder<VB, T> = VB.(T) -> Unit

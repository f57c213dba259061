/*
 * Declares a RecyclerView holder type whose subclasses render one item of type T through bind.
 */
package com.se.module.sesearch.ui.custom

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: T)
}

/*
 * RecyclerView holder base whose subclasses fill the item view in bind.
 */
package com.se.module.sesearch.core.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(item: T)
}

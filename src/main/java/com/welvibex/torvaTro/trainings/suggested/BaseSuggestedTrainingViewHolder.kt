/*
 * Sealed base type that lets each suggested-training view holder bind its own item type.
 */
package com.welvibex.torvaTro.trainings.suggested

import android.view.View
import androidx.recyclerview.widget.RecyclerView

sealed class BaseSuggestedTrainingViewHolder<T>(val view: View) :
    RecyclerView.ViewHolder(view) {
    abstract fun bind(item: T)
}

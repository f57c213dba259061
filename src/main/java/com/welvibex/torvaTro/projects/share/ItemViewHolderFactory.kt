/*
 * Builds a fragment-bound ItemViewHolder for a parent view, as a plain function value.
 */
package com.welvibex.torvaTro.projects.share

import android.view.ViewGroup

internal class ItemViewHolderFactory(
    private val fragment: ShareCartFragment
) : (ViewGroup) -> ShareCartFragment.ItemViewHolder {
    override fun invoke(parent: ViewGroup) = fragment.ItemViewHolder(parent)
}

/*
 * Creates a TitleViewHolder for a parent view, with no fragment needed.
 */
package com.welvibex.torvaTro.projects.share

import android.view.ViewGroup

internal object TitleViewHolderFactory : (ViewGroup) -> ShareCartFragment.TitleViewHolder {
    override fun invoke(parent: ViewGroup) = ShareCartFragment.TitleViewHolder(parent)
}

/*
 * Common base type that lets the characteristics adapter return both header and value holders.
 */
package com.welvibex.torvaTro.product.details.panelBuilder.about

import android.view.View

import androidx.recyclerview.widget.RecyclerView

open class CharcteristicsProductDetailsViewHolder(root: View) : RecyclerView.ViewHolder(root) {

}

/*
 * Base holder shared by header and value rows, exposing their view.
 */
package com.welvibex.torvaTro.product.comparison

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ProductCharacteristicsViewHolder(val view: View) : RecyclerView.ViewHolder(view)

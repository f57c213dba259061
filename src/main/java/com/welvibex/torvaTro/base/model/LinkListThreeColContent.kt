/*
 * Parcelable three-column block holding a title, a description and rows, and every field may be
 * null.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LinkListThreeColContent(
        val title: String? = null,
        val description: String? = null,
        val rowData: List<RowData>? = null
) : Parcelable

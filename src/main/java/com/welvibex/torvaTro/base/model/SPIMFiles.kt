/*
 * Parcelable pair of flags marking whether PDF and XLS output exist.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SPIMFiles(
        var hasPdf: Boolean,
        var hasXls: Boolean
) : Parcelable

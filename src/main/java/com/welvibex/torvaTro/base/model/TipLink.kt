/*
 * Parcelable tip link whose text, image and external URL are all optional and default to null.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TipLink(
    val text: String? = null,
    val image: TipImage? = null,
    val externalUrl: String? = null,
):Parcelable

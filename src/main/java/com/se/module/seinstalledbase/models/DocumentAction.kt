/*
 * Actions that can be requested on a document, with NONE meaning no action; Parcelable so they can
 * be passed between components.
 */
package com.se.module.seinstalledbase.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
enum class DocumentAction() : Parcelable {
    VIEW_DOCUMENT,
    DOWNLOAD_DOCUMENT,
    SHARE_DOCUMENT,
    DELETE_DOCUMENT,
    NONE
}

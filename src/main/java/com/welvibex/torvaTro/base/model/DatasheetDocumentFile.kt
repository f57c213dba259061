package com.welvibex.torvaTro.base.model

import android.net.Uri
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

// Only the type is parcelled; the url is not carried across.
@Parcelize
class DatasheetDocumentFile : DocumentFile() {

    @IgnoredOnParcel
    var url: String = ""

    override val uri: Uri get() {
        return Uri.parse(url)
    }

    /**
     * Needs both url and filename to hold non-whitespace text, so the default empty url fails.
     */
    val isAvailable: Boolean get() = url.isNotBlank() && filename.isNotBlank()
}

/*
 * Bundles a required swbId string with an optional Uri that defaults to null.
 */
package com.se.module.seinstalledbase.models

import android.net.Uri

data class UploadDocResultContractInput(
    val swbId: String,
    val uri: Uri? = null
)

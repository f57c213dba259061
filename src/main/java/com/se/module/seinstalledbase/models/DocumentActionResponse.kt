/*
 * Result of a document action, naming the action and optionally a document id, download id and
 * asset status.
 */
package com.se.module.seinstalledbase.models

import androidx.annotation.Keep

@Keep
data class DocumentActionResponse(
    val action: DocumentAction = DocumentAction.NONE,
    val docId: String? = null,
    val downloadId: Long? = null,
    val assetStatusResponse: AssetStatusResponse? = null,
)

/*
 * Holds one file's metadata: owner project, uploader, sharing, tags, comments and custom field
 * values.
 */
package com.welvibex.torvaTro.base.model

/**
 * The two timestamps default to null when omitted.
 */
data class Files
    (val id: String,
     val fileName: String,
     val description: String,
     val fileSize: Int,
     val mimeType: String,
     val projectId: String,
     val uploadUserId: String,
     val dateCreated: Long? = null,
     val dateUpdated: Long? = null,
     val shared: Boolean,
     val tags: List<String>,
     val comments: List<String>,
     val customFieldsMap: CustomFieldsMap,
     val customFieldNames: List<String>)

/*
 * Describes one file entry, where only CreatedByName and CreatedById may be null and contentSize
 * is an Int.
 */
package com.se.module.sesupport.model.onlinecase

data class CaseFileRecord(
    val lastModifiedDate: String,
    val fileType: String,
    val fileTitle: String,
    val fileId: String,
    val fileExtension: String,
    val fileDescription: String,

    val CreatedByName: String?,
    val CreatedById: String?,

    val contentSize: Int,
    val contentDocumentId: String,
)

/*
 * Holds one case comment; only the body and author fields may be null.
 */
package com.se.module.sesupport.model.onlinecase

data class CaseComment(
    val commentBody: String?,
    val createdDate: String,
    val createdByName: String?,
    val createdById: String?,
    val commentId: String,
    val isPublic: Boolean
)

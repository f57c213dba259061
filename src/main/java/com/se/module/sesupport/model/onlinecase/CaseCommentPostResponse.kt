/*
 * Wraps one non-null comment identifier, the only field of this response.
 */
package com.se.module.sesupport.model.onlinecase

data class CaseCommentPostResponse(
    val commentId: String
)

/*
 * Pairs a non-null comment body with a public-visibility flag.
 */
package com.se.module.sesupport.model.onlinecase

data class CaseCommentPostRequest(val commentBody: String, val isPublic: Boolean)

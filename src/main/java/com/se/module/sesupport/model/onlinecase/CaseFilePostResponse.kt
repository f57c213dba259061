/*
 * Holds an id, a success flag and an untyped error list.
 */
package com.se.module.sesupport.model.onlinecase

data class CaseFilePostResponse(
    val id: String,
    val success: Boolean,
    val errors: List<Any>
)

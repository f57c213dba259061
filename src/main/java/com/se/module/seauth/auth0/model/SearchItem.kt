/*
 * Serializable entry pairing id, title, optional description and a Serializable payload element.
 */
package com.se.module.seauth.auth0.model

import java.io.Serializable

data class SearchItem (
    val id: String,
    val title: String,
    val description: String? = null,
    val element: Serializable,
    val hasSubItems: Boolean = false
): Serializable

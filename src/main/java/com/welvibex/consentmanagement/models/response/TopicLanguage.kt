/*
 * Holds a topic's name in one language and flags whether that language is the default.
 */
package com.welvibex.consentmanagement.models.response

data class TopicLanguage(
    val Default: Boolean,
    val Language: String,
    val Name: String
)

/*
 * A topic with an id, a name and its per-language entries.
 */
package com.welvibex.consentmanagement.models.response

data class PreferencePurposeTopic(
    val Id: String,
    val Languages: List<TopicLanguage>,
    val Name: String
)

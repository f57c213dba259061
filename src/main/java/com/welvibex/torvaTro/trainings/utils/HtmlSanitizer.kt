/*
 * Removes anything shaped like an HTML tag, trims the rest, and returns null for null or blank
 * results.
 */
package com.welvibex.torvaTro.trainings.utils

import kotlin.text.Regex

internal object HtmlSanitizer {

    private val tagRegex: Regex = "\\<[^>]*>".toRegex() //match html tags

    fun clean(value: String?): String? = value?.replace(tagRegex, "")?.trim()?.let {
        if(it.isNotEmpty()) it else null
    }
}

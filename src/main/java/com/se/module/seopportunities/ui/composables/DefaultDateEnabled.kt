/*
 * Fallback predicate that treats every date string as enabled.
 */
package com.se.module.seopportunities.ui.composables

internal object DefaultDateEnabled : (String) -> Boolean {
    override fun invoke(date: String): Boolean = true
}

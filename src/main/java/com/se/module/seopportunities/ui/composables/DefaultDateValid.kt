/*
 * Fallback predicate that accepts every date string as valid.
 */
package com.se.module.seopportunities.ui.composables

internal object DefaultDateValid : (String) -> Boolean {
    override fun invoke(date: String): Boolean = true
}

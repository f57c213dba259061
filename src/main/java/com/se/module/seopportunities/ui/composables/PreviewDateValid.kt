/*
 * Preview predicate that accepts every date string as valid.
 */
package com.se.module.seopportunities.ui.composables

private object PreviewDateValid : (String) -> Boolean {
    override fun invoke(date: String): Boolean = true
}

/*
 * Preview predicate that marks every date string as enabled.
 */
package com.se.module.seopportunities.ui.composables

private object PreviewDateEnabled : (String) -> Boolean {
    override fun invoke(date: String): Boolean = true
}

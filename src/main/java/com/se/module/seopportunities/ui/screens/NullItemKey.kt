package com.se.module.seopportunities.ui.screens

/**
 * Returns `null` for every item; the default content type of the
 * lazy list items.
 */
object NullItemKey : (Any?) -> Nothing? {
    /**
     * Ignores its argument: null and non-null input both give null.
     */
    override fun invoke(any: Any?): Nothing? = null
}

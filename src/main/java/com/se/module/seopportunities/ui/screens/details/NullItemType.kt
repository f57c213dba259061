package com.se.module.seopportunities.ui.screens.details

// Default item type for lazy list items: always null.
object NullItemType : (Any) -> Nothing? {
    /**
     * Ignores the item, so every item gets the same null type.
     */
    override fun invoke(item: Any): Nothing? = null
}

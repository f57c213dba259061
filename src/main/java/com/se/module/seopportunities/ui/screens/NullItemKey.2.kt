package com.se.module.seopportunities.ui.screens

/**
 * Returns null for every item, so all items get the same null value.
 */
internal object NullItemKey : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? = null
}

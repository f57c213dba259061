package com.se.module.seopportunities.ui.screens

/**
 * Adapter exposing the items list as an `(Int) -> Any?` lookup keyed
 * by the supplied [key] projection. Feeds `LazyListScope.items`-style
 * DSLs expecting a function reference.
 */
class ItemKeyLookup(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * index must lie within items, or List.get throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? = key(items[index])
}

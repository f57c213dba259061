package com.se.module.seopportunities.ui.screens

/**
 * Adapter exposing the items list as an `(Int) -> Any?` content-type
 * lookup. Pairs the items list with the [contentType] projection.
 */
class ItemContentTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * items is read at call time; an out-of-range index throws before contentType runs.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}

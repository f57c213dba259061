package com.se.module.seopportunities.ui.screens.details

// Maps a list index to the key of the item at that index.
class ItemKeyFunction(
    private val key: (item: Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    /**
     * An index outside items throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any = key(items[index])
}

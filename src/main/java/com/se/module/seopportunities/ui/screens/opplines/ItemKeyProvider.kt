package com.se.module.seopportunities.ui.screens.opplines

/**
 * Maps a list index to the key produced for the item at that index.
 */
class ItemKeyProvider(
    private val key: (index: Int, item: Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    /**
     * The index must fall within items, or this lookup throws.
     */
    override fun invoke(index: Int): Any = key(index, items[index])
}

/*
 * Maps a list index to a key by applying key to the item at that index.
 */
package com.se.module.seopportunities.ui.screens.details

internal class ReasonKeyLookup(
        private val key: (String) -> Any,
        private val items: List<String>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key.invoke(items[index])
    }
}

/*
 * Maps a list index to a content type by applying contentType to the item at that index.
 */
package com.se.module.seopportunities.ui.screens.details

internal class ReasonContentTypeLookup(
        private val contentType: (String) -> Any?,
        private val items: List<String>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}

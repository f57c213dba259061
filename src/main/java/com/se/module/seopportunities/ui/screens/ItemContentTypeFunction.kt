/*
 * Maps a list index to its item's content type using the supplied function.
 */
package com.se.module.seopportunities.ui.screens

internal class ItemContentTypeFunction(private val contentType: Function1<Any?, Any?>, private val items: List<Any?>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}

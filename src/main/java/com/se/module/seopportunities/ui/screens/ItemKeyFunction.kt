/*
 * Maps a list index to its item's key using the supplied function.
 */
package com.se.module.seopportunities.ui.screens

internal class ItemKeyFunction(private val key: Function1<Any?, Any>, private val items: List<Any?>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any = key(items[index])
}

/*
 * Maps a list index to the content type that the given lambda computes for the item there.
 */
package com.se.module.seopportunities.ui.screens.details

internal class TranslationItemContentType(
private val contentType: (Any?) -> Any?,
private val items: List<Any?>,
) : Function1<Int, Any?> {
    public override operator fun invoke(index: Int): Any? = this.contentType(this.items.get(index))
}

/*
 * Maps an index to the key that the given lambda derives from the item stored there.
 */
package com.se.module.seopportunities.ui.screens.details

internal class CountryItemKey(
private val key: (Any?) -> Any?,
private val items: List<Any?>,
) : Function1<Int, Any?> {
    public override operator fun invoke(index: Int): Any? = this.key(this.items.get(index))
}

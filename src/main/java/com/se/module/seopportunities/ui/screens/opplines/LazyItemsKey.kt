/*
 * Turns a list index into a key by applying the key function to the product family at that index;
 * an index outside the list throws.
 */
package com.se.module.seopportunities.ui.screens.opplines

import com.se.module.seopportunities.ui.model.ProductFamily

class LazyItemsKey(
    private val key: (Any) -> Any,
    private val items: List<ProductFamily>
) :
    (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}

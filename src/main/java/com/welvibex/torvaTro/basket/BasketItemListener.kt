/*
 * Callbacks the basket list sends for swipe removal, typed quantity changes, footer taps and
 * stepper buttons.
 */
package com.welvibex.torvaTro.basket

import com.welvibex.torvaTro.base.model.Product

interface BasketItemListener {
    fun onItemRemoved(product: Product, position: Int)
    fun onQuantityChanged(quantity: Int, product: Product, position: Int)
    fun onAddMoreItemsClicked()
    fun onIncreaseClicked()
    fun onDecreaseClicked()
}

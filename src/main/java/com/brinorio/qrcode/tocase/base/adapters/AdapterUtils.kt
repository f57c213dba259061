/*
 * Click callback type receiving an item's adapter position and the item.
 */
package com.brinorio.qrcode.tocase.base.adapters

typealias OnItemClicked<T> = (pos: Int, item: T) -> Unit

/*
 * Sealed set of two singleton order types, each carrying a fixed type string.
 */
package com.welvibex.torvaTro.projects.orderlist

sealed class MyOrderType(val type: String) {

    object MySE : MyOrderType("mySE")

    object APC : MyOrderType("APC")
}

/*
 * Fixed set of navigation destinations, each carrying a lowercase string tag.
 */
package com.welvibex.torvaTro.widget

enum class NavigationPoint(val tag: String) {
    CATALOG("catalog"),
    MY_CART("cart"),
    MY_CORNER("my corner"),
    ASSET("asset"),
    SETTINGS("settings"),
    UNDEFINED("undefined")
}

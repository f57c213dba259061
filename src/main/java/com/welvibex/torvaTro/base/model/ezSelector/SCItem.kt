/*
 * Pairs an optional commRef string with a non-null int quantity.
 */
package com.welvibex.torvaTro.base.model.ezSelector

data class SCItem(val commRef: String?, val quantity: Int)

/*
 * Callback contract that lets a component handle a back action through doBack.
 */
package com.welvibex.torvaTro.utils

interface OnBackPressedListener {
    fun doBack(): Unit
}

/*
 * Holds whether FAQ is enabled; the constructor default is true.
 */
package com.welvibex.torvaTro.base.model

data class FAQStatus(
        val isEnabled: Boolean = true
)

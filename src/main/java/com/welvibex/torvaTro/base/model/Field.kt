/*
 * Holds one feature's enabled flag, which is false unless set.
 */
package com.welvibex.torvaTro.base.model

data class Field(
        var enabled: Boolean = false
)

/*
 * Carries the names of disabled features; the list itself may be null.
 */
package com.welvibex.torvaTro.base.model

data class KillSwitch (
        val disabledFeatures : ArrayList<String>?

)

/*
 * Holds a feature's name, priority, title, description and icon URL.
 */
package com.welvibex.torvaTro.base.model

data class GuestLockedFeature(
    val name : String?,
    val priority : Int,
    val title : String?,
    val description : String?,
    val iconUrl : String?
)

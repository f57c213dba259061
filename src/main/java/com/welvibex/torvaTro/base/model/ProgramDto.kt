/*
 * Program record that Android can pass between components as a Parcelable.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parceling code; only id and canJoin can be reassigned later.
 */
@Parcelize
data class ProgramDto(
    var id: String?,
    val name: String?,
    val description: String?,
    var canJoin: Boolean?,
    val level: String?,
    val badge: String?,
    val redirectionLink:String?
) : Parcelable

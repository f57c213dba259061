/*
 * Parcelable program details with levels; only canJoin and redirectionLink are mutable, and every
 * field may be null.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProgramDetailsDto(
    val id: String?,
    val name: String?,
    val description: String?,
    var canJoin: Boolean?,
    val level: String?,
    val badge: String?,
    val levels: List<LevelDto>?,
    var redirectionLink: String?,
) : Parcelable

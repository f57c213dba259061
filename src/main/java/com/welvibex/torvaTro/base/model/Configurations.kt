/*
 * Pairs an owner and creation and update times with mutable lists of cart files and sync states.
 */
package com.welvibex.torvaTro.base.model

import java.util.ArrayList

data class Configurations(
    val id: String,
    val ownerId: String,
    val dateCreated: Long,
    val dateUpdated: Long,
    val file: ArrayList<CartFile>,
    val state: ArrayList<SyncState>,
)

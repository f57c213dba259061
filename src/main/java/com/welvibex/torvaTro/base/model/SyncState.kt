/*
 * Sync status values, each tied to a fixed integer id for storage.
 */
package com.welvibex.torvaTro.base.model

enum class SyncState(val id: Int) {
    Default(0),
    New(1),
    Changed(2),
    CreateOrUpdate(3)
}

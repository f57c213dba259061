/*
 * Maps SyncState to and from its integer id, so it can be kept as a plain number.
 */
package com.welvibex.torvaTro.base.model

class SyncStateRoomConverter {
    companion object {

        @JvmStatic
        fun convertSyncStateToInt(state: SyncState?) = state?.id

        @JvmStatic
        fun convertIntToSyncState(state: Int?):SyncState{
            var syncState: SyncState? = null
            if (state != null) {
                for (syncStateItem in SyncState.values()) {
                    if (state != null && syncStateItem.id == state) {
                        syncState = syncStateItem
                        break
                    }
                }
            }
            // Null or unmatched ids, for example 7, fall back to Default instead of failing.
            if (syncState == null){
                syncState = SyncState.Default
            }
            return syncState
        }
    }
}

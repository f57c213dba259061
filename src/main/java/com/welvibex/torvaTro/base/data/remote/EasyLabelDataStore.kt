/*
 * Wraps the application's offline label DAO, reading labels by project and writing them back with
 * a sync state and a last-modified timestamp. Saves mark labels New, updates mark them Changed,
 * and deletes write the record with a timestamp of -1 instead of removing it.
 */
package com.welvibex.torvaTro.base.data.remote

import com.welvibex.torvaTro.TorvaTroApplication
import com.welvibex.torvaTro.base.model.EasyLabel
import com.welvibex.torvaTro.base.model.SyncState
import com.welvibex.torvaTro.persistance.EasyLabelDao

class EasyLabelDataStore {
    private val easyLabelStore: EasyLabelDao = TorvaTroApplication.offlineDatabase.easyLabelDao()

    suspend fun findEasyLabels(projectId: String): List<EasyLabel> {
        return easyLabelStore.getByProjectId(projectId)
    }

    suspend fun save(easyLabel: EasyLabel) {
        easyLabel.syncState = SyncState.New
        easyLabelStore.insert(markLMT(easyLabel))
    }

    suspend fun save(easyLabels: List<EasyLabel>) {
        easyLabels.forEach { it.syncState = SyncState.New }
        easyLabelStore.insert(markLMT(easyLabels))
    }

    suspend fun update(easyLabel: EasyLabel): EasyLabel {
        // A label that is still New stays New, and only labels in any other state become Changed.
        if (easyLabel.syncState != SyncState.New) {
            easyLabel.syncState = SyncState.Changed
        }
        easyLabelStore.insert(markLMT(easyLabel))
        return easyLabel
    }

    suspend fun delete(easyLabel: EasyLabel) {
        // Deletion is recorded as a timestamp of -1 written through insert, and markLMT is skipped
        // so that marker is not overwritten.
        easyLabel.lastModifiedDate = -1
        easyLabelStore.insert(easyLabel)
    }

    private fun markLMT(easyLabel: EasyLabel): EasyLabel {
        easyLabel.lastModifiedDate = System.currentTimeMillis()
        return easyLabel
    }

    private fun markLMT(easyLabels: List<EasyLabel>): List<EasyLabel> {
        easyLabels.forEach { it.lastModifiedDate = System.currentTimeMillis() }
        return easyLabels
    }
}

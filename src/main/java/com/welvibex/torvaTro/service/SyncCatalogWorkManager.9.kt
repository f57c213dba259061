package com.welvibex.torvaTro.service

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.welvibex.torvaTro.base.model.EasyLabel
import com.welvibex.torvaTro.base.model.SyncState
import com.welvibex.torvaTro.persistance.CartsDao
import com.welvibex.torvaTro.persistance.EasyLabelDao
import com.welvibex.torvaTro.utils.SydalioUtil
import kotlinx.coroutines.withTimeout

class SyncCatalogWorkManager(appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams), SydalioUtil {

    private val tag = "SyncCatalogWorkManager"

    // Sends deleted, changed and new easy labels to the server, then reloads all labels,
    // refreshes the label count of every cart and replaces the locally stored labels.
    private suspend fun syncEasyLabels(easyLabelDao: EasyLabelDao, cartsDao: CartsDao) {
        // When checkLogout() is true, the sync only continues if
        // checkEasyLabelChangeRequest(easyLabelDao) reports a pending change. Otherwise it always
        // runs.
        if (checkLogout())
            if (!checkEasyLabelChangeRequest(easyLabelDao)) return
        Log.d(tag, "syncEasyLabels")

        val easyLabelsToDelete = easyLabelDao.getDeleted()
        easyLabelsToDelete.forEach { easyLabel ->
            try {
                mainRepository.projectRepository.deleteEasyLabel(easyLabel.projectId, easyLabel._id)
            } catch (t: Throwable) {
                syncErrorHandling("DELETE easy label", t)
            }
        }

        val easyLabelsToUpdate = easyLabelDao.getEasyLabelsByState(SyncState.Changed.id)
        easyLabelsToUpdate.forEach { easyLabel ->
            try {
                mainRepository.projectRepository.updateEasyLabel(easyLabel.projectId, easyLabel)
                // State is reset only after the server call returns, so a failed update stays
                // Changed for the next run.
                easyLabel.syncState = SyncState.Default
                easyLabelDao.insert(easyLabel)
            } catch (t: Throwable) {
                syncErrorHandling("UPDATE easy label", t)
            }
        }

        val easyLabelsToCreate = easyLabelDao.getEasyLabelsByState(SyncState.New.id)
        easyLabelsToCreate.forEach { easyLabel ->
            try {
                mainRepository.projectRepository.createEasyLabel(easyLabel.projectId, easyLabel)
                easyLabel.syncState = SyncState.Default
                easyLabelDao.insert(easyLabel)
            } catch (t: Throwable) {
                syncErrorHandling("CREATE easy label", t)
            }
        }

        try {
            // Uploads run first so the reloaded list includes them. A timeout after 15 seconds
            // throws into the outer catch and leaves local data untouched.
            val labels = withTimeout(15_000) {
                mainRepository.projectRepository.syncEasyLabels()
            }

            // A null response counts as empty: every cart gets 0 and all local labels are cleared.
            val result = labels ?: listOf()

            // Groups labels by projectId. Labels for projects A, A, B give {A: 2 items, B: 1
            // item}.
            val easyLabelsByCart = mutableMapOf<String, MutableList<EasyLabel>>()
            result.forEach { easyLabel ->
                kotlin.run {
                    if (!easyLabelsByCart.containsKey(easyLabel.projectId))
                        easyLabelsByCart[easyLabel.projectId] = mutableListOf()

                    easyLabelsByCart[easyLabel.projectId]!!.add(easyLabel)
                }
            }

            easyLabelsByCart.forEach { (cartId, list) ->
                cartsDao.get(cartId)?.let { cart ->
                    cart.easyLabelNumber = list.size
                    cartsDao.insert(cart)
                }
            }

            // Read after the inserts above, so the counts written there survive this bulk insert.
            val carts = cartsDao.getAll()
            carts.filter { !easyLabelsByCart.containsKey(it._id) }.forEach { it.easyLabelNumber = 0 }
            cartsDao.insert(carts)

            // Cleared before inserting, so labels no longer on the server are dropped.
            easyLabelDao.annihilate()
            easyLabelDao.insert(result)

        } catch (t: Throwable) {
            syncErrorHandling("syncEasyLabels", t)
        }

    }

}

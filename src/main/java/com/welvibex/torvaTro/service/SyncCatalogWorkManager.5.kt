package com.welvibex.torvaTro.service

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.welvibex.torvaTro.base.model.SyncState
import com.welvibex.torvaTro.persistance.CartsDao
import com.welvibex.torvaTro.utils.SydalioUtil
import kotlinx.coroutines.withTimeout

class SyncCatalogWorkManager(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams), SydalioUtil {

    val tag = "SyncEngine"

    // Removes deleted projects, pushes changed and new ones, then replaces the local
    // project list with the one from the server, reporting failures at each step.
    private suspend fun syncProjects(db: CartsDao) {
        // When checkLogout() is true, syncing goes on only if checkProductChangeRequest(db) also
        // returns true.
        if (checkLogout()) {
            if (!checkProductChangeRequest(db)) return
        }
        Log.d(tag, "syncProjects")
        // DELETE
        db.getDeleted().forEach { cart ->
            try {
                // Failures are reported per project and the loop moves on to the next one.
                getMainRepository().projectRepository.deleteProject(cart._id)
            } catch (t: Throwable) {
                syncErrorHandling("DELETE project", t)
            }
        }


        // MODIFY
        (db.getProjectsByState(SyncState.Changed.id) + db.getProjectsByState(
            SyncState.CreateOrUpdate.id
        )).forEach { cart ->
            try {
                getMainRepository().projectRepository.updateProject(cart)
                cart.syncState = SyncState.Default
                db.insert(cart)
            } catch (t: Throwable) {
                syncErrorHandling("UPDATE project", t)
            }
        }

        // CREATE
        (db.getProjectsByState(SyncState.New.id) + db.getProjectsByState(
            SyncState.CreateOrUpdate.id
        )).forEach { cart ->
            try {
                // CreateOrUpdate is queried again after the update pass, so only carts still in
                // that state, whose update failed, are created.
                getMainRepository().projectRepository.createProject(cart)
                cart.syncState = SyncState.Default
                db.insert(cart)
            } catch (t: Throwable) {
                syncErrorHandling("CREATE project", t)
            }
        }

        // UPDATE
        try {
            // Waits at most 15000 ms (15 s). A timeout throws into the catch below like any other
            // failure, before the local table is touched.
            val projects = withTimeout(15000) {
                getMainRepository().projectRepository.syncProjects() ?: listOf()
            }
            // Cleared only after the fetch succeeds, so a failed sync keeps the local projects. A
            // null server list becomes empty and clears them all.
            db.annihilate()
            db.insert(projects)
        } catch (t: Throwable) {
            syncErrorHandling("syncProjects", t)
        }
    }
}

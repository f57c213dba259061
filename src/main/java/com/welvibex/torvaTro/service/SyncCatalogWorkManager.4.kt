package com.welvibex.torvaTro.service

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.telbelia.FavoriteRangeRequest
import com.telbelia.ProductSyncRequest
import com.welvibex.torvaTro.base.model.SyncState
import com.welvibex.torvaTro.persistance.CartsDao
import com.welvibex.torvaTro.persistance.FavoriteProductDao
import com.welvibex.torvaTro.persistance.FavoriteRangeDao
import com.welvibex.torvaTro.utils.SydalioUtil
import com.welvibex.torvaTro.utils.PreferenceHelpers
import java.net.SocketTimeoutException

class SyncCatalogWorkManager(context: Context, params: WorkerParameters) :
    Worker(context, params), SydalioUtil {
    private lateinit var tag: String
    private var forceLogoutForFailure = false
    private var forceLogout = false

    private suspend fun syncFavoriteRanges(db: FavoriteRangeDao) {
        Log.d(tag, "syncFavoriteRanges")
        val deleteRanges = db.getDeleted()
        val ranges = db.getAllRanges()
        // Skipped only once the one-time sync has completed and there is nothing local to send;
        // before that, the request goes out even with empty lists.
        if (!(PreferenceHelpers.fetchSyncTaskOneTimeCompleted(applicationContext) && ranges.isEmpty() && deleteRanges.isEmpty())) {
            val idList = deleteRanges.map {
                // Deleted ranges without an _id are identified by their rangeId instead.
                it._id ?: it.rangeId
            }
            val rangeRequests = FavoriteRangeRequest(ranges, idList)
            try {
                val changedData =
                    mainRepository.rangeRepository.syncFavoriteRanges(rangeRequests)
                // Local rows are replaced by the server result only after the call succeeds; on
                // failure they stay as they were.
                db.annihilate()
                db.insert(changedData)
            } catch (t: Throwable) {
                syncErrorHandling("syncFavoriteRanges", t)
            }
        }
    }

    private suspend fun syncFavoriteProducts(db: FavoriteProductDao) {
        Log.d(tag, "syncFavoriteProducts")
        val deleteProducts = db.getDeleted()
        val products = db.getAllProducts()
        if (!(PreferenceHelpers.fetchSyncTaskOneTimeCompleted(applicationContext) && products.isEmpty() && deleteProducts.isEmpty())) {
            val idList = deleteProducts.map { it.productId }
            val productRequests = ProductSyncRequest(products, idList)
            try {
                val changedData =
                    mainRepository.productRepository.syncFavoriteProducts(productRequests)
                db.annihilate()
                db.insert(changedData)
            } catch (t: Throwable) {
                // Timeouts are not reported as sync errors
                if (t !is SocketTimeoutException) {
                    syncErrorHandling("syncFavoriteProducts", t)
                }
            }
        }
    }

    private fun checkLogout(): Boolean {
        // Either flag alone is enough to require a logout.
        return forceLogout || forceLogoutForFailure
    }

    private suspend fun checkProductChangeRequest(db: CartsDao): Boolean {
        val deleted = db.getDeleted()
        val changed = db.getProjectsByState(
            SyncState.Changed.id
        ) + db.getProjectsByState(
            SyncState.CreateOrUpdate.id
        )
        // CreateOrUpdate projects count as both changed and created.
        val created = db.getProjectsByState(SyncState.New.id) + db.getProjectsByState(
            SyncState.CreateOrUpdate.id
        )
        // True when any project is deleted, changed or created.
        return !(deleted.isEmpty() && changed.isEmpty() && created.isEmpty())
    }
}

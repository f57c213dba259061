package com.welvibex.torvaTro.service

import android.content.Context
import android.database.sqlite.SQLiteFullException
import android.util.Log
import android.widget.Toast
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.welvibex.torvaTro.kinvey.AmplifyCoreException
import com.welvibex.torvaTro.utils.SydalioUtil
import java.util.concurrent.atomic.AtomicBoolean

class SyncCatalogWorkManager(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams),
    SydalioUtil {

    companion object {
        var isRunning = AtomicBoolean(false)

        /**
         * Reading any of these before it has been assigned throws
         * UninitializedPropertyAccessException.
         */
        @JvmStatic
        lateinit var ACTION_USERDATA_SYNC_COMPLETED: String
            private set
        @JvmStatic
        lateinit var CART_SYNC_COMPLETED: String
            private set
        @JvmStatic
        lateinit var ACTION_SYNC_ADDITIONAL_SERVICES: String
            private set
        @JvmStatic
        lateinit var ACTION_SYNC_TILES: String
            private set
        @JvmStatic
        lateinit var ACTION_SYNC_SERVICES_AND_APPS_COMPLETED: String
            private set
        @JvmStatic
        lateinit var ACTION_SYNC_RECOMMENDED_APPS: String
            private set
        fun startForceSync(context: Context, data: Data) {
            // putAll runs before putBoolean, so "force" is always true even if the caller's data
            // already held a "force" value.
            val forceSyncData = Data.Builder()
                .putAll(data)
                .putBoolean("force", true)
                .build()
            createAndEnqueueWorkRequest(context, forceSyncData)
        }

        fun startDestroy(context: Context) {
            // Carries only the "anihilate" flag; no keys from earlier sync data are passed along.
            val anihilateData = Data.Builder()
                .putBoolean("anihilate", true)
                .build()
            createAndEnqueueWorkRequest(context, anihilateData)
        }

        /**
         * Every request gets this tag unless one is passed, and enqueue adds a new request on each
         * call, so repeated calls queue duplicate workers.
         */
        fun createAndEnqueueWorkRequest(
            context: Context,
            data: Data,
            tag: String = "SyncCatalogWorkManagerTag"
        ) {
            val workRequest = OneTimeWorkRequest.Builder(SyncCatalogWorkManager::class.java)
                .setInputData(data)
                .addTag(tag)
                .build()

            WorkManager.getInstance(context)
                .enqueue(workRequest)
        }

        fun cancelAllWork(context: Context) {
            // This cancels all WorkManager work in the app, not just requests carrying this
            // worker's tag.
            WorkManager.getInstance(context).cancelAllWork()
        }

        fun quickSyncLabelAndQuote(
            context: Context,
            easyLabel: Boolean = false,
            eQuote: Boolean = false
        ) {
            val data = Data.Builder()
                .putBoolean("sync_cart_tasks_only", true)
                .putBoolean("sync_quick", true)
                .putBoolean("sync_easy_label_only", easyLabel)
                .putBoolean("sync_quote_only", eQuote)
                .build()
            createAndEnqueueWorkRequest(context, data)
        }
    }

    private lateinit var tag: String

    private fun syncErrorHandling(throwBy: String? = null, t: Throwable?) {
        when (t) {
            is AmplifyCoreException.ApiException -> {
                // Not-found and conflict responses need no user feedback
                if (t.code.hashCode() in setOf(404, 409)) {
                }
            }
            is SQLiteFullException -> {
                Toast.makeText(applicationContext, "No space left on device", Toast.LENGTH_LONG).show()
            }
            else -> {}
        }
        // Errors are logged only when a source is named; with a null throwBy the throwable is not
        // logged.
        if (throwBy != null) {
            Log.e(tag, "error: $throwBy:", t)
        }
    }

}

package com.welvibex.torvaTro.service

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.welvibex.torvaTro.kinvey.AmplifyCoreException
import com.welvibex.torvaTro.persistance.AdditionalServiceDao
import com.welvibex.torvaTro.persistance.TorvaTroDatabase
import com.welvibex.torvaTro.persistance.RecommendedAppDao
import com.welvibex.torvaTro.utils.SydalioUtil
import com.welvibex.torvaTro.utils.PreferenceHelpers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

// Background sync of the logged-in user's data: the core data, the additional
// data, additional services and recommended apps.
class SyncCatalogWorkManager(
    context: Context,
    params: WorkerParameters
) : Worker(context, params), SydalioUtil {
    private lateinit var serviceScope: CoroutineScope
    private lateinit var coroutineExHandler: CoroutineExceptionHandler
    private lateinit var tag: String
    private var syncCartTaskOnly = false
    private var syncQuick = false
    private var syncQuoteOnly = false
    private var syncEasyLabelOnly = false

    private fun loggedInUserSyncTask(torvaTroDatabase: TorvaTroDatabase) {
        serviceScope.launch(coroutineExHandler) {
            try {
                val coreDataList = mutableListOf<Deferred<Unit>>()
                if (!syncCartTaskOnly) {
                    coreDataList.add(async {
                        syncCarts(torvaTroDatabase)
                    })
                }

                coreDataList.add(async {
                    syncOthers(torvaTroDatabase)
                })

                // If either child throws, awaitAll rethrows that error, the other child is
                // cancelled and the completion action below is skipped.
                coreDataList.awaitAll()

                // Sent only when every started sync finished without throwing.
                notifyAction(ACTION_SYNC_SERVICES_AND_APPS_COMPLETED)
            } catch (t: Throwable) {
                syncErrorHandling(null, t)
            } finally {
                // Runs after success, failure or cancellation, so the one-time flag is set and
                // serviceCompletion is called even when the sync fails.
                PreferenceHelpers.syncTaskOneTimeCompleted(applicationContext)
                serviceCompletion()
            }
        }
    }

    private suspend fun syncCoreData(torvaTroDatabase: TorvaTroDatabase) {
        Log.d(tag, "syncCustom:$syncQuick, syncEasyLabelOnly:$syncEasyLabelOnly, syncQuoteOnly:$syncQuoteOnly")
        // A quick sync always refreshes projects, and quotes or easy labels only when their own
        // flag is set. A full sync refreshes all three.
        if (syncQuick) {
            syncProjects(torvaTroDatabase.cartsDao())

            if (syncQuoteOnly)
                syncQuotes(torvaTroDatabase.projectQuoteDao(), torvaTroDatabase.cartsDao())

            if (syncEasyLabelOnly)
                syncEasyLabels(torvaTroDatabase.easyLabelDao(), torvaTroDatabase.cartsDao())
        } else {
            syncProjects(torvaTroDatabase.cartsDao())
            syncQuotes(torvaTroDatabase.projectQuoteDao(), torvaTroDatabase.cartsDao())
            syncEasyLabels(torvaTroDatabase.easyLabelDao(), torvaTroDatabase.cartsDao())
        }
    }

    private suspend fun syncAdditionalData(torvaTroDatabase: TorvaTroDatabase) {
        // coroutineScope returns only after all six tasks finish; if one fails, the others are
        // cancelled and the error reaches the caller.
        coroutineScope {
            listOf(
                async {
                    additionalTask1(torvaTroDatabase)
                },
                async {
                    additionalTask2(torvaTroDatabase)
                },
                async {
                    additionalTask3(torvaTroDatabase)
                },
                async {
                    additionalTask4(torvaTroDatabase)
                },
                async {
                    additionalTask5(torvaTroDatabase)
                },
                async {
                    additionalTask6(torvaTroDatabase)
                }
            ).awaitAll()
        }
    }

    @Throws(AmplifyCoreException.ApiException::class)
    private suspend fun syncAdditionalServices(additionalServiceDao: AdditionalServiceDao) {
        Log.d(tag, "syncAdditionalServices")
        // The fetch runs before deleteAll, so if it throws, the stored services are left as they
        // were.
        val additionalServices = mainRepository.collectionsRepository.getAdditionalServices()

        additionalServiceDao.deleteAll()
        additionalServiceDao.insert(additionalServices)
    }

    @Throws(AmplifyCoreException.ApiException::class)
    private suspend fun syncRecommendedApps(recommendedAppDao: RecommendedAppDao) {
        Log.d(tag, "syncRecommendedApps")
        // The fetch runs before deleteAll, so if it throws, the stored apps are left as they were.
        val recommendedApps = mainRepository.collectionsRepository.getRecommendedApps()

        recommendedAppDao.deleteAll()
        recommendedAppDao.insert(recommendedApps)
    }

}

/*
 * Runs as a WorkManager worker that keeps the app's local Room database in step with the server
 * and shows a silent progress notification while it works. doWork reads flags from the input data
 * and takes one of three paths. It can wipe the catalog tables because of the offline-state
 * preferences, wipe them on an explicit destroy request, or launch sync coroutines for a guest or
 * logged-in user on a SupervisorJob-backed IO scope and block until they finish. The companion
 * builds and enqueues the one-time requests that carry those flags. The project, quote and
 * easy-label syncs first push local deletions, edits and creations, then replace the local tables
 * with the server lists while keeping rows not yet sent, and report the outcome through local
 * broadcasts. The static isRunning flag stops a second sync from starting while one is running.
 */
package com.welvibex.torvaTro.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioAttributes
import android.net.Uri
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.telbelia.MainRepository
import com.fenmeria.UserManager
import com.welvibex.torvaTro.TorvaTroApplication
import com.welvibex.torvaTro.persistance.TorvaTroDatabase
import com.welvibex.torvaTro.utils.SydalioUtil
import com.welvibex.torvaTro.utils.PreferenceHelpers
import com.welvibex.qrcode.tocase.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import android.os.Handler
import android.os.Looper
import com.welvibex.torvaTro.kinvey.AmplifyCoreException
import com.welvibex.torvaTro.persistance.AdditionalServiceDao
import com.welvibex.torvaTro.persistance.RecommendedAppDao
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.coroutineScope
import com.telbelia.FavoriteDocumentRequest
import com.telbelia.FavoriteFaqRequest
import com.welvibex.torvaTro.analytics.SFMCUtils
import com.welvibex.torvaTro.base.model.HomeTilesData
import com.welvibex.torvaTro.persistance.FavoriteDocsDao
import com.welvibex.torvaTro.persistance.FavoriteFAQDao
import com.welvibex.torvaTro.persistance.HomeTilesDao
import com.telbelia.FavoriteRangeRequest
import com.telbelia.ProductSyncRequest
import com.welvibex.torvaTro.base.model.SyncState
import com.welvibex.torvaTro.persistance.CartsDao
import com.welvibex.torvaTro.persistance.FavoriteProductDao
import com.welvibex.torvaTro.persistance.FavoriteRangeDao
import java.net.SocketTimeoutException
import kotlinx.coroutines.withTimeout
import com.welvibex.torvaTro.persistance.ProjectQuoteDao
import com.welvibex.torvaTro.base.model.ProjectQuote
import com.welvibex.torvaTro.persistance.EasyLabelDao
import com.welvibex.torvaTro.base.model.EasyLabel
import android.database.sqlite.SQLiteFullException
import android.widget.Toast
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.room.withTransaction
import com.welvibex.torvaTro.base.model.Cart

/**
 * Constructor arguments go straight to Worker. The class also implements SydalioUtil, and the sync
 * task helpers from that interface are called with this worker as their first argument.
 */
class SyncCatalogWorkManager(
    context: Context,
    workerParams: WorkerParameters
) :
    Worker(context, workerParams),
    SydalioUtil {

    companion object {

        /**
         * Milliseconds allowed for each server fetch that the project, quote and easy-label syncs
         * wrap in withTimeout. 15000 is 15 seconds; after that the fetch is cancelled and the
         * thrown timeout goes to that sync's catch block.
         */
        private const val TIMEOUT_LIMIT = 15000L

        /**
         * The same ID is used to post and to cancel the progress notification, so both calls must
         * keep using this value.
         */
        private val NOTIFICATION_ID = 42340

        /**
         * Broadcast sent by the guest and logged-in sync paths once all their parallel tasks have
         * returned without throwing.
         */
        val ACTION_SYNC_SERVICES_AND_APPS_COMPLETED =
            "sync_services_and_apps_completed"

        val ACTION_SYNC_TILES = "sync_tiles"

        val ACTION_SYNC_ADDITIONAL_SERVICES = "sync_additional_services"

        val ACTION_SYNC_RECOMMENDED_APPS = "sync_recommended_apps"

        val ACTION_USERDATA_SYNC_COMPLETED =
            "sync_user_data_service_action_synced"

        /**
         * Built by appending a suffix to ACTION_USERDATA_SYNC_COMPLETED. serviceCompletion
         * broadcasts it at the end of the sync paths and of the destroy path, but not of the
         * offline-state wipe.
         */
        val CART_SYNC_COMPLETED =
            ACTION_USERDATA_SYNC_COMPLETED + "_CartsDataStore"

        /**
         * When true, loggedInUserSyncTask leaves out the additional-data task and does not set the
         * one-time-completed preference.
         */
        const val EXTRA_SYNC_CART_TASKS_ONLY = "sync_cart_tasks_only"

        const val SYNC_CART_TASKS_PROJECT_BRICK_ONLY = "sync_cart_tasks_project_brick_only"

        const val EXTRA_SYNC_QUOTE = "sync_quote_only"

        const val EXTRA_SYNC_EASY_LABEL = "sync_easy_label_only"

        /**
         * When true, syncCoreData syncs projects and then only the quotes or easy labels whose own
         * flags are set. When false, it syncs all three.
         */
        const val EXTRA_SYNC_QUICK = "sync_quick"

        /**
         * Shared by every worker instance in the process. doWork claims it with getAndSet before
         * starting a sync, and serviceCompletion and both wipe paths clear it. A request that
         * finds it already true starts no sync and still returns success.
         */
        var isRunning = AtomicBoolean(false)

        /**
         * Key written by startDestroy through the same literal "anihilate", so the two must stay
         * equal.
         */
        private const val EXTRA_DESTROY_EVERYTHING = "anihilate"

        /**
         * doWork checks only that this key is present, not its value. startForceSync writes it
         * under the same literal "force".
         */
        private const val EXTRA_FORCE_SYNC = "force"
        /**
         * Read from the input data and copied into every broadcast from notifyAction. While either
         * flag is true, the project, quote and easy-label syncs run only if local changes are
         * waiting.
         */
        const val FORCE_LOGOUT = "FORCE_LOGOUT"
        const val FORCE_LOGOUT_FOR_FAILURE = "FORCE_LOGOUT_FOR_FAILURE"
    
        /**
         * Copies the caller's data and adds the force key. The force branch in doWork also needs
         * the user-denied offline state; without it, the request runs as a normal sync.
         */
        fun startForceSync(context: Context, data: Data) {
            val forceSyncData = Data.Builder()
                .putAll(data)
                .putBoolean("force", true)
                .build()
            createAndEnqueueWorkRequest(context, forceSyncData)
        }

        /**
         * The request carries only the destroy key. doWork wipes the catalog tables on this path
         * unless the offline-state branch, which is tested first, is taken.
         */
        fun startDestroy(context: Context) {
            val anihilateData = Data.Builder()
                .putBoolean("anihilate", true)
                .build()
            createAndEnqueueWorkRequest(context, anihilateData)
        }

        /**
         * Builds a one-time request for this worker. The enqueue is not unique, so several
         * requests can be queued at once, and the isRunning flag decides which of them actually
         * syncs.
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

        /**
         * Cancels all work of the app's WorkManager, not only the requests tagged by this class.
         */
        fun cancelAllWork(context: Context) {
            WorkManager.getInstance(context).cancelAllWork()
        }

        /**
         * Sets the flags that syncCoreData reads. Projects always sync in quick mode, and quotes
         * or easy labels sync only when their argument is true. The cart-only flag keeps the
         * additional-data task out of loggedInUserSyncTask.
         */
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



	/**
	 * Fully qualified class name, used as the log tag.
	 */
	internal val tag = SyncCatalogWorkManager::class.java.name

    /**
     * Parent of every coroutine launched on serviceScope. doWork joins its children to wait for
     * the sync. Because it is a SupervisorJob, a failing child does not cancel its siblings.
     */
    private var job = SupervisorJob()

    /**
     * IO-dispatched scope for the sync coroutines. Once it is cancelled, by onStopped or a wipe
     * branch, new launches on it are cancelled at once.
     */
    private val serviceScope = CoroutineScope(Dispatchers.IO + job)

    /**
     * Subscriptions of the two wipe chains, kept so that onStopped can dispose them.
     */
    private var disposableServiceCompletion: Disposable? = null

    private var disposableOfflineState: Disposable? = null

    /**
     * These flags are copied from the input data at the start of doWork. The sync coroutines read
     * them later, so they must be set before any sync is launched.
     */
    private var forceLogout = false

    private var forceLogoutForFailure = false

    private var syncCartTaskOnly = false

    private var syncCartTaskProjectBrick = false

    private var syncQuick = false

    private var syncEasyLabelOnly = false

    private var syncQuoteOnly = false

    /**
     * Logs exceptions that escape the coroutines launched by the guest and logged-in sync tasks.
     */
    private val coroutineExHandler = CoroutineExceptionHandler { _, throwable ->
        Log.e(tag, throwable.message, throwable)
    }


    /**
     * Source of every server call made by the sync steps.
     */
    @Inject
    lateinit var mainRepository: MainRepository


    @Inject
    lateinit var userManager: UserManager


    /**
     * Fills the injected fields through the application component. If the component is null,
     * nothing is injected and the first use of a lateinit field throws.
     */
    init {
        TorvaTroApplication.instance.component?.inject(this)
    }


    /**
     * Posts the progress notification, copies the flags, then takes one branch. The sync branch
     * blocks the worker thread until the launched coroutine ends. The two wipe branches return
     * success as soon as their Rx chains are subscribed. An exception thrown while choosing or
     * starting a branch cancels the notification and returns failure.
     */
    override fun doWork(): Result {
        val offlineDatabase = TorvaTroApplication.offlineDatabase
        val notification =
            buildNotification(applicationContext)
        (applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as
            NotificationManager).notify(NOTIFICATION_ID, notification)

        forceLogout = inputData.getBoolean(FORCE_LOGOUT, false)
        forceLogoutForFailure = inputData.getBoolean(FORCE_LOGOUT_FOR_FAILURE, false)
        syncCartTaskOnly = inputData.getBoolean(EXTRA_SYNC_CART_TASKS_ONLY, false)
        syncCartTaskProjectBrick = inputData.getBoolean(SYNC_CART_TASKS_PROJECT_BRICK_ONLY, false)
        syncQuick = inputData.getBoolean(EXTRA_SYNC_QUICK, false)
        syncEasyLabelOnly = inputData.getBoolean(EXTRA_SYNC_EASY_LABEL, false)
        syncQuoteOnly = inputData.getBoolean(EXTRA_SYNC_QUOTE, false)


        // An agreed offline state starts the preference-reset wipe. force needs both the force key
        // and a denied offline state.
        val notOk = PreferenceHelpers.isOfflineStateUserAgreed(applicationContext)
        val force = inputData.keyValueMap.containsKey(EXTRA_FORCE_SYNC) &&
            PreferenceHelpers.isOfflineStateUserDenied(applicationContext)

        val shouldAnihilateDB = inputData.getBoolean(EXTRA_DESTROY_EVERYTHING, false)

        try {
            // Because this test comes first, an agreed offline state wins even when the destroy
            // key is also set.
            if (notOk || force) {
                Log.i("FPS", "DB Drop based on Force Update")
                // Cancels the scope and clears isRunning before the wipe. This branch never calls
                // serviceCompletion, so no completion broadcast is sent.
                serviceScope.cancel()
                isRunning.set(false)
                PreferenceHelpers.setOfflineStateOk(applicationContext)
                // The wipe runs on an Rx IO thread and the follow-up runs on the main thread.
                // doWork does not wait for either of them.
                disposableOfflineState =
                    Observable.just(offlineDatabase)
                        .subscribeOn(Schedulers.io())
                        .doOnNext {
                            annihilateDB(it, applicationContext)
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            PreferenceHelpers.setOfflineStateOk(applicationContext)

                        }
                // This runs right after subscribing, so the notification can disappear before the
                // wipe has finished.
                cancelNotification()
            } else if (shouldAnihilateDB) {
                serviceScope.cancel()
                isRunning.set(false)
                // After the wipe, serviceCompletion removes the notification, clears isRunning
                // again and broadcasts CART_SYNC_COMPLETED.
                disposableServiceCompletion =
                    Observable.just(offlineDatabase)
                        .subscribeOn(Schedulers.io())
                        .doOnNext {
                            annihilateDB(offlineDatabase, applicationContext)
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            serviceCompletion()
                        }
            } else {
                // getAndSet claims the flag atomically, so of two requests running at the same
                // time only one enters; the other falls through to success without syncing. The
                // launched coroutine clears the flag again in its finally block through
                // serviceCompletion.
                if (!isRunning.getAndSet(true)) {
                    // Each of these calls launches one coroutine on serviceScope and returns at
                    // once.
                    if (userManager.isGuestUser) {
                        guestUserSyncTask(offlineDatabase)
                    } else {
                        loggedInUserSyncTask(offlineDatabase)
                    }
                    // The children are listed after the launch so that the join covers it, and
                    // runBlocking holds the worker thread until they end. Job.isCancelled is also
                    // true for a child that ended with an exception, so either a cancellation or a
                    // failure makes the result failure.
                    val tasks = job.children.toList()
                    runBlocking { tasks.joinAll() }
                    if (tasks.any { it.isCancelled }) {
                        return Result.failure()
                    }
                }
            }
        } catch (e: Exception) {
            // Removes the notification posted at the start before reporting failure.
            cancelNotification()
            return Result.failure()
        }
        return Result.success()
    }


    /**
     * WorkManager calls this when the work is stopped. Cancelling the scope cancels the running
     * sync coroutines, so the join in doWork returns and the run is reported as failed; the
     * coroutines' finally blocks still run.
     */
    override fun onStopped() {
        serviceScope.cancel()
        disposableServiceCompletion?.dispose()
        disposableOfflineState?.dispose()
    }


    /**
     * Sends a local broadcast inside the app's process. It carries both logout flags so that
     * receivers can tell whether the sync was driven by a logout.
     */
    fun notifyAction(action: String) {
        val intent = Intent(action)
        intent.putExtra(FORCE_LOGOUT, forceLogout)
        intent.putExtra(FORCE_LOGOUT_FOR_FAILURE, forceLogoutForFailure)
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
    }


    /**
     * Shared ending of the sync and destroy paths. The notification is removed and isRunning is
     * cleared before the broadcast, so a receiver that enqueues a new sync is not turned away by
     * the flag.
     */
    private fun serviceCompletion() {
        cancelNotification()
        isRunning.set(false)
        notifyAction(CART_SYNC_COMPLETED)
    }


    private fun cancelNotification() {
        (applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as
            NotificationManager).cancel(NOTIFICATION_ID)
    }


    /**
     * Creates the channel first because the builder needs its ID. Low priority, an empty vibration
     * pattern, an empty sound URI and only-alert-once keep the notification quiet when it is
     * posted again under the same ID.
     */
    private fun buildNotification(context: Context): Notification {
        val channelId = createNotificationChannel()
        val builder = NotificationCompat.Builder(context, channelId)
        val title = context.getString(R.string.offline_notification_sync)

        builder.setSmallIcon(R.drawable.ic_app_notification)
        builder.color = ContextCompat.getColor(context, R.color.cool_green)
        builder.setContentTitle(title)
        builder.priority = NotificationCompat.PRIORITY_LOW
        builder.setOnlyAlertOnce(true)
        builder.setVibrate(LongArray(0))
        builder.setSound(Uri.EMPTY)
        builder.setContentText(
            context.getString(R.string.offline_notification_in_progress)
        )
        return builder.build()
    }


    /**
     * Called each time a notification is built. Creating a channel that already exists under this
     * ID keeps the settings the user changed for it.
     */
    private fun createNotificationChannel(): String {
        val chanel = "torvaTroDataServiceSilent"
        val channel =
            NotificationChannel(
                chanel, "torvaTro Data Silent",
                NotificationManager.IMPORTANCE_DEFAULT
            )
        channel.lightColor = Color.BLUE
        channel.importance = NotificationManager.IMPORTANCE_DEFAULT
        channel.lockscreenVisibility = 0
        channel.enableVibration(false)
        channel.setSound(Uri.EMPTY, AudioAttributes.Builder().build())
        (applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as
            NotificationManager).createNotificationChannel(channel)
        return chanel
    }


    /**
     * Marks the offline state as OK, then empties six catalog tables. The favorite, cart, quote
     * and easy-label tables are left as they are.
     */
    private fun annihilateDB(
        db: TorvaTroDatabase,
        context: Context
    ) {
        PreferenceHelpers.setOfflineStateOk(context)
        db.businessDao().delete()
        db.categoriesDao().delete()
        db.rangesDao().delete()
        db.productHierarchyDao().delete()
        db.productsDao().delete()
        db.featuresDao().delete()
    }


    // Runs the guest syncs in parallel; completion is signalled even when one of them fails.
    private fun guestUserSyncTask(db: TorvaTroDatabase) {
        // The three async blocks are children of this coroutine, so one that throws cancels the
        // others and awaitAll rethrows. The success broadcast is then skipped, and the exception
        // reaches coroutineExHandler after the finally block.
        serviceScope.launch(coroutineExHandler) {
            try {
                val tasks = listOf(
                    async { guestUserTilesSyncTask(this@SyncCatalogWorkManager, db) },
                    async { guestUserAdditionalServicesSyncTask(this@SyncCatalogWorkManager, db) },
                    async { guestUserRecommendedAppsSyncTask(this@SyncCatalogWorkManager, db) }
                )
                tasks.awaitAll()
                notifyAction(ACTION_SYNC_SERVICES_AND_APPS_COMPLETED)
            } finally {
                serviceCompletion()
            }
        }
    }


    /**
     * Runs the additional-data task, unless cart-only is set, alongside the core-data task and
     * waits for both. A throw from either is caught and passed to syncErrorHandling without a step
     * name, so it is not logged. The success broadcast and the one-time preference are then
     * skipped.
     */
    private fun loggedInUserSyncTask(torvaTroDatabase: TorvaTroDatabase) {
        serviceScope.launch(coroutineExHandler) {
            try {
                val coreDataList = mutableListOf<Deferred<Unit>>()
                if (!syncCartTaskOnly) {
                    coreDataList.add(async {
                        loggedInUserAdditionalDataSyncTask(this@SyncCatalogWorkManager, torvaTroDatabase)
                    })
                }

                coreDataList.add(async {
                    loggedInUserCoreDataSyncTask(this@SyncCatalogWorkManager, torvaTroDatabase)
                })

                coreDataList.awaitAll()

                // Once this preference is set, the favorite syncs skip the server on later runs
                // when there is nothing local to send.
                if (!syncCartTaskOnly) PreferenceHelpers.syncTaskOneTimeCompleted(applicationContext)
                notifyAction(ACTION_SYNC_SERVICES_AND_APPS_COMPLETED)
            } catch (t: Throwable) {
                syncErrorHandling(null, t)
            } finally {
                // Runs after success, failure or cancellation, so serviceCompletion is called
                // even when the sync fails.
                serviceCompletion()
            }
        }
    }


    /**
     * The steps run one after another, with projects first in both modes. Example: syncQuick true,
     * syncQuoteOnly true and syncEasyLabelOnly false syncs projects, then quotes, and no easy
     * labels.
     */
    internal suspend fun syncCoreData(torvaTroDatabase: TorvaTroDatabase) {
        Log.d(tag, "syncCustom:$syncQuick, syncEasyLabelOnly:$syncEasyLabelOnly, syncQuoteOnly:$syncQuoteOnly")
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


    /**
     * coroutineScope returns only after all six tasks finish. If one throws, the others are
     * cancelled and the exception is rethrown to the caller.
     */
    internal suspend fun syncAdditionalData(torvaTroDatabase: TorvaTroDatabase) {
        coroutineScope {
            listOf(
                async {
                    additionalDataServicesSyncTask(this@SyncCatalogWorkManager, torvaTroDatabase)
                },
                async {
                    additionalDataRecommendedAppsSyncTask(this@SyncCatalogWorkManager, torvaTroDatabase)
                },
                async {
                    additionalDataFavoriteFaqSyncTask(this@SyncCatalogWorkManager, torvaTroDatabase)
                },
                async {
                    syncFavoriteDocsTask(torvaTroDatabase)
                },
                async {
                    syncFavoriteProductsTask(torvaTroDatabase)
                },
                async {
                    syncFavoriteRangesTask(torvaTroDatabase)
                }
            ).awaitAll()
        }
    }


    /**
     * The delete and insert run only after the fetch returns, so a failed fetch leaves the cached
     * services in place and the ApiException goes to the caller.
     */
    @Throws(AmplifyCoreException.ApiException::class)
    internal suspend fun syncAdditionalServices(additionalServiceDao: AdditionalServiceDao) {
        Log.d(tag, "syncAdditionalServices")
        val additionalServices = mainRepository.collectionsRepository.getAdditionalServices()

        additionalServiceDao.deleteAll()
        additionalServiceDao.insert(additionalServices)
    }


    /**
     * Same order as the services sync: the cached apps are replaced only after a successful fetch.
     */
    @Throws(AmplifyCoreException.ApiException::class)
    internal suspend fun syncRecommendedApps(recommendedAppDao: RecommendedAppDao) {
        Log.d(tag, "syncRecommendedApps")
        val recommendedApps = mainRepository.collectionsRepository.getRecommendedApps()

        recommendedAppDao.deleteAll()
        recommendedAppDao.insert(recommendedApps)
    }


	/**
	 * Fetch latest tiles, replace the cached ones in DB and report the active tiles
	 */
	@Throws(AmplifyCoreException.ApiException::class)
	suspend fun syncTiles(db: HomeTilesDao) {
		Log.d(tag, "syncTiles")
		val data = mainRepository.collectionsRepository.getHomeTiles()
		// Only tilesV2 is stored. The full response, including commonTilesInfo, is passed on after
		// the insert.
		db.deleteAll()
		db.insert(data.tilesV2)
		sendTilesInfoToBatch(data)
	}


	// Maps every common tile's batch key to whether that tile is currently active
	private fun sendTilesInfoToBatch(it: HomeTilesData) {
		// Example: active tiles A and B, with common infos for A and C, give {keyA: true, keyC:
		// false}. If two infos share a batch key, associate keeps the last one.
		val activeTileNames = it.tilesV2.filter { tile -> tile.tileActive }.map { tile -> tile.name }
		it.commonTilesInfo
			.associate { info -> info.batchKey to activeTileNames.contains(info.name) }
			.let { attributes -> SFMCUtils.setAttributesFlat(attributes) }
	}


	/**
	 * Fetch latest favorite faqs and cache to DB
	 */
	suspend fun syncFavoriteFAQs(db: FavoriteFAQDao) {
		Log.d(tag, "syncFavoriteFAQs")
		val deleteFaqs = db.getDeleted()
		val allFaq = db.getAllFaqs()

		// The server is skipped only when the one-time sync is done and there are no stored or
		// deleted favorites. Before the first completed run, the call goes out with empty lists so
		// that the server's favorites are pulled.
		if (PreferenceHelpers.fetchSyncTaskOneTimeCompleted(applicationContext).not() || allFaq.isNotEmpty() || deleteFaqs.isNotEmpty()) {
			// A deleted row is identified by its _id, or by its faqId when _id is null.
			val faqIds = deleteFaqs.map { it._id ?: it.faqId }

			val requestBody = FavoriteFaqRequest(allFaq, faqIds)

			try {
				val data = mainRepository.fAQRepository.syncFavoriteFAQs(requestBody)
				// The table is cleared and refilled only after the call returns. On an error, the
				// local rows are left as they were and the error is logged under the method name.
				db.annihilate()
				db.insert(data)
			} catch (e: Throwable) {
				syncErrorHandling("syncFavoriteFAQs", e)
			}
		}
	}


	/**
	 * Fetch latest favorite documents and cache to DB
	 */
	suspend fun syncFavoriteDocs(db: FavoriteDocsDao) {
		Log.d(tag, "syncFavoriteDocs")
		val deleteDocs = db.getDeleted()
		val allDocs = db.getAllDocs()

		// Same skip rule as the FAQ sync. A deleted document falls back to docReference when its
		// _id is null.
		if (PreferenceHelpers.fetchSyncTaskOneTimeCompleted(applicationContext).not() || allDocs.isNotEmpty() || deleteDocs.isNotEmpty()) {
			val requestBody = FavoriteDocumentRequest(allDocs, deleteDocs.map { it._id ?: it.docReference })
			try {
				val data = mainRepository.documentsRepository.syncFavoriteDocs(requestBody)
				db.annihilate()
				db.insert(data)
			} catch (e: Throwable) {
				syncErrorHandling("syncFavoriteDocs", e)
			}
		}
	}


    internal suspend fun syncFavoriteRanges(db: FavoriteRangeDao) {
        Log.d(tag, "syncFavoriteRanges")
        val deleteRanges = db.getDeleted()
        val ranges = db.getAllRanges()
        // The negated form gives the same rule as the FAQ and document syncs: skip only when the
        // one-time sync is done and both lists are empty.
        if (!(PreferenceHelpers.fetchSyncTaskOneTimeCompleted(applicationContext) && ranges.isEmpty() && deleteRanges.isEmpty())) {
            val idList = deleteRanges.map {
                it._id ?: it.rangeId
            }
            val rangeRequests = FavoriteRangeRequest(ranges, idList)
            try {
                val changedData =
                    mainRepository.rangeRepository.syncFavoriteRanges(rangeRequests)
                db.annihilate()
                db.insert(changedData)
            } catch (t: Throwable) {
                syncErrorHandling("syncFavoriteRanges", t)
            }
        }
    }


    internal suspend fun syncFavoriteProducts(db: FavoriteProductDao) {
        Log.d(tag, "syncFavoriteProducts")
        val deleteProducts = db.getDeleted()
        val products = db.getAllProducts()
        if (!(PreferenceHelpers.fetchSyncTaskOneTimeCompleted(applicationContext) && products.isEmpty() && deleteProducts.isEmpty())) {
            // Deleted products are identified by productId alone, with no _id fallback.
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


    /**
     * True when the run was started for either kind of logout.
     */
    private fun checkLogout(): Boolean {
        return forceLogout || forceLogoutForFailure
    }


    /**
     * Both the changed and the created lists include CreateOrUpdate rows, so a single such row
     * makes the result true.
     */
    private suspend fun checkProductChangeRequest(db: CartsDao): Boolean {
        val deleted = db.getDeleted()
        val changed = db.getProjectsByState(
            SyncState.Changed.id
        ) + db.getProjectsByState(
            SyncState.CreateOrUpdate.id
        )
        val created = db.getProjectsByState(SyncState.New.id) + db.getProjectsByState(
            SyncState.CreateOrUpdate.id
        )
        return !(deleted.isEmpty() && changed.isEmpty() && created.isEmpty())
    }


    // Removes deleted projects, pushes changed and new ones, then replaces the local
    // project list with the one from the server, reporting failures at each step.
    private suspend fun syncProjects(db: CartsDao) {
        // During a logout-driven run, projects are processed only if local changes are waiting;
        // otherwise the method returns before any server call.
        if (checkLogout()) {
            if (!checkProductChangeRequest(db)) return
        }
        Log.d(tag, "syncProjects")
        // DELETE
        db.getDeleted().forEach { cart ->
            try {
                // Each deletion is tried on its own. A failure is logged and the loop moves on to
                // the next cart.
                mainRepository.projectRepository.deleteProject(cart._id)
            } catch (t: Throwable) {
                syncErrorHandling("DELETE project", t)
            }
        }


        // MODIFY
        (db.getProjectsByState(SyncState.Changed.id) + db.getProjectsByState(
            SyncState.CreateOrUpdate.id
        )).forEach { cart ->
            try {
                // The row is marked Default and stored through storeSent only if the update call
                // returned. The create query below runs after this loop, so a CreateOrUpdate row
                // stored as sent here does not show up there, while one whose update failed is
                // tried as a create.
                mainRepository.projectRepository.updateProject(cart)
                cart.syncState = SyncState.Default
                storeSent(db, cart)
            } catch (t: Throwable) {
                syncErrorHandling("UPDATE project", t)
            }
        }

        // CREATE
        (db.getProjectsByState(SyncState.New.id) + db.getProjectsByState(
            SyncState.CreateOrUpdate.id
        )).forEach { cart ->
            try {
                // The return value of createProject is not used, so the stored row keeps its local
                // _id.
                mainRepository.projectRepository.createProject(cart)
                cart.syncState = SyncState.Default
                storeSent(db, cart)
            } catch (t: Throwable) {
                syncErrorHandling("CREATE project", t)
            }
        }

        // UPDATE
        try {
            // A null list from the server becomes empty. A timeout throws into the catch below,
            // like any other failed fetch.
            val projects = withTimeout(TIMEOUT_LIMIT) {
                mainRepository.projectRepository.syncProjects() ?: listOf()
            }
            // Cleared only after the fetch succeeds, so a failed sync keeps the local projects. A
            // null server list becomes empty and clears them all, but for the ones saved and not
            // sent yet: in one transaction, so a product added meanwhile is not replaced by the
            // server's older copy.
            TorvaTroApplication.offlineDatabase.withTransaction {
                // A row counts as unsent when its state is neither null nor Default. Example: the
                // server returns projects 1 and 2 while local project 2 is Changed; the table ends
                // up with server project 1 and local project 2.
                val unsent = db.getAll().filter { it.syncState != null && it.syncState != SyncState.Default }
                db.annihilate()
                db.insert(projects.filter { project -> unsent.none { it._id == project._id } } + unsent)
            }
        } catch (t: Throwable) {
            syncErrorHandling("syncProjects", t)
        }
    }

    /** Stores [cart] as sent, unless it was saved again while it was being sent: that change stays to be sent. */
    private suspend fun storeSent(db: CartsDao, cart: Cart) = TorvaTroApplication.offlineDatabase.withTransaction {
        // Compares lastModifiedDate with the row now in the table. If the row was saved again in
        // the meantime, the sent copy marked Default is not written, and the newer row keeps its
        // own state.
        if (db.get(cart._id).lastModifiedDate == cart.lastModifiedDate) db.insert(cart)
    }



    // Returns true if any quote is deleted, changed, created/updated or new.
    private suspend fun checkQuotesChangeRequest(quoteDao: ProjectQuoteDao): Boolean {
        val deletedQuotes = quoteDao.getDeleted()
        val changedQuotes = quoteDao.getQuotesByState(SyncState.Changed.id)
        val createOrUpdateQuotes = quoteDao.getQuotesByState(SyncState.CreateOrUpdate.id)
        val changedQuotesList = changedQuotes.plus(createOrUpdateQuotes)

        val newQuotes = quoteDao.getQuotesByState(SyncState.New.id)
        val updateQuotes = quoteDao.getQuotesByState(SyncState.CreateOrUpdate.id)
        val createChangeQuotesList = newQuotes.plus(updateQuotes)

        return !(deletedQuotes.isEmpty() && changedQuotesList.isEmpty() && createChangeQuotesList.isEmpty())
    }


    /**
     * Pushes deleted, changed and new local quotes to the server, then replaces the local
     * quotes with the server's list and updates the quote count of each cart.
     */
    private suspend fun syncQuotes(quoteDao: ProjectQuoteDao, cartsDao: CartsDao) {
        // As with projects, a logout-driven run skips quotes unless local changes are waiting.
        if (checkLogout()) if (!checkQuotesChangeRequest(quoteDao)) return
        Log.d(tag, "syncQuotes")

        quoteDao.getDeleted().forEach {
            try {
                // Quotes are addressed by both their projectId and their own _id.
                mainRepository.projectRepository.deleteQuote(it.projectId, it._id)
            } catch (t: Throwable) {
                syncErrorHandling("DELETE quote", t)
            }
        }

        val changedAndCreateOrUpdate = quoteDao.getQuotesByState(SyncState.Changed.id) + quoteDao.getQuotesByState(
            SyncState.CreateOrUpdate.id)

        changedAndCreateOrUpdate.forEach {
            try {
                // The sent quote is written back directly, without the lastModifiedDate check that
                // projects use.
                mainRepository.projectRepository.updateQuote(it.projectId, it)
                it.syncState = SyncState.Default
                quoteDao.insert(it)
            } catch (t: Throwable) {
                syncErrorHandling("UPDATE quote", t)
            }
        }

        // This is queried after the update loop. CreateOrUpdate quotes that were updated
        // successfully are Default by now and are not created again; quotes whose update failed
        // are tried as creates.
        val newQuotes = quoteDao.getQuotesByState(SyncState.New.id) + quoteDao.getQuotesByState(
            SyncState.CreateOrUpdate.id)

        newQuotes.forEach {
            try {
                mainRepository.projectRepository.createQuote(it.projectId, it)
                it.syncState = SyncState.Default
                quoteDao.insert(it)
            } catch (t: Throwable) {
                syncErrorHandling("CREATE quote", t)
            }
        }

        try {
            val quotes = withTimeout(TIMEOUT_LIMIT) {
                mainRepository.projectRepository.syncQuotes() ?: listOf()
            }

            // Groups the server quotes by projectId. Example: quotes for projects A, A and B give
            // A→2 and B→1.
            val map = mutableMapOf<String, MutableList<ProjectQuote>>()
            quotes.forEach {
                val id = it.projectId
                if (map.containsKey(it.projectId)) map[id]?.add(it)
                else map[id] = mutableListOf(it)
            }

            // In one transaction, so a cart saved meanwhile is not written back as it was read.
            TorvaTroApplication.offlineDatabase.withTransaction {
                // Carts not stored locally are skipped. The count covers only the server's quotes,
                // not local unsent ones.
                map.forEach {
                    val cart = cartsDao.get(it.key)
                    if (cart != null) {
                        cart.quoteNumber = it.value.size
                        cartsDao.insert(cart)
                    }
                }

                // Reloads all carts after the per-cart writes and sets the count to zero for those
                // with no server quotes. Carts that have quotes are written again with their new
                // count.
                cartsDao.getAll().also { carts ->
                    carts.filter { !map.containsKey(it._id) }.forEach {
                        it.quoteNumber = 0
                    }
                    cartsDao.insert(carts)
                }
            }

            // The local table is replaced only after the fetch succeeded. Local quotes whose push
            // failed above are kept for the next run.
            TorvaTroApplication.offlineDatabase.withTransaction {
                // New, Changed and CreateOrUpdate rows keep their local copy in place of any
                // server copy with the same _id.
                val unsent = quoteDao.getQuotesByState(SyncState.New.id) +
                    quoteDao.getQuotesByState(SyncState.Changed.id) +
                    quoteDao.getQuotesByState(SyncState.CreateOrUpdate.id)
                quoteDao.annihilate()
                quoteDao.insert(quotes.filter { quote -> unsent.none { it._id == quote._id } } + unsent)
            }

        } catch (t: Throwable) {
            syncErrorHandling("syncQuotes", t)
        }
    }



	// Checks the easy label DAO for deleted, changed and new entries and reports whether any exist.
	private suspend fun checkEasyLabelChangeRequest(easyLabelDao: EasyLabelDao): Boolean {
		val deletedList = easyLabelDao.getDeleted()
		val changeList = easyLabelDao.getEasyLabelsByState(SyncState.Changed.id)
		val createList = easyLabelDao.getEasyLabelsByState(SyncState.New.id)
		return !(deletedList.isEmpty() && changeList.isEmpty() && createList.isEmpty())
	}


    // Sends deleted, changed and new easy labels to the server, then reloads all labels,
    // refreshes the label count of every cart and replaces the locally stored labels.
    private suspend fun syncEasyLabels(easyLabelDao: EasyLabelDao, cartsDao: CartsDao) {
        // A logout-driven run skips easy labels unless deleted, changed or new ones are waiting.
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

        // Easy labels have no CreateOrUpdate step: updates cover Changed rows and creates cover
        // New rows.
        val easyLabelsToUpdate = easyLabelDao.getEasyLabelsByState(SyncState.Changed.id)
        easyLabelsToUpdate.forEach { easyLabel ->
            try {
                mainRepository.projectRepository.updateEasyLabel(easyLabel.projectId, easyLabel)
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
            // Here the null check comes after the timeout block, and a null result is treated as
            // an empty list.
            val labels = withTimeout(TIMEOUT_LIMIT) {
                mainRepository.projectRepository.syncEasyLabels()
            }

            val result = labels ?: listOf()

            // Groups the server labels by projectId, as the quote sync does. The entry is created
            // before add, so the lookup marked with !! finds it.
            val easyLabelsByCart = mutableMapOf<String, MutableList<EasyLabel>>()
            result.forEach { easyLabel ->
                kotlin.run {
                    if (!easyLabelsByCart.containsKey(easyLabel.projectId))
                        easyLabelsByCart[easyLabel.projectId] = mutableListOf()

                    easyLabelsByCart[easyLabel.projectId]!!.add(easyLabel)
                }
            }

            // In one transaction, so a cart saved meanwhile is not written back as it was read.
            TorvaTroApplication.offlineDatabase.withTransaction {
                // Carts not stored locally are skipped, and the label counts come from the server
                // list only.
                easyLabelsByCart.forEach { (cartId, list) ->
                    cartsDao.get(cartId)?.let { cart ->
                        cart.easyLabelNumber = list.size
                        cartsDao.insert(cart)
                    }
                }

                val carts = cartsDao.getAll()
                carts.filter { !easyLabelsByCart.containsKey(it._id) }.forEach { it.easyLabelNumber = 0 }
                cartsDao.insert(carts)
            }

            // Cleared before inserting, so labels no longer on the server are dropped, but for
            // those not sent yet.
            TorvaTroApplication.offlineDatabase.withTransaction {
                // Unsent labels are New or Changed, and they replace any server copy with the same
                // _id.
                val unsent = easyLabelDao.getEasyLabelsByState(SyncState.New.id) +
                    easyLabelDao.getEasyLabelsByState(SyncState.Changed.id)
                easyLabelDao.annihilate()
                easyLabelDao.insert(result.filter { label -> unsent.none { it._id == label._id } } + unsent)
            }

        } catch (t: Throwable) {
            syncErrorHandling("syncEasyLabels", t)
        }

    }


    /**
     * Reports an error without rethrowing it. When the SQLite disk is full, a long toast is posted
     * to the main thread, since this method is called from background threads. A log line is
     * written only when throwBy names the step.
     */
    internal fun syncErrorHandling(throwBy: String? = null, t: Throwable?) {
        when (t) {
            is AmplifyCoreException.ApiException -> {
                // Not-found and conflict responses need no user feedback
                if (t.code.hashCode() in setOf(404, 409)) {
                }
            }
            is SQLiteFullException -> {
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(applicationContext, "No space left on device", Toast.LENGTH_LONG).show()
                }
            }
            else -> {}
        }
        if (throwBy != null) {
            Log.e(tag, "error: $throwBy:", t)
        }
    }
}

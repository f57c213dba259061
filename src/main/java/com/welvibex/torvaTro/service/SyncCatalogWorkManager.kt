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

class SyncCatalogWorkManager(
    context: Context,
    workerParams: WorkerParameters
) :
    Worker(context, workerParams),
    SydalioUtil {
    companion object {
        private const val TIMEOUT_LIMIT = 15000L

        private val NOTIFICATION_ID = 42340

        val ACTION_SYNC_SERVICES_AND_APPS_COMPLETED =
            "sync_services_and_apps_completed"

        val ACTION_SYNC_TILES = "sync_tiles"

        val ACTION_SYNC_ADDITIONAL_SERVICES = "sync_additional_services"

        val ACTION_SYNC_RECOMMENDED_APPS = "sync_recommended_apps"

        val ACTION_USERDATA_SYNC_COMPLETED =
            "sync_user_data_service_action_synced"

        /**
         * Resolves to "sync_user_data_service_action_synced_CartsDataStore".
         */
        val CART_SYNC_COMPLETED =
            ACTION_USERDATA_SYNC_COMPLETED + "_CartsDataStore"

        const val EXTRA_SYNC_CART_TASKS_ONLY = "sync_cart_tasks_only"

        const val SYNC_CART_TASKS_PROJECT_BRICK_ONLY = "sync_cart_tasks_project_brick_only"

        const val EXTRA_SYNC_QUOTE = "sync_quote_only"

        const val EXTRA_SYNC_EASY_LABEL = "sync_easy_label_only"

        const val EXTRA_SYNC_QUICK = "sync_quick"

        /**
         * Lives in the companion object, so the flag is shared by every worker instance in the
         * process and stops overlapping syncs.
         */
        private var isRunning = AtomicBoolean(false)

        private const val EXTRA_DESTROY_EVERYTHING = "anihilate"

        private const val EXTRA_FORCE_SYNC = "force"
        const val FORCE_LOGOUT = "FORCE_LOGOUT"
        const val FORCE_LOGOUT_FOR_FAILURE = "FORCE_LOGOUT"
    }

    private val tag = "SyncCatalogWorkManager"
    private var job = SupervisorJob()
    private val serviceScope = CoroutineScope(Dispatchers.IO + job)
    private var disposableServiceCompletion: Disposable? = null
    private var disposableOfflineState: Disposable? = null
    private var forceLogout = false
    private var forceLogoutForFailure = false
    private var syncCartTaskOnly = false
    private var syncCartTaskProjectBrick = false
    private var syncQuick = false
    private var syncEasyLabelOnly = false
    private var syncQuoteOnly = false
    /**
     * Logs failures that reach a launched root coroutine instead of letting them crash the
     * process.
     */
    private val coroutineExHandler = CoroutineExceptionHandler { _, throwable ->
        Log.e(tag, throwable.message, throwable)
    }

    @Inject
    lateinit var mainRepository: MainRepository

    @Inject
    lateinit var userManager: UserManager

    init {
        // If component is null nothing is injected, and reading mainRepository or userManager
        // throws UninitializedPropertyAccessException.
        TorvaTroApplication.instance.component?.inject(this)
    }

    override fun doWork(): Result {
        val offlineDatabase = TorvaTroApplication.offlineDatabase
        // Posted under a fixed ID, so cancelNotification can remove it from any later step without
        // keeping a reference.
        val notification =
            buildNotification(applicationContext)
        (applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as
            NotificationManager).notify(NOTIFICATION_ID, notification)

        forceLogout = inputData.getBoolean(FORCE_LOGOUT, false)
        forceLogoutForFailure = inputData.getBoolean(FORCE_LOGOUT, false)
        syncCartTaskOnly = inputData.getBoolean(EXTRA_SYNC_CART_TASKS_ONLY, false)
        syncCartTaskProjectBrick = inputData.getBoolean(SYNC_CART_TASKS_PROJECT_BRICK_ONLY, false)
        syncQuick = inputData.getBoolean(EXTRA_SYNC_QUICK, false)
        syncEasyLabelOnly = inputData.getBoolean(EXTRA_SYNC_EASY_LABEL, false)
        syncQuoteOnly = inputData.getBoolean(EXTRA_SYNC_QUOTE, false)


        val notOk = PreferenceHelpers.isOfflineStateUserAgreed(applicationContext)
        // Only the presence of the key is checked, so any value under EXTRA_FORCE_SYNC counts when
        // the user has also denied offline state.
        val force = inputData.keyValueMap.containsKey(EXTRA_FORCE_SYNC) &&
            PreferenceHelpers.isOfflineStateUserDenied(applicationContext)

        val shouldAnihilateDB = inputData.getBoolean(EXTRA_DESTROY_EVERYTHING, false)

        try {
            if (notOk || force) {
                Log.i("FPS", "DB Drop based on Force Update")
                // Cancelling the scope is permanent for this instance; nothing launched in
                // serviceScope afterwards will run. The shared flag is cleared so a later worker
                // may sync.
                serviceScope.cancel()
                isRunning.set(false)
                PreferenceHelpers.setOfflineStateOk(applicationContext)
                // The deletion runs asynchronously on the IO scheduler and doWork returns without
                // waiting for it; onStopped disposes it if the work is stopped.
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
                cancelNotification()
            } else if (shouldAnihilateDB) {
                serviceScope.cancel()
                isRunning.set(false)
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
                // getAndSet claims the shared flag in one atomic step, so only the caller that
                // flips it from false starts a sync; serviceCompletion clears it again.
                if (!isRunning.getAndSet(true)) {
                    if (userManager.isGuestUser()) {
                        guestUserSyncTask(offlineDatabase)
                    } else {
                        loggedInUserSyncTask(offlineDatabase)
                    }
                }
            }
        } catch (e: Exception) {
            cancelNotification()
            return Result.failure()
        }
        return Result.success()
    }

    /**
     * Stops both the coroutine sync and any pending database deletion.
     */
    override fun onStopped() {
        serviceScope.cancel()
        disposableServiceCompletion?.dispose()
        disposableOfflineState?.dispose()
    }

    /**
     * Delivered through LocalBroadcastManager, so only receivers inside this app process get it.
     */
    fun notifyAction(action: String) {
        val intent = Intent(action)
        intent.putExtra(FORCE_LOGOUT, forceLogout)
        intent.putExtra(FORCE_LOGOUT, forceLogoutForFailure)
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
    }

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
     * Built to stay silent: no vibration pattern, an empty sound and alert-once, so re-posting
     * under the same ID does not alert again.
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
     * Creating a channel whose ID already exists does not reset it; the system keeps the settings
     * already stored for that channel. The ID is returned for the builder.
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
        // 0 is Notification.VISIBILITY_PRIVATE.
        channel.lockscreenVisibility = 0
        channel.enableVibration(false)
        channel.setSound(Uri.EMPTY, AudioAttributes.Builder().build())
        (applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as
            NotificationManager).createNotificationChannel(channel)
        return chanel
    }

    private fun annihilateDB(
        db: TorvaTroDatabase,
        context: Context
    ) {
        // The preference is set before the tables are cleared, so it is already updated if one of
        // the deletes throws.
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
        // awaitAll rethrows the first failure, and a failing async child cancels its siblings, so
        // the completion broadcast below is skipped; the error reaches coroutineExHandler after
        // finally has run.
        serviceScope.launch(coroutineExHandler) {
            try {
                val tasks = listOf(
                    async { syncTiles(db) },
                    async { syncAdditionalServices(db) },
                    async { syncRecommendedApps(db) }
                )
                tasks.awaitAll()
                notifyAction(ACTION_SYNC_SERVICES_AND_APPS_COMPLETED)
            } finally {
                serviceCompletion()
            }
        }
    }
}

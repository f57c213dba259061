/*
 * Keeps the local offline database in line with the server while running as a foreground service,
 * and can also wipe the product catalog tables or shut itself down on request. Each start command
 * first handles a wipe request, then either tears everything down or, if no sync is already
 * running, launches a single coroutine that syncs data in a fixed order. Guests get only
 * additional services and recommended apps; signed-in users also sync favourites first, then
 * projects and quotes last. Progress is announced through local broadcasts, and the shared
 * isRunning flag lets receivers tell a start from an end.
 */
package com.welvibex.torvaTro.service

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteFullException
import android.graphics.Color
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.util.Log
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.telbelia.FavoriteDocumentRequest
import com.telbelia.FavoriteFaqRequest
import com.telbelia.FavoriteRangeRequest
import com.telbelia.MainRepository
import com.telbelia.ProductSyncRequest
import com.telbelia.ProjectQuoteRequest
import com.telbelia.ProjectRequest
import com.fenmeria.UserManager
import com.welvibex.torvaTro.TorvaTroApplication
import com.welvibex.torvaTro.base.data.remote.CartsDataStore
import com.welvibex.torvaTro.kinvey.logd
import com.welvibex.torvaTro.kinvey.loge
import com.welvibex.torvaTro.persistance.AdditionalServiceDao
import com.welvibex.torvaTro.persistance.CartsDao
import com.welvibex.torvaTro.persistance.FavoriteDocsDao
import com.welvibex.torvaTro.persistance.FavoriteFAQDao
import com.welvibex.torvaTro.persistance.FavoriteProductDao
import com.welvibex.torvaTro.persistance.FavoriteRangeDao
import com.welvibex.torvaTro.persistance.TorvaTroDatabase
import com.welvibex.torvaTro.persistance.ProjectQuoteDao
import com.welvibex.torvaTro.persistance.RecommendedAppDao
import com.welvibex.torvaTro.utils.SydalioUtil
import com.welvibex.torvaTro.utils.PreferenceHelpers
import com.welvibex.qrcode.tocase.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class SyncCatalogService : Service(), SydalioUtil {

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var mainRepository: MainRepository

    /**
     * SupervisorJob keeps one failed child from cancelling its siblings; cancelChildren stops
     * running work but leaves the scope usable, while cancel() cancels the job itself, so later
     * launches on this scope never run.
     */
    private var job = SupervisorJob()
    private val serviceScope = CoroutineScope(Dispatchers.IO + job)

    private val disp = CompositeDisposable()

    /**
     * Returning null makes this a started-only service; clients use the companion start helpers
     * rather than binding.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        // Going foreground here meets the startForegroundService deadline that start() creates on
        // Android O and later.
        startForeground(
            NOTIFICATION_ID,
            buildNotification(true)
        )
    }

    @SuppressLint("CheckResult")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Injection runs on every start command, so userManager and mainRepository are set before
        // the sync branch reads them.
        TorvaTroApplication.getInstance().component?.inject(this)
        val db = TorvaTroApplication.getOfflineDatabase()
        val context = this
        // Wipes the catalog when the user has agreed to the offline state, or when a force sync is
        // asked for after the user had denied it.
        if (PreferenceHelpers.isOfflineStateUserAgreed(context) || (intent != null && intent.hasExtra(
                EXTRA_FORCE_SYNC
            ) && PreferenceHelpers.isOfflineStateUserDenied(
                context
            ))
        ) {
            Log.i("FPS", "DB Drop based on Force Update")
            // Stops any running sync and clears the flags, so the else-if below starts a fresh
            // sync in this same call once the wipe has been queued.
            job.cancelChildren()
            disp.clear()
            isRunning = false
            progress = 0
            PreferenceHelpers.setOfflineStateOk(context);
            // The table deletes run on an IO thread and the offline state is marked OK again on
            // the main thread when they finish.
            Observable.just(db)
                .subscribeOn(Schedulers.io())
                .doOnNext {
                    anihilateDB(it)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    PreferenceHelpers.setOfflineStateOk(this)
                }
        }
        if (intent != null && intent.hasExtra(EXTRA_DESTROY_EVERYTHING)
        ) {
            // Cancels the whole scope, so nothing more can launch in this service instance before
            // kill() stops it once the wipe is done.
            serviceScope.cancel()
            disp.clear()
            isRunning = false
            progress = 0
            stopForeground(true)
            Observable.just(db)
                .subscribeOn(Schedulers.io())
                .doOnNext {
                    anihilateDB(db)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    kill()
                }
        } else if (!isRunning) {
            isRunning = true
            progress = 0
            startForeground(
                NOTIFICATION_ID,
                buildNotification(true)
            )
            // Broadcast with isRunning now true; kill() sends the same action with it false.
            notifyAction(ACTION_CATALOG_SYNC)

            if (userManager.isGuestUser) {
                serviceScope.launch {

                    try {

                        // Failures in these two steps are not caught inside them and reach the
                        // catch below, which ends the service.
                        syncAdditionalServices(db.additionalServiceDao())
                        syncRecommendedApps(db.recommendedAppDao())
                        notifyAction(ACTION_SYNC_SERVICES_AND_APPS_COMPLETED)
                        onComplete()
                    } catch (e: Throwable) {
                        loge("service error", e)
                        onError(e)
                    }
                }
            } else {

                serviceScope.launch {

                    try {

                        // Each favourite and project step catches its own remote failure and calls
                        // onError, which ends the service from inside the sequence; the catch
                        // below sees only throws that happen outside those try blocks, such as the
                        // DAO reads.
                        syncFavoriteFAQs(db.favoriteFAQDao())
                        syncFavoriteDocs(db.favoriteDocsDao())
                        syncFavoriteRanges(db.favoriteRangeDao())
                        syncFavoriteProducts(db.favoriteProductDao())

                        syncAdditionalServices(db.additionalServiceDao())
                        syncRecommendedApps(db.recommendedAppDao())
                        notifyAction(ACTION_SYNC_SERVICES_AND_APPS_COMPLETED)

                        syncProjects(db.cartsDao())
                        syncQuotes(db.projectQuoteDao())
                        notifyAction(CART_SYNC_COMPLETED)
                        onComplete()
                    } catch (e: Throwable) {
                        loge("service error", e)
                        onError(e)
                    }
                }
            }
        }
        // START_NOT_STICKY: if the process is killed, the system does not restart the service for
        // an interrupted sync.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        serviceScope.cancel()
        disp.dispose()
        super.onDestroy()
    }

    /**
     * Fetches first, so the table is cleared and refilled only after the remote call returns; a
     * failed fetch leaves the old rows in place.
     */
    suspend fun syncAdditionalServices(db: AdditionalServiceDao) {
        val additionalServices = mainRepository.collectionsRepository.getAdditionalServices()
        db.deleteAll()
        db.insert(additionalServices)
    }

    suspend fun syncRecommendedApps(db: RecommendedAppDao) {
        val recommendedApps = mainRepository.collectionsRepository.getRecommendedApps()
        db.deleteAll()
        db.insert(recommendedApps)

    }

    /**
     * Sends every local favourite plus the ids of the ones marked deleted, then replaces the whole
     * table with the server's merged list.
     */
    suspend fun syncFavoriteFAQs(db: FavoriteFAQDao) {
        val deleted = db.getDeleted()
        val all = db.getAllFaqs()
        // Prefers the server _id and falls back to the local faqId, so a favourite deleted before
        // its first sync is still reported by its local id.
        val ids = deleted.map { it._id ?: it.faqId }
        val request = FavoriteFaqRequest(all, ids)
        try {
            val syncedResult = mainRepository.FAQRepository.syncFavoriteFAQs(request)
            // Clearing happens only after the server answers, so a network failure keeps local
            // edits for the next run.
            db.annihilate()
            db.insert(syncedResult)
        } catch (e: Throwable) {
            logd("error: syncFavoriteFAQs $e")
            onError(e)
        }
    }

    suspend fun syncFavoriteDocs(db: FavoriteDocsDao) {
        val deleted = db.getDeleted()
        val all = db.getAllDocs()
        // Same id rule as for FAQs: _id when present, else docReference.
        val ids = deleted.map { it._id ?: it.docReference }
        val request = FavoriteDocumentRequest(all, ids)
        try {
            val syncedResult = mainRepository.documentsRepository.syncFavoriteDocs(request)
            db.annihilate()
            db.insert(syncedResult)
        } catch (e: Throwable) {
            logd("error: syncFavoriteDocs $e")
            onError(e)
        }

    }

    suspend fun syncFavoriteRanges(db: FavoriteRangeDao) {
        val deleted = db.getDeleted()
        val all = db.getAllRanges()
        // Same id rule: _id when present, else rangeId.
        val ids = deleted.map { it._id ?: it.rangeId }
        val request = FavoriteRangeRequest(all, ids)
        try {
            val syncedResult = mainRepository.rangeRepository.syncFavoriteRanges(request)
            db.annihilate()
            db.insert(syncedResult)
        } catch (e: Throwable) {
            logd("error: syncFavoriteRanges $e")
            onError(e)
        }

    }

    suspend fun syncFavoriteProducts(db: FavoriteProductDao) {
        val deleted = db.getDeleted()
        val all = db.getAllProducts()
        // Products are reported by productId only, with no _id fallback.
        val ids = deleted.map { it.productId }
        val rquest = ProductSyncRequest(all, ids)
        try {
            val syncedResult = mainRepository.productRepository.syncFavoriteProducts(rquest)
            db.annihilate()
            db.insert(syncedResult)

        } catch (e: Throwable) {
            logd("error: syncFavoriteProducts $e")
            onError(e)
        }
    }

    suspend fun syncProjects(dao: CartsDao) {
        val deleted = dao.getDeleted()
        val all = dao.getAllProjects()
        // Projects and quotes are reported by _id alone.
        val ids = deleted.map { it._id }
        val request = ProjectRequest(all, ids)
        try {
            val synced = mainRepository.projectRepository.syncProjects(request)
            dao.annihilate()
            dao.insert(synced)

        } catch (e: Throwable) {
            loge("error: syncProjects", e)
            onError(e)
        }
    }

    suspend fun syncQuotes(dao: ProjectQuoteDao) {
        val deleted = dao.getDeleted()
        val all = dao.getAllProjectQuotes()
        val ids = deleted.map { it._id }
        val request = ProjectQuoteRequest(all, ids)
        try {
            // Quotes go through the same project repository as projects and use the same
            // clear-then-insert step.
            val synced = mainRepository.projectRepository.syncQuotes(request)
            dao.annihilate()
            dao.insert(synced)

        } catch (e: Throwable) {
            loge("error: syncProjects", e)
            onError(e)
        }
    }

    /**
     * A successful run ends the same way as a failure, through kill().
     */
    private fun onComplete() {
        kill()
    }


    private fun notifyAction(action: String): Boolean {
        // Returns true only if some registered receiver matched the action.
        return LocalBroadcastManager.getInstance(this).sendBroadcast(Intent(action))

    }

    /**
     * The sync runs on the IO dispatcher, so the toast is posted to the main thread; any other
     * error just ends the service.
     */
    private fun onError(e: Throwable) {
        if (e is SQLiteFullException) {
            AndroidSchedulers.mainThread().scheduleDirect {
                Toast.makeText(applicationContext, "No space left on device", Toast.LENGTH_LONG).show()
            }
        }
        kill()
    }

    /**
     * Resets the shared flags before broadcasting, so receivers of ACTION_CATALOG_SYNC read
     * isRunning as false and know the sync has ended.
     */
    private fun kill() {
        serviceScope.cancel()
        isRunning = false
        progress = 0
        notifyAction(ACTION_CATALOG_SYNC)
        stopForeground(true)
        stopSelf()
    }

    /**
     * With isUserdata true the notification shows only the sync title; with false it shows a 0–100
     * bar and a percent, e.g. progress 37 gives a bar at 37 and the text "37%". Every call in this
     * class passes true.
     */
    private fun buildNotification(isUserdata: Boolean, progress: Int = 0): Notification {
        val channelId =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Before Android O no channel is needed, and the builder ignores the channel id.
                createNotificationChannel()
            } else {
                // If earlier version channel ID is not used
                ""
            }
        val notificationBuilder =
            NotificationCompat.Builder(this, channelId)

        notificationBuilder.setSmallIcon(R.drawable.ic_app_notification)
                .setColor(resources.getColor(R.color.cool_green))
                .setContentTitle(
            getSydalioString(
                if (isUserdata) {
                    R.string.offline_notification_sync
                } else {
                    R.string.offline_notification_offline_catalog
                }
            )
        )
                .setPriority(NotificationCompat.PRIORITY_LOW)
            .setOnlyAlertOnce(true)
            .setVibrate(longArrayOf())
            .setSound(Uri.EMPTY)
            .setContentText(
            getSydalioString(R.string.offline_notification_in_progress)
        )

        if (!isUserdata) {
            // The false argument makes the bar determinate, so it shows the exact value.
            notificationBuilder.setProgress(100, progress, false)
                .setContentText("$progress%")
        }

        val notification = notificationBuilder.build()
        return notification
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(
    ): String {
        // Creating a channel that already exists with this id does not change its importance or
        // sound, so edits to the settings below reach only new installs.
        val channelId = "torvaTroDataService" + "Silent"
        val channelName = "torvaTro Data Silent"
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val chan = NotificationChannel(channelId, channelName, importance)

        chan.also {
            it.lightColor = Color.BLUE
            it.importance = NotificationManager.IMPORTANCE_DEFAULT
            it.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            it.enableVibration(false)
            // An empty sound Uri plus the low priority and empty vibration on the builder keep
            // this notification silent.
            it.setSound(
                Uri.EMPTY,
                AudioAttributes.Builder().build()
            )
        }


        val service = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        service.createNotificationChannel(chan)
        return channelId
    }

    /**
     * Clears only the five catalog tables; favourites, projects, quotes, services and apps are
     * left as they are.
     */
    private fun anihilateDB(db: TorvaTroDatabase) {
        PreferenceHelpers.setOfflineStateOk(this)
        db.businessDao().delete()
        db.categoriesDao().delete()
        db.rangesDao().delete()
        db.productHierarchyDao().delete()
        db.productsDao().delete()
        // Logs the product count after the delete, so the log shows whether the table really
        // emptied.
        Log.i("FPS", "DB Droped. Products in catalog - ${db.productsDao().count}")
    }

    companion object {
        /**
         * Both startForeground calls use this id, so a second call replaces the notification
         * instead of adding one.
         */
        private const val NOTIFICATION_ID = 42340
        private const val EXTRA_FORCE_SYNC = "force"
        private const val EXTRA_DESTROY_EVERYTHING = "anihilate"


        @JvmStatic
        val ACTION_CATALOG_SYNC = "sync-catalog"
        @JvmStatic
        val ACTION_SYNC_SERVICES_AND_APPS_COMPLETED =
            "sync_services_and_apps_completed"
        @JvmStatic
        val ACTION_USERDATA_SYNC_COMPLETED =
            "sync_user_data_service_action_synced"

        @JvmStatic
        val CART_SYNC_COMPLETED =
            ACTION_USERDATA_SYNC_COMPLETED + "_" + CartsDataStore::class.java.simpleName

        /**
         * Shared across instances and read outside the service, so other code can check whether a
         * sync is in progress.
         */
        var isRunning = false

        var progress = 0

        fun startForceSync(context: Context?): ComponentName? {
            val i = Intent(context, SyncCatalogService::class.java)
            i.putExtra(EXTRA_FORCE_SYNC, true)
            // Goes through the same start path; the extra makes onStartCommand wipe the catalog
            // before it syncs.
            return start(context, i)
        }

        fun startDestroy(context: Context?): ComponentName? {
            val i = Intent(context, SyncCatalogService::class.java)
            i.putExtra(EXTRA_DESTROY_EVERYTHING, true)
            return start(context, i)
        }

        fun start(context: Context?, intent: Intent): ComponentName? {
            // On Android O and later a foreground start is needed, and onCreate meets it; a null
            // context starts nothing and returns null.
            return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                context?.startService(intent)
            } else {
                context?.startForegroundService(intent)
            }
        }
    }
}

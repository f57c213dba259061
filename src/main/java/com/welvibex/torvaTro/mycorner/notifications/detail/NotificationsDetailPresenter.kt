/*
 * Drives a notification detail screen: it loads either an in-app notification (passed in or
 * fetched by id) or a Batch inbox notification from the fetcher's cached list, turns its date into
 * relative "time ago" text and pushes body, subject and optional label to the view. Whatever was
 * loaded is stored as a BaseNotification, so delete and the tracking id act on the right kind.
 * attachView must run before any coroutine-launching method or detachView, because the scope and
 * job are lateinit. detachView cancels running work and drops the view, so every later view call
 * does nothing.
 */
package com.welvibex.torvaTro.mycorner.notifications.detail

import com.batch.android.BatchInboxNotificationContent
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.welvibex.torvaTro.analytics.BatchUtils
import com.welvibex.torvaTro.base.model.Notification
import com.welvibex.torvaTro.injection.module.BatchInboxFetcherWrapper
import com.welvibex.torvaTro.mycorner.notifications.BaseNotification
import com.welvibex.torvaTro.notification.NotificationProvider
import com.welvibex.torvaTro.utils.DateTimeUtils
import com.welvibex.torvaTro.utils.SSOClientProvider
import com.welvibex.torvaTro.utils.distanceInWordsToNow
import com.welvibex.torvaTro.utils.toDefaultDate
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class NotificationsDetailPresenter @Inject constructor(
    private val notificationProvider: NotificationProvider,
    private val remoteFetcher: BatchInboxFetcherWrapper,
    private val ssoClientProvider: SSOClientProvider
) : NotificationsDetailMVPPresenter {

    /**
     * Nullable so that results arriving after detachView are dropped through the safe calls
     * instead of touching a dead screen.
     */
    private var view: NotificationsDetailMVPView? = null

    /**
     * Null until one of the load methods succeeds; while null, deleteNotification does nothing and
     * getNotificationTrackId returns null.
     */
    private var notification: BaseNotification? = null

    private lateinit var presenterScope: CoroutineScope
    private lateinit var job: Job

    override fun attachView(mvpView: NotificationsDetailMVPView) {
        view = mvpView
        // A new SupervisorJob on every attach gives a re-attached presenter a live scope after the
        // previous job was cancelled, and a failing child coroutine does not cancel its siblings.
        job = SupervisorJob()
        presenterScope = CoroutineScope(Dispatchers.Main + job)
    }

    override fun detachView() {
        job.cancel()
        view = null
    }

    override fun onLinkClicked(url: String) {
        // Shows progress and blocks further link taps while the SSO tab opens; onCustomTabFinished
        // undoes both.
        onCustomTabStarted()
        view?.performFrontDorSSO(ssoClientProvider, url)
    }

    override fun loadRegularNotification(notification: Notification) {
        this.notification = BaseNotification.RegularNotification(notification)
        val formattedDate = DateTimeUtils.localizeCreationDate(DateTimeUtils.parseCreationDate(notification.createdAt))
        view?.displayContent(
            notification.message,
            notification.subject,
            formattedDate.toDefaultDate().distanceInWordsToNow(),
            null
        )
        notificationProvider.markAsRead(notification)
    }

    override fun loadBatchNotification(notificationId: String) {
        val batchNotification = remoteFetcher.getFetchedNotifications()
            .firstOrNull { it.notificationIdentifier == notificationId }
        // The id is looked up only in the already fetched list; if it is not there, the screen
        // closes instead of showing empty content.
        if (batchNotification == null) {
            view?.closeView()
        } else {
            notification = BaseNotification.BatchNotification(batchNotification)
            remoteFetcher.markAsRead(batchNotification)
            val formattedDate = DateTimeUtils.localizeCreationDate(batchNotification.date)
            // Value of "l" in the Batch payload; null if missing or unparsable
            val label = try {
                Gson().fromJson(
                    batchNotification.rawPayload.get("com.batch") as String,
                    JsonObject::class.java
                )
                    .getAsJsonPrimitive("l")
                    .asString
            } catch (error: Throwable) {
                null
            }
            // A null title is shown as an empty string, while the label may stay null.
            view?.displayContent(
                batchNotification.body,
                batchNotification.title.orEmpty(),
                formattedDate.toDefaultDate().distanceInWordsToNow(),
                label
            )
        }
    }

    override fun loadRegularRemoteNotification(notificationId: String) {
        // Runs on the main dispatcher, so view calls are made on the UI thread.
        presenterScope.launch {
            view?.showProgress(true)
            try {
                val notification = notificationProvider.getNotificationById(notificationId)
                // Qualified because the local val of the same name shadows the field.
                this@NotificationsDetailPresenter.notification = BaseNotification.RegularNotification(notification)
                view?.showProgress(false)
                val formattedDate = DateTimeUtils.localizeCreationDate(DateTimeUtils.parseCreationDate(notification.createdAt))
                view?.displayContent(
                    notification.message,
                    notification.subject,
                    formattedDate.toDefaultDate().distanceInWordsToNow(),
                    null
                )
            } catch (error: Throwable) {
                // Any failure, including date parsing, hides progress before the error is shown.
                view?.showProgress(false)
                view?.showError(error)
            }
        }
    }

    override fun deleteNotification() {
        notification?.let {
            // In-app notifications are deleted remotely and the screen closes only on success;
            // Batch ones are removed locally and the screen closes at once.
            when (it) {
                is BaseNotification.RegularNotification -> {
                    presenterScope.launch {
                        view?.showProgress(true)
                        try {
                            notificationProvider.deleteNotification(it.data)
                            view?.showProgress(false)
                            view?.closeView()
                        } catch (error: Throwable) {
                            view?.showProgress(false)
                            view?.showGeneralServerErrorDialog()
                        }
                    }
                }
                is BaseNotification.BatchNotification -> {
                    BatchUtils.markNotificationRemoved(it.data)
                    remoteFetcher.markAsDeleted(it.data)
                    view?.closeView()
                }
            }
        }
    }

    override fun getNotificationTrackId(): String? {
        // Comes from whichever notification kind was loaded last.
        return notification?.trackingId
    }

    /**
     * Also invoked by onLinkClicked when a link starts the SSO flow.
     */
    override fun onCustomTabStarted() {
        view?.showProgress(true)
        view?.disableLinkClick()
    }

    override fun onCustomTabFinished() {
        view?.showProgress(false)
        view?.enableLinkClick()
    }

}

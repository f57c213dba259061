/*
 * Presenter that ties a coroutine scope to the attached view's lifetime and fetches notifications
 * inside that scope. attachView must run before any other call because job and presenterScope are
 * lateinit.
 */
package com.welvibex.torvaTro.projects.orderdetails

import com.welvibex.torvaTro.notification.NotificationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class OrderDetailsActivityPresenter(
    private val notificationProvider: NotificationProvider
) : OrderDetailsActivityMVPPresenter {

    private var view: OrderDetailsActivityMVPView? = null
    private lateinit var job: Job
    private lateinit var presenterScope: CoroutineScope

    override fun attachView(mvpView: OrderDetailsActivityMVPView) {
        this.view = mvpView
        // A fresh supervisor job on each attach, so the job that detachView cancelled does not
        // stop launches after a reattach.
        job = SupervisorJob()
        presenterScope = CoroutineScope(Dispatchers.Main + job)
    }

    override fun detachView() {
        job.cancel()
        this.view = null
    }

    /**
     * The fetched result is not used, the view is not told anything, and runCatching absorbs any
     * failure.
     */
    override fun getNotificationById(notificationId: String) {
        presenterScope.launch {
            runCatching {
                notificationProvider.getNotificationById(notificationId)
            }
        }
    }
}

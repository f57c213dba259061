/*
 * Runs the notifications list screen: loading, filtering, marking read and deleting go to the
 * injected presenter, and results come back through the view callbacks this fragment implements.
 * The adapter holds both regular and Batch inbox items, and onViewCreated wires its click,
 * mark-read and delete listeners. The presenter must be injected in onCreate before onViewCreated
 * attaches the view and starts the first load, and it is detached again in onDestroyView. A row
 * click is routed by item kind: order notifications open order details built from the link's query
 * parameters, while "prm" items and Batch items without a landing message open the details screen
 * in NotificationsActivity.
 */
package com.welvibex.torvaTro.mycorner.notifications.list

import android.os.Bundle
import android.view.View
import com.sydalio.android.Sydalio
import com.batch.android.Batch
import com.batch.android.BatchInboxNotificationContent
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action.DELETE
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action.MARK_AS_READ
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action.PULL_TO_REFRESH
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action.SELECT
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action.VIEW
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category.FILTER
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category.NOTIFICATION
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category.NOTIFICATION_LIST
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category.ORDER
import com.welvibex.torvaTro.analytics.AnalyticConstants.Label
import com.welvibex.torvaTro.analytics.AnalyticConstants.Page
import com.welvibex.torvaTro.base.model.Notification
import com.welvibex.torvaTro.base.model.TemporaryAccount
import com.welvibex.torvaTro.extensions.splitQuery
import com.welvibex.torvaTro.mycorner.notifications.BaseNotification
import com.welvibex.torvaTro.mycorner.notifications.BaseNotification.BatchNotification
import com.welvibex.torvaTro.mycorner.notifications.BaseNotification.RegularNotification
import com.welvibex.torvaTro.mycorner.notifications.NotificationsActivity
import com.welvibex.torvaTro.projects.orderdetails.OrderDetailsActivity
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.visible
import com.welvibex.qrcode.tocase.R
import kotlinx.android.synthetic.main.fragment_notifications_list.*
import kotlinx.android.synthetic.main.fragment_notifications_list.view.*
import javax.inject.Inject

class NotificationsListFragment : BaseToolbarFragment(), NotificationsListMVPView {

    companion object {
        fun newInstance() = NotificationsListFragment()
    }

    override fun getScreenName(): Page = Page.PAGE_NOTIFICATION_LIST

    /**
     * Set in onCreate; if appComponent() returns null the safe call skips injection, and the first
     * read in onViewCreated then throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: NotificationsListPresenter
    /**
     * Created with the fragment rather than the view, so it survives view recreation and is
     * attached to the new RecyclerView on each onViewCreated.
     */
    private val adapter = NotificationsListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appComponent()?.inject(this)
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_notifications_list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.notifications)
        setDisplayHomeAsUpEnabled()
        // Pull-to-refresh, the first load and the retry action all go through the same load().
        requireView().pullToRefresh.setOnRefreshListener {
            trackEvent(NOTIFICATION_LIST, PULL_TO_REFRESH)
            load()
        }
        requireView().pullToRefresh.setColorSchemeResources(R.color.cool_green)
        // Only All starts selected; onShowUnreadOnlyChanged keeps the two filter buttons mutually
        // exclusive after that.
        btnAll.isSelected = true
        btnAll.setOnClickListener {
            trackEvent(FILTER, SELECT, Label.All)
            onShowUnreadOnlyChanged(false)
        }
        btnOnlyUnread.setOnClickListener {
            trackEvent(FILTER, SELECT, Label.Unread)
            onShowUnreadOnlyChanged(true)
        }
        recyclerView.adapter = adapter
        // Items that are neither RegularNotification nor BatchNotification are ignored.
        adapter.setClickListener {
            if (it is RegularNotification) handleRegularNotificationClick(it.data, it)
            else if (it is BatchNotification) handleBatchNotificationClick(it.data, it)
        }
        // Mark-read and delete run only inside doIfConnected, but row clicks call
        // presenter.markRead without that check.
        adapter.setMarkReadListener {
            doIfConnected {
                trackEvent(NOTIFICATION, MARK_AS_READ, it.trackingId)
                presenter.markRead(it)
            }
        }
        adapter.setDeleteListener {
            doIfConnected {
                trackEvent(NOTIFICATION, DELETE, it.trackingId)
                presenter.deleteNotification(it)
            }
        }
        // The view is attached before load() so the presenter's callbacks have a view to reach.
        presenter.attachView(this)
        load()
    }

    /**
     * Detaching before super stops presenter callbacks from calling requireView() once the view is
     * gone.
     */
    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun showProgress(show: Boolean) {
        requireView().pullToRefresh.isRefreshing = show
    }

    /**
     * Any open row popup menu is dismissed before the items are cleared and the list is hidden.
     */
    override fun hideNotifications() {
        adapter.dismissPopupMenu()
        adapter.setItems(emptyList())
        requireView().notificationsList.gone()
    }

    override fun showToolbarProgress(show: Boolean) {
        if (show)
            showProgressBar()
        else
            hideProgressBar()
    }

    /**
     * The title depends on the filter, so unread-only gets its own empty message.
     */
    override fun showEmptyView(show: Boolean, unreadOnly: Boolean) {
        emptyView.setVisible(show)
        if (unreadOnly) {
            emptyViewTitle.text = Sydalio.getString(R.string.notification_unread_empty_list_title, "")
        } else {
            emptyViewTitle.text =
                Sydalio.getString(R.string.notification_empty_list_title, "")
        }
    }

    override fun hideRetryView() {
        retryView.setVisible(false)
    }

    /**
     * When scrollTop is true, the list jumps to position 0 after the new items are set.
     */
    override fun showNotifications(notifications: List<BaseNotification>, scrollTop: Boolean) {
        notificationsList.visible()
        adapter.dismissPopupMenu()
        adapter.setItems(notifications)
        if (scrollTop) requireView().recyclerView.scrollToPosition(0)
    }

    override fun showError(throwable: Throwable) {
        // The retry action reruns load().
        retryView.setError(throwable) { load() }
    }

    override fun showSomethingWrongError() {
        showServerErrorDialog()
    }

     /**
      * Only the types "order" and "prm" react; any other type does nothing and leaves the item
      * unread.
      */
     private fun handleRegularNotificationClick(notification: Notification, base: BaseNotification) {
        when (notification.type) {
            "order" -> {
                // Order details are passed as query parameters of the notification link
                val params = (notification.link ?: return).splitQuery()
                val orderNumber = params["orderNumber"]
                val purchaserId = params["purchaserId"]
                val businessUnit = params["businessUnit"]
                // With no orderNumber there is no tracking, no mark-read and no navigation;
                // purchaserId and businessUnit may be null and are passed on as they are, so a
                // link with only orderNumber=123 and purchaserId=9 opens order 123 with a null
                // businessUnit.
                orderNumber?.let {
                    trackEvent(ORDER, VIEW, it)
                    presenter.markRead(base)
                    // activity!! throws if the fragment is not attached.
                    OrderDetailsActivity.start(
                        activity!!,
                        businessUnit,
                        TemporaryAccount(purchaserId = purchaserId),
                        it
                    )
                }
            }

            "prm" -> {
                trackEvent(NOTIFICATION, VIEW, base.trackingId)
                presenter.markRead(base)
                (activity as NotificationsActivity).showNotificationDetails(base)
            }
        }
    }

    private fun handleBatchNotificationClick(
        notification: BatchInboxNotificationContent,
        base: BatchNotification
    ) {
        // Batch items are always marked read and tracked, whichever screen follows.
        presenter.markRead(base)
        trackEvent(NOTIFICATION, VIEW, base.trackingId)

        // A landing message is shown through Batch.Messaging; without one, the in-app details
        // screen opens.
        notification.pushPayload.landingMessage?.let {
            Batch.Messaging.show(context!!, it)
        } ?: run {
          (activity as NotificationsActivity).showNotificationDetails(base)
        }
    }

    /**
     * This only sets the button selection; the list content changes through presenter callbacks.
     */
    private fun onShowUnreadOnlyChanged(unreadOnly: Boolean) {
        btnAll.isSelected = !unreadOnly
        btnOnlyUnread.isSelected = unreadOnly

        presenter.setOnlyUnread(unreadOnly)
    }

    private fun load() {
        presenter.loadNotifications()
    }
}

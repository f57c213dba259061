/*
 * Shows the detail screen for one notification and passes user actions to an injected presenter. A
 * companion factory writes one of three argument sets, and lazy properties read them back. After
 * attaching the presenter, onViewCreated uses those arguments to pick a load path, and
 * onDestroyView detaches it. The presenter calls back through the view interface to render
 * content, toggle progress, show errors, close the screen and switch link taps on or off. Links in
 * the message are rewritten so each tap is tracked and handed to the presenter, and single sign-on
 * links open in a custom tab.
 */
package com.welvibex.torvaTro.mycorner.notifications.detail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.BaseMovementMethod
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import com.sydalio.android.Sydalio
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.base.model.Notification
import com.welvibex.torvaTro.customTab.CustomTabStarterFragment
import com.welvibex.torvaTro.mycorner.notifications.BaseNotification
import com.welvibex.torvaTro.notification.NotificationProvider
import com.welvibex.torvaTro.utils.SSOClientProvider
import com.welvibex.torvaTro.utils.fromHtml
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.visible
import com.welvibex.qrcode.tocase.R
import kotlinx.android.synthetic.main.fragment_notifications_detail.*
import javax.inject.Inject

class NotificationsDetailFragment : CustomTabStarterFragment(), NotificationsDetailMVPView {

    @Inject
    lateinit var presenter: NotificationsDetailPresenter
    @Inject
    lateinit var notificationProvider: NotificationProvider

    /**
     * Each property reads the bundle set by newInstance on first use. A missing string key gives
     * an empty string and the missing flag gives false. The notification is null for the batch and
     * remote paths.
     */
    private val notification by lazy { arguments!!.getParcelable<Notification>(KEY_NOTIFICATION) }
    private val notificationId by lazy { arguments!!.getString(KEY_NOTIFICATION_ID, "") }
    private val batchNotificationId by lazy { arguments!!.getString(KEY_BATCH_NOTIFICATION_ID, "") }
    private val isRemoteNotification by lazy { arguments!!.getBoolean(KEY_IS_REMOTE_NOTIFICATION, false) }

    override fun getContentViewId(): Int {
        return R.layout.fragment_notifications_detail
    }


    override fun getScreenName(): AnalyticConstants.Page {
        return AnalyticConstants.Page.PAGE_NOTIFICATION_DETAILS
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Injection runs here, before onViewCreated uses the presenter. If appComponent() returns
        // null, inject is never called and the lateinit fields stay unset.
        appComponent()?.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title = R.string.notification_details
        setDisplayHomeAsUpEnabled()
        presenter.attachView(this)

        // A batch id takes priority over the remote flag. A regular notification is loaded only
        // when neither applies, so its non-null assertion relies on the regular factory path
        // having stored the parcelable.
        if (batchNotificationId.isNotBlank()) {
            presenter.loadBatchNotification(batchNotificationId)
        } else if (isRemoteNotification) {
            presenter.loadRegularRemoteNotification(notificationId)
        } else {
            presenter.loadRegularNotification(notification!!)
        }
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing drops any items already in the menu, so only this screen's menu resource is
        // inflated and then localized by Sydalio.
        menu.clear()
        inflater.inflate(R.menu.menu_notification_details, menu)
        Sydalio.localizeMenu(inflater, R.menu.menu_notification_details, menu);
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.delete) {
            // Tracking and deletion run only inside doIfConnected, but the item is reported as
            // handled either way.
            doIfConnected {
                trackEvent(AnalyticConstants.Category.NOTIFICATION, AnalyticConstants.Action.DELETE, presenter.getNotificationTrackId())
                presenter.deleteNotification()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun displayContent(message: String?, subject: String, date: String, deeplink: String?) {
        notificationView.visible()
        retryView.gone()

        Sydalio.setText(title, subject)
        Sydalio.setText(this.date, date)
        if (message != null) {
            // The HTML is parsed into spans and each URLSpan is swapped for a tracked
            // ClickableSpan. LinkMovementMethod is what lets those spans receive taps.
            val text = SpannableStringBuilder(fromHtml(message))
            val urlSpans = text.getSpans(0, message.length, URLSpan::class.java)
            urlSpans.forEach { span -> makeLinkClickable(text, span) }

            Sydalio.setText(description, text)
            description.movementMethod = LinkMovementMethod.getInstance()
        }

        // The button shows only when a deeplink is given, and a tap opens that link with an
        // ACTION_VIEW intent.
        button.setVisible(deeplink != null)
        button.setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(deeplink))) }
    }

    override fun closeView() {
        activity?.onBackPressed()
    }

    override fun showGeneralServerErrorDialog() {
        showServerErrorDialog()
    }

    override fun onCustomTabFinished() {
        presenter.onCustomTabFinished()
    }

    override fun disableLinkClick() {
        // A plain BaseMovementMethod does not dispatch taps to ClickableSpans, so links stay
        // visible but do nothing until enableLinkClick restores LinkMovementMethod.
        description.movementMethod = BaseMovementMethod()
    }

    override fun enableLinkClick() {
        description.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun showProgress(show: Boolean) {
        if (show) {
            showProgressBar()
        } else {
            hideProgressBar()
        }
    }

    override fun showError(throwable: Throwable) {
        notificationView.gone()
        // The retry action hides the retry view and reloads through the remote path using
        // notificationId.
        retryView.setError(throwable) {
            retryView.gone()
            presenter.loadRegularRemoteNotification(notificationId)
        }
    }

    /**
     * Copies the URLSpan's start, end and flags onto a new ClickableSpan, then removes the
     * original. A tap is then tracked with the link's url and passed to presenter.onLinkClicked
     * instead of being handled by URLSpan itself.
     */
    private fun makeLinkClickable(spannableStringBuilder: SpannableStringBuilder, span: URLSpan) {
        val start = spannableStringBuilder.getSpanStart(span)
        val end = spannableStringBuilder.getSpanEnd(span)
        val flags = spannableStringBuilder.getSpanFlags(span)

        val clickable = object : ClickableSpan() {
            override fun onClick(view: View) {
                trackEvent(AnalyticConstants.Category.NOTIFICATION_URL, AnalyticConstants.Action.VIEW, span.url)
                val url = span.url
                presenter.onLinkClicked(url)
            }
        }

        spannableStringBuilder.setSpan(clickable, start, end, flags)
        spannableStringBuilder.removeSpan(span)
    }


    override fun performFrontDorSSO(ssoClientProvider: SSOClientProvider, url: String) {
        // The provider is given the activity and the url, and whatever url it passes to the
        // callback is opened in a custom tab.
        ssoClientProvider.attachTokenToFrontDoorUrl(activity!!, url) { openCustomTab(it) }
    }

    companion object {
        private const val KEY_NOTIFICATION = "notification"
        private const val KEY_NOTIFICATION_ID = "notificationId"
        private const val KEY_BATCH_NOTIFICATION_ID = "batchNotificationId"
        private const val KEY_IS_REMOTE_NOTIFICATION = "isRemoteNotification"

        /**
         * Regular and batch notifications are both marked as not remote. A regular one stores its
         * parcelable data, while a batch one stores only its identifier, which onViewCreated
         * checks first.
         */
        fun newInstance(notification: BaseNotification): NotificationsDetailFragment {
            val fragment = NotificationsDetailFragment()
            val bundle = Bundle()
            bundle.putBoolean(KEY_IS_REMOTE_NOTIFICATION, false)
            if (notification is BaseNotification.RegularNotification) {
                bundle.putParcelable(KEY_NOTIFICATION, notification.data)
            } else if (notification is BaseNotification.BatchNotification) {
                bundle.putString(KEY_BATCH_NOTIFICATION_ID, notification.data.notificationIdentifier)
            }

            fragment.arguments = bundle

            return fragment
        }

        /**
         * A remote notification carries only its id, which both onViewCreated and the retry action
         * pass to loadRegularRemoteNotification.
         */
        fun newInstance(notificationId: String): NotificationsDetailFragment {
            val fragment = NotificationsDetailFragment()
            val bundle = Bundle()
            bundle.putBoolean(KEY_IS_REMOTE_NOTIFICATION, true)
            bundle.putString(KEY_NOTIFICATION_ID, notificationId)

            fragment.arguments = bundle

            return fragment
        }
    }
}

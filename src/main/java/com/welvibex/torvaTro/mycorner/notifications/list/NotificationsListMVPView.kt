/*
 * Declares the callbacks a presenter uses to drive the notifications list: showing items with an
 * optional scroll reset, two progress indicators, an empty state that depends on the filter,
 * errors, and the retry view.
 */
package com.welvibex.torvaTro.mycorner.notifications.list

import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.mycorner.notifications.BaseNotification

interface NotificationsListMVPView : MvpView {
    fun showError(throwable: Throwable)
    fun showSomethingWrongError()
    fun showNotifications(notifications: List<BaseNotification>, scrollTop: Boolean)
    fun hideNotifications()
    fun showToolbarProgress(show: Boolean)
    fun showProgress(show: Boolean)
    fun showEmptyView(show: Boolean, unreadOnly : Boolean)
    fun hideRetryView()
}

/*
 * Lists the callbacks the presenter drives on the detail screen: showing content, closing, errors,
 * progress, toggling link taps and opening single sign-on links, on top of the base and custom tab
 * views.
 */
package com.welvibex.torvaTro.mycorner.notifications.detail

import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.customTab.CustomTabStarterMVPView
import com.welvibex.torvaTro.utils.SSOClientProvider

interface NotificationsDetailMVPView : MvpView, CustomTabStarterMVPView {
    fun displayContent(message: String?, subject: String, date: String, deeplink: String?)
    fun closeView()
    fun showGeneralServerErrorDialog()
    fun disableLinkClick()
    fun enableLinkClick()
    fun showProgress(show: Boolean)
    fun showError(throwable: Throwable)
    fun performFrontDorSSO(ssoClientProvider: SSOClientProvider, url: String)
}

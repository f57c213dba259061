/*
 * Presenter contract for the selector screen that adds page-finished and page-error handling to
 * attach and detach.
 */
package com.welvibex.torvaTro.prm.ezSelector

import com.welvibex.torvaTro.base.Presenter

interface EZSelectorMVPPresenter : Presenter<EZSelectorMVPView> {
    fun onPageFinished()
    fun onErrorReceived(failedUrl: String, baseUrl: String?, hasInternetConnection: Boolean)
}

/*
 * Maps web load events to view states: a finished page is revealed, and an error on the start URL
 * hides progress, then shows the empty view when online or the retry view when offline.
 */
package com.welvibex.torvaTro.prm.ezSelector

class EZSelectorPresenter : EZSelectorMVPPresenter {

    private var view: EZSelectorMVPView? = null

    override fun attachView(mvpView: EZSelectorMVPView) {
        view = mvpView
    }

    override fun detachView() {
        view = null
    }

    override fun onPageFinished() {
        view?.onPageLoaded()
    }

    override fun onErrorReceived(failedUrl: String, baseUrl: String?, hasInternetConnection: Boolean) {
        // Errors on any other URL, such as a failing sub-resource, are ignored; a null baseUrl
        // never matches.
        if (failedUrl == baseUrl) {
            if (hasInternetConnection) {
                view?.showProgress(false)
                view?.showEmptyView()
            } else {
                view?.showProgress(false)
                view?.showRetryView()
            }
        }
    }
}

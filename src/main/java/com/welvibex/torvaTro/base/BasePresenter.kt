/*
 * Holds one view reference from attachView until detachView, so callers can check for an attached
 * view or fail fast with MvpViewNotAttachedException.
 */
package com.welvibex.torvaTro.base

import com.torvaTro.login.base.MvpView
import com.torvaTro.login.base.Presenter

class BasePresenter<T : MvpView> : Presenter<T> {
    var mvpView: T? = null
        private set

    override fun attachView(productListView: T) {
        mvpView = productListView
    }

    override fun detachView() {
        mvpView = null
    }

    fun isViewAttached(): Boolean {
        return mvpView != null
    }

    /**
     * Throws instead of returning false, for calls that cannot go ahead without a view.
     */
    fun checkViewAttached() {
        if (!isViewAttached()) {
            throw MvpViewNotAttachedException()
        }
    }

    class MvpViewNotAttachedException : RuntimeException("Please call Presenter.attachView(MvpView) before requesting data to the Presenter") {
    }
}

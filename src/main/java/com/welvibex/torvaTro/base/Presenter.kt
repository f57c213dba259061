package com.welvibex.torvaTro.base

/**
 * Marked interface that will be used by all presenters to enforce certain methods on all of them.
 */
interface Presenter<V : MvpView> {
    /**
     * Sets the view for the presenter.
     *
     * @param mvpView to be attached
     */
    fun attachView(mvpView: V)

    /**
     * Called to detach the view.
     */
    fun detachView()
}

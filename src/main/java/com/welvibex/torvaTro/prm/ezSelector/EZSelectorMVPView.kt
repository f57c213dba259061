package com.welvibex.torvaTro.prm.ezSelector

import com.welvibex.torvaTro.base.MvpView

/**
 * The web screen's error states are chosen by the presenter.
 */
interface EZSelectorMVPView : MvpView {

    /**
     * invoked to show/hide loading/progress view
     */
    fun showProgress(visible: Boolean)

    /**
     * called when website load is complete
     * */
    fun onPageLoaded()

    fun showEmptyView()
    fun showRetryView()
}

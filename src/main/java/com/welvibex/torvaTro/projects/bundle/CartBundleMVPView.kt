package com.welvibex.torvaTro.projects.bundle

import com.welvibex.torvaTro.base.MvpView

/**
 * Told when saving the renamed bundle fails.
 */
interface CartBundleMVPView : MvpView {
    fun showError(error: Throwable)
}

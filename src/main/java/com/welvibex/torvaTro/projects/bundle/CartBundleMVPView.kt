package com.welvibex.torvaTro.projects.bundle

import com.welvibex.torvaTro.base.MvpView

/**
 * Adds no callbacks beyond MvpView.
 */
interface CartBundleMVPView : MvpView {

}

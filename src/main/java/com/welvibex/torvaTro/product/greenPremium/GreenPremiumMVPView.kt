/*
 * Callbacks through which the presenter hands over loaded product data, hides progress and reports
 * load failures.
 */
package com.welvibex.torvaTro.product.greenPremium

import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.model.GreenPremium

interface GreenPremiumMVPView : MvpView {
    fun setProductDetailViews(greenPremium: GreenPremium)
    fun showProgress(show: Boolean)
    fun onError(error: Throwable)
}

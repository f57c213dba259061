/*
 * Callbacks the presenter uses to drive the locator screen: progress, received retailers and
 * errors.
 */
package com.welvibex.torvaTro.product.partnerLocator

import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.model.Retailer

interface PartnersLocatorMvpView : MvpView {
    fun showProgress(show: Boolean)
    fun updatePartners(retailers: List<Retailer>)
    fun onError(throwable: Throwable)
}

/*
 * Callbacks through which the presenter gives the retailer account screen its list, loading state
 * or error.
 */
package com.welvibex.torvaTro.prm.reward.retailerAccount

import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.model.InvoiceAccount

interface RetailerAccountMVPView : MvpView {

    fun showAccounts(items: List<InvoiceAccount>)

    fun showProgress(show: Boolean)

    fun showError(throwable: Throwable)

}

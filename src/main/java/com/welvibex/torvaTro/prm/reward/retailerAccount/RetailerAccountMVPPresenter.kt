/*
 * Adds account loading to the generic presenter contract for this screen.
 */
package com.welvibex.torvaTro.prm.reward.retailerAccount

import com.welvibex.torvaTro.base.Presenter

interface RetailerAccountMVPPresenter : Presenter<RetailerAccountMVPView> {

    fun loadAccounts()

}

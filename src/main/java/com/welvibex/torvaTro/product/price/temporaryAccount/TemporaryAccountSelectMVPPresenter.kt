/*
 * Declares loading accounts for a search string and an optional business unit.
 */
package com.welvibex.torvaTro.product.price.temporaryAccount

import com.welvibex.torvaTro.base.Presenter

interface TemporaryAccountSelectMVPPresenter : Presenter<TemporaryAccountSelectMVPView> {

    fun loadAccounts(searchString: String, businessUnit:String? = null)
}

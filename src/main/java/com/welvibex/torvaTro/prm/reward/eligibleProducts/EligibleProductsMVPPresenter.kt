/*
 * Loads eligible products for the view, either the first page or a page starting at an offset.
 */
package com.welvibex.torvaTro.prm.reward.eligibleProducts

import com.welvibex.torvaTro.base.Presenter

interface EligibleProductsMVPPresenter : Presenter<EligibleProductsMVPView> {
    fun loadEligibleProducts(limit: Int, searchString: String? = null)
    fun loadEligibleProducts(limit: Int, offset: Int, searchString: String? = null)
}

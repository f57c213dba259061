/*
 * Declares the screen callbacks an eligible-products presenter drives: list replacement, page
 * appends, progress, errors and empty state, most of them carrying the search string that produced
 * them.
 */
package com.welvibex.torvaTro.prm.reward.eligibleProducts

import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.model.ProductReward

interface EligibleProductsMVPView : MvpView {

	fun showEligibleProducts(items: List<ProductReward>, searchString: String?)

	fun addEligibleProducts(items: List<ProductReward>)

	fun showProgress(show: Boolean)

	fun showError(throwable: Throwable, searchString: String?)

	fun hideError()

	fun showEmptyView(show: Boolean, searchString: String?)

	fun showPageError(searchString: String?)

}

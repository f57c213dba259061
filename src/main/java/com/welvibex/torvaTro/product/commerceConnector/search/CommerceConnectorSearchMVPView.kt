/*
 * Callbacks the search presenter drives: progress toggling, dealer results, errors with the
 * searched zip, and the refreshed search history.
 */
package com.welvibex.torvaTro.product.commerceConnector.search

import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.model.network.DealerResponse

interface CommerceConnectorSearchMVPView : MvpView {

    fun showProgress(show: Boolean)
    fun showDealers(dealers: List<DealerResponse>?)
    fun showError(throwable: Throwable?, zip: String?)
    fun showSearchHistory(searchHistory: List<String>)
}

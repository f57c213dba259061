/*
 * Presenter contract for dealer search by commerce reference and optional zip, and for reading and
 * deleting search history.
 */
package com.welvibex.torvaTro.product.commerceConnector.search

import com.welvibex.torvaTro.base.Presenter

interface CommerceConnectorSearchMVPPresenter : Presenter<CommerceConnectorSearchMVPView> {

    fun loadDealers(commRef: String, zip: String?)

    fun loadSearchHistory()

    fun deleteSearchHistoryItem(item: String)
}

/*
 * Callbacks the filter presenter drives on its screen: filling both lists, refreshing only
 * document types, applying the choice, and reporting which request failed.
 */
package com.welvibex.torvaTro.catalog.document.filter

import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.model.DocumentFilter

interface DocumentsFilterMVPView: MvpView {

    fun showLocalesAndDocumentTypes(locales: List<DocumentFilter>, docTypes: List<DocumentFilter>)

    fun showDocumentTypes(list: List<DocumentFilter>)

    fun onApplyFilterPressed()

    fun showError(error: Throwable, failedRequest: FailedRequest)
}

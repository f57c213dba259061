/*
 * View contract the documents presenter drives. It receives full lists, offset pages, categories
 * with an optional locale filter, language filters, errors tagged by FailedRequest, and whether
 * filtering is available.
 */
package com.welvibex.torvaTro.catalog.document

import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.model.Document
import com.welvibex.torvaTro.base.model.DocumentFilter
import com.welvibex.torvaTro.base.model.DocumentFiltersData

interface DocumentsMVPView : MvpView {

    fun showDocuments(list: List<Document>, filter: DocumentFiltersData?)

    fun showDocumentsPage(list: List<Document>, offset: Int, filter: DocumentFiltersData)

    fun showDocumentCategories(categories: List<DocumentFiltersData>, locale: DocumentFilter?)

    fun showLanguageFilters(list: List<DocumentFilter>)

    fun showError(error: Throwable, request: FailedRequest)

    fun showFilterView()

    fun setFilterAvailable(visible: Boolean)
}

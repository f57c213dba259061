/*
 * Declares the requests the filter screen can make: the first combined load, document types for
 * one locale, and the apply action.
 */
package com.welvibex.torvaTro.catalog.document.filter

import com.welvibex.torvaTro.base.Presenter
import com.welvibex.torvaTro.base.model.DocumentQuery

interface DocumentsFilterMVPPresenter : Presenter<DocumentsFilterMVPView> {

    fun getLanguageAndDocumentType(documentQuery: DocumentQuery, localeId: String?)
    fun getDocTypesFilter(query: DocumentQuery, localeId: String)

    fun onApplyFilterPressed()
}

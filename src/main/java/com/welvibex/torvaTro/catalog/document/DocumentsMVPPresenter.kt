/*
 * Presenter contract for the documents screen: loading categories, documents (the whole list or a
 * page from an offset), and favorites, plus removing a user's document, toggling favorites and
 * opening filters.
 */
package com.welvibex.torvaTro.catalog.document

import com.welvibex.torvaTro.base.Presenter
import com.welvibex.torvaTro.base.model.Document
import com.welvibex.torvaTro.base.model.DocumentFiltersData

interface DocumentsMVPPresenter : Presenter<DocumentsMVPView> {
    fun loadDocumentCategories(filter: DocumentFiltersData)

    fun loadDocuments(filter: DocumentFiltersData)

    fun loadDocuments(filter: DocumentFiltersData, offset: Int)

    fun loadFavoriteDocuments()

    fun removeMyDocument(document: Document)

    fun handleFavoriteClick(document: Document, toSave: Boolean)

    fun showFilterView()
}

/*
 * Builds paged queries against the "catalog-documents" network collection from a filter and
 * returns the matching documents as an Observable. findDocuments starts a query from the shared
 * client and has populateQuery add the one criterion chosen by the query type. It then adds the
 * optional locale and document-type criteria and the page window before running the find.
 */
package com.welvibex.torvaTro.base.data.remote

import com.kinvey.android.Client
import com.kinvey.android.model.User
import com.kinvey.java.Query
import com.kinvey.java.store.StoreType
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.base.KClient
import com.welvibex.torvaTro.base.ReactiveDataStore
import com.welvibex.torvaTro.base.data.model.Document
import com.welvibex.torvaTro.base.model.DocumentFiltersData
import com.welvibex.torvaTro.base.model.DocumentQuery
import com.welvibex.torvaTro.base.model.DocumentType
import io.reactivex.Observable
import java.net.URLEncoder

class DocumentsDataStore {

    private val client: Client<User> = KClient.getInstance()

    private val documentDataStore = ReactiveDataStore.collection<Document>(
            "catalog-documents", Document::class.java, StoreType.NETWORK, client)

    /**
     * skip is how many matches to pass over, so paging by DOCUMENTS_PAGE_SIZE means passing 0, 20,
     * 40 and so on; skip 40 returns the third page.
     */
    fun findDocuments(filter: DocumentFiltersData, skip: Int = 0): Observable<List<Document>> {
        val query = client.query()

        populateQuery(query, filter.query)

        val locale = filter.locale
        // A null locale adds no edmsId criterion, so results are not narrowed by locale; docType
        // below works the same way.
        if (null != locale) {
            query.equals("edmsId", locale.id)
        }
        val docType = filter.docType
        if (null != docType) {
            query.equals("docTypeId", docType.id)
        }
        query.limit = DOCUMENTS_PAGE_SIZE
        query.skip = skip

        return this.documentDataStore.find(query,
                AnalyticConstants.Names.GET_DOCUMENTS.tName)
    }

    private fun populateQuery(query: Query, documentQuery: DocumentQuery) {
        // Each query type matches exactly one field, using the raw value except for search.
        when (documentQuery.type) {
            DocumentType.RANGE -> query.equals("rangeId", documentQuery.value)
            DocumentType.PRODUCT -> query.equals("productCommRef", documentQuery.value)
            // Search text is URL-encoded as UTF-8 before the comparison, so "ab cd" is matched as
            // "ab+cd".
            DocumentType.SEARCH -> query.equals("searchString", URLEncoder.encode(documentQuery.value, "UTF-8"))
        }
    }

    companion object {
        /**
         * Also used as the query limit, so one call returns at most 20 documents.
         */
        const val DOCUMENTS_PAGE_SIZE = 20
    }
}

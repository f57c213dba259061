package com.telbelia

import com.welvibex.torvaTro.base.model.DocumentFiltersData

/**
 * Each filter returned yields one entry that repeats the original query and locale.
 */
suspend fun ProductRepositoryImpl.documentsFilterData(data: DocumentFiltersData): List<DocumentFiltersData> {
    val list = mutableListOf<DocumentFiltersData>()
    // Without a locale id there is nothing to query, so the empty list is returned
    data.locale?.id?.let { id ->
        getDocumentTypesFilters(data.query, id).forEach {
            list.add(DocumentFiltersData(data.query, data.locale, it))
        }
    }
    return list
}

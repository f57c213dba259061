/*
 * Declares suspending document operations addressed by a caller-supplied HttpUrl: list, fetch one,
 * add, delete and search.
 */
package com.se.module.seinstalledbase.networks.repositories

import com.se.module.seinstalledbase.models.AssetStatusResponse
import com.se.module.seinstalledbase.models.Document
import com.se.module.seinstalledbase.models.GlobalSearchResponse
import okhttp3.HttpUrl

interface IDocumentRepository {

    /**
     * The return type is non-nullable, so implementations must return a List rather than null.
     */
    suspend fun getDocuments(
        httpUrl: HttpUrl
    ): List<Document>

    /**
     * Returns null when no Document is produced.
     */
    suspend fun getDocument(
        httpUrl: HttpUrl
    ): Document?

    suspend fun addDocument(
        httpUrl: HttpUrl,
        document: Document
    ): Document?

    suspend fun deleteDocument(
        httpUrl: HttpUrl
    ): AssetStatusResponse?

    suspend fun documentSearch(
        httpUrl: HttpUrl
    ): GlobalSearchResponse?
}

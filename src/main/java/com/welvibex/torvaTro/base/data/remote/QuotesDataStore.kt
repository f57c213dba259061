/*
 * Keeps project quotes in the Room ProjectQuoteDao, writing every save, update and delete through
 * insert after changing the passed quote in place. Save and update also stamp a sync state and a
 * last-modified time from System.currentTimeMillis.
 */
package com.welvibex.torvaTro.base.data.remote

import com.welvibex.torvaTro.TorvaTroApplication
import com.welvibex.torvaTro.base.model.ProjectQuote
import com.welvibex.torvaTro.base.model.SyncState
import com.welvibex.torvaTro.persistance.ProjectQuoteDao

class QuotesDataStore {
    private val quotesStore: ProjectQuoteDao = TorvaTroApplication.offlineDatabase.projectQuoteDao()

    suspend fun findQuotes(projectId: String): List<ProjectQuote> {
        // A null result from the DAO becomes an empty list.
        return quotesStore.getByProjectId(projectId).orEmpty()
    }

    suspend fun save(quote: ProjectQuote): ProjectQuote {
        quote.syncState = SyncState.New
        var quote =  markLMT(quote)
        quotesStore.insert(quote)
        return quote
    }

    suspend fun update(quote: ProjectQuote): ProjectQuote {
        // A quote still marked New stays New; any other state becomes Changed.
        if (quote.syncState != SyncState.New) {
            quote.syncState = SyncState.Changed
        }
        var quote =  markLMT(quote)
        quotesStore.insert(quote)
        return quote
    }

    // Marks the quote as deleted by storing -1 as its last modified date
    suspend fun delete(quote: ProjectQuote) {
        quote.lastModifiedDate = -1
        quotesStore.insert(quote)
    }

    /**
     * Mutates and returns the same object, so callers' references see the new time.
     */
    private fun markLMT(quote: ProjectQuote): ProjectQuote {
        quote.lastModifiedDate = System.currentTimeMillis()
        return quote
    }
}

package com.welvibex.torvaTro.service

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.welvibex.torvaTro.base.model.SyncState
import com.welvibex.torvaTro.persistance.ProjectQuoteDao
import com.welvibex.torvaTro.utils.SydalioUtil

class SyncCatalogWorkManager(
    context: Context,
    params: WorkerParameters
) : Worker(context, params), SydalioUtil {

    // Returns true if any quote is deleted, changed, created/updated or new.
    private suspend fun checkQuotesChangeRequest(quoteDao: ProjectQuoteDao): Boolean {
        val deletedQuotes = quoteDao.getDeleted()
        val changedQuotes = quoteDao.getQuotesByState(SyncState.Changed.id)
        val createOrUpdateQuotes = quoteDao.getQuotesByState(SyncState.CreateOrUpdate.id)
        // Only emptiness is checked below, so the order of the merged lists doesn't matter.
        val changedQuotesList = changedQuotes.plus(createOrUpdateQuotes)

        val newQuotes = quoteDao.getQuotesByState(SyncState.New.id)
        val updateQuotes = quoteDao.getQuotesByState(SyncState.CreateOrUpdate.id)
        val createChangeQuotesList = newQuotes.plus(updateQuotes)

        // False only when all four queries return empty lists; a single deleted, changed, new or
        // create-or-update quote makes this true.
        return !(deletedQuotes.isEmpty() && changedQuotesList.isEmpty() && createChangeQuotesList.isEmpty())
    }
}

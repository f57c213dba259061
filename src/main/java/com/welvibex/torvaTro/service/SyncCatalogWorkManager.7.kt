package com.welvibex.torvaTro.service

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.welvibex.torvaTro.base.model.ProjectQuote
import com.welvibex.torvaTro.base.model.SyncState
import com.welvibex.torvaTro.persistance.CartsDao
import com.welvibex.torvaTro.persistance.ProjectQuoteDao
import com.welvibex.torvaTro.utils.SydalioUtil
import kotlinx.coroutines.withTimeout

class SyncCatalogWorkManager(appContext: Context, params: WorkerParameters) : Worker(appContext, params), SydalioUtil {
    internal val tag: String = javaClass.simpleName

    /**
     * Pushes deleted, changed and new local quotes to the server, then replaces the local
     * quotes with the server's list and updates the quote count of each cart.
     */
    private suspend fun syncQuotes(quoteDao: ProjectQuoteDao, cartsDao: CartsDao) {
        // Sync is skipped only when checkLogout() is true and checkQuotesChangeRequest() is false;
        // otherwise it runs.
        if (checkLogout()) if (!checkQuotesChangeRequest(quoteDao)) return
        Log.d(tag, "syncQuotes")

        quoteDao.getDeleted().forEach {
            try {
                mainRepository.projectRepository.deleteQuote(it.projectId, it._id)
            } catch (t: Throwable) {
                syncErrorHandling("DELETE quote", t)
            }
        }

        val changedAndCreateOrUpdate = quoteDao.getQuotesByState(SyncState.Changed.id) + quoteDao.getQuotesByState(
            SyncState.CreateOrUpdate.id)

        changedAndCreateOrUpdate.forEach {
            try {
                mainRepository.projectRepository.updateQuote(it.projectId, it)
                it.syncState = SyncState.Default
                quoteDao.insert(it)
            } catch (t: Throwable) {
                syncErrorHandling("UPDATE quote", t)
            }
        }

        // CreateOrUpdate quotes are read again after the update loop, so this reflects the states
        // that loop stored.
        val newQuotes = quoteDao.getQuotesByState(SyncState.New.id) + quoteDao.getQuotesByState(
            SyncState.CreateOrUpdate.id)

        newQuotes.forEach {
            try {
                mainRepository.projectRepository.createQuote(it.projectId, it)
                it.syncState = SyncState.Default
                quoteDao.insert(it)
            } catch (t: Throwable) {
                syncErrorHandling("CREATE quote", t)
            }
        }

        try {
            // A fetch longer than 15000 ms throws, is handled by the catch below, and leaves local
            // carts and quotes unchanged.
            val quotes = withTimeout(15000) {
                mainRepository.projectRepository.syncQuotes() ?: listOf()
            }

            // Groups quotes by project, e.g. projects A, A, B give A=2 and B=1 quotes.
            val map = mutableMapOf<String, MutableList<ProjectQuote>>()
            quotes.forEach {
                val id = it.projectId
                if (map.containsKey(it.projectId)) map[id]?.add(it)
                else map[id] = mutableListOf(it)
            }

            map.forEach {
                val cart = cartsDao.get(it.key)
                if (cart != null) {
                    cart.quoteNumber = it.value.size
                    cartsDao.insert(cart)
                }
            }

            // Carts with no server quotes get a count of 0.
            cartsDao.getAll().also { carts ->
                carts.filter { !map.containsKey(it._id) }.forEach {
                    it.quoteNumber = 0
                }
                cartsDao.insert(carts)
            }

            // The local table is replaced only after the fetch succeeded. Local quotes whose push
            // failed above are dropped here too.
            quoteDao.annihilate()
            quoteDao.insert(quotes)

        } catch (t: Throwable) {
            syncErrorHandling("syncQuotes", t)
        }
    }

}

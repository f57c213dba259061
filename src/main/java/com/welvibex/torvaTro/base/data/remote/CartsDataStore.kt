/*
 * Reads carts from the offline database and persists cart changes through the cart, quote and
 * easy-label DAOs, which are fetched once at construction, so the application's offlineDatabase
 * must be ready before this class is created. Save and single update refresh a cart's quote and
 * easy-label counts, set its sync state, stamp lastModifiedDate with the current time and insert
 * it. Delete calls no DAO delete; it removes each quote's files and reinserts the cart, its quotes
 * and its labels with lastModifiedDate set to -1.
 */
package com.welvibex.torvaTro.base.data.remote

import com.welvibex.torvaTro.TorvaTroApplication
import com.welvibex.torvaTro.base.model.Cart
import com.welvibex.torvaTro.base.model.SPIMClientDetails
import com.welvibex.torvaTro.base.model.SyncState
import com.welvibex.torvaTro.persistance.CartsDao
import com.welvibex.torvaTro.persistance.EasyLabelDao
import com.welvibex.torvaTro.persistance.ProjectQuoteDao
import com.welvibex.torvaTro.projects.QuoteManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CartsDataStore {

    private val cartStore: CartsDao
    private val quoteStore: ProjectQuoteDao
    private val easyLabelDataStore: EasyLabelDao

    init {
        cartStore = TorvaTroApplication.offlineDatabase.cartsDao()
        quoteStore = TorvaTroApplication.offlineDatabase.projectQuoteDao()
        easyLabelDataStore =
            TorvaTroApplication.offlineDatabase.easyLabelDao()

    }

    /**
     * The !! throws NullPointerException when no cart has this id.
     */
    suspend fun findCart(entityId: String): Cart = cartStore.get(entityId)!!

    suspend fun findCarts(): List<Cart> = cartStore.getAll()

    /**
     * Skips null names and the current one but keeps duplicates; carts named A, B and null with
     * currentName B give [A].
     */
    suspend fun findActualCarts(currentName: String) = withContext(Dispatchers.IO) {
        val cartNames = findCarts().asSequence().filter { it.name != null && it.name != currentName }
            .map { it.name!! }
        return@withContext cartNames.toList()
    }

    suspend fun findActualCarts() = withContext(Dispatchers.IO) {
        val cartNames = findCarts().asSequence().filter { it.name != null }.map { it.name!! }
        return@withContext cartNames.toList()
    }

    /**
     * Keeps only non-null, non-empty client details, sorts them by name ignoring case, and toSet
     * drops equal entries while keeping that sorted order.
     */
    suspend fun findCustomerList() = withContext(Dispatchers.IO) {
        val list = findCarts()
        val customerStates =
            list.asSequence().map { it.clientDetails }.filter { it?.isEmpty == false }.filterNotNull().sortedWith(Comparator { o1, o2 ->
                o1.name.compareTo(
                    o2.name, true
                )
            }).toSet()

        return@withContext customerStates.toList()
    }

    suspend fun save(cart: Cart): Cart {
        cart.quoteNumber = quoteStore.getCountByProject(cart._id)
        cart.easyLabelNumber = easyLabelDataStore.getCountByProject(cart._id)
        cart.syncState = SyncState.New
        cartStore.insert(makeCartWithLastModifiedTime(cart))
        return cart
    }

    /**
     * Carts still New stay New, so a cart never synced is not turned into Changed.
     */
    suspend fun update(carts: List<Cart>) {
        carts.forEach { cart ->
            if (cart.syncState != SyncState.New)
                cart.syncState = SyncState.Changed
        }
        // The whole list goes to the DAO in one insert call.
        cartStore.insert(makeListWithLastModifiedTime(carts))
    }

    suspend fun update(cart: Cart): Cart {
        cart.quoteNumber = quoteStore.getCountByProject(cart._id)
        cart.easyLabelNumber = easyLabelDataStore.getCountByProject(cart._id)
        if (cart.syncState != SyncState.New)
            cart.syncState = SyncState.Changed
        cartStore.insert(makeCartWithLastModifiedTime(cart))
        return cart
    }

    suspend fun delete(cart: Cart): Unit = withContext(Dispatchers.IO) {
        // Each quote's files are removed before the quote is reinserted with the -1 marker.
        var allQuote = quoteStore.getByProjectId(cart._id).orEmpty()
        allQuote.forEach {
            QuoteManager.removeQuoteFiles(it._id)
            it.lastModifiedDate = (-1)
            quoteStore.insert(it)
        }

        val allLabels = easyLabelDataStore.getByProjectId(cart._id)
        allLabels.forEach {
            it.lastModifiedDate = (-1)
            easyLabelDataStore.insert(it)
        }

        // The cart gets the same -1 marker as its quotes and labels, and is written last.
        cart.lastModifiedDate = (-1)
        cartStore.insert(cart)
    }

    private fun makeCartWithLastModifiedTime(cart: Cart): Cart {
        cart.lastModifiedDate = System.currentTimeMillis()
        return cart
    }

    private fun makeListWithLastModifiedTime(list: List<Cart>): List<Cart> {
        // Each cart reads the clock separately, so stamps in one list may differ by milliseconds.
        list.forEach { it.lastModifiedDate = System.currentTimeMillis()}
        return list
    }
}

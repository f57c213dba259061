/*
 * Stores the basket through ProductsDao and mirrors cart changes to SFMC analytics. Adding a
 * product tracks an added-to-cart event with its id. Adding, removing one product and clearing all
 * then set the cart item count attribute. Quantity updates and reads go straight to the DAO with
 * no analytics call.
 */
package com.telbelia

import androidx.lifecycle.LiveData
import com.welvibex.torvaTro.analytics.SFMCConstants
import com.welvibex.torvaTro.analytics.SFMCUtils
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.persistance.ProductsDao

class BasketRepositoryImpl(private val productsDao: ProductsDao) :
    BasketRepository {

    override suspend fun addProduct(product: Product) {
        productsDao.insert(product = product)
        SFMCUtils.trackEvent(
            SFMCConstants.Event.ADDED_PRODUCT_TO_CART,
            SFMCConstants.Attribute.PRODUCT_ID.attribute,
            product.productId
        )
        // Read after the insert, so the count includes the row just added.
        SFMCUtils.setAttribute(SFMCConstants.Attribute.NB_CART_ITEMS, getRowCount())
    }

    override suspend fun removeProduct(productId: String) {
        productsDao.removeProductById(productId)
        SFMCUtils.setAttribute(SFMCConstants.Attribute.NB_CART_ITEMS, getRowCount())
    }

    override suspend fun removeAll() {
        productsDao.deleteAll()
        // After deleteAll the count is known to be zero, so no query is made.
        SFMCUtils.setAttribute(SFMCConstants.Attribute.NB_CART_ITEMS, 0L)
    }

    override suspend fun updateQuantityOfProduct(quantity: Int, productId: String) {
        productsDao.updateQuantity(quantity, productId)
    }

    override suspend fun getAllProducts(): List<Product> {
        // A null from the DAO becomes an empty list, so callers never see null.
        return productsDao.getAll().orEmpty()
    }

    override suspend fun getProductByProductId(productId: String): Product? {
        return productsDao.getByProductId(productId)
    }

    override suspend fun getNumberOfProducts(): Int {
        // A null count from the DAO is reported as 0.
        return productsDao.getNumberOfProducts() ?: 0
    }

    override fun observeProducts(): LiveData<List<Product>> {
        return productsDao.observeProducts()
    }

    private suspend fun getRowCount(): Long {
        return productsDao.getRowCount()
    }
}

/*
 * Declares the basket operations on stored products: suspend calls to add, remove, change quantity
 * and read, plus a LiveData stream of the product list.
 */
package com.telbelia

import androidx.lifecycle.LiveData
import com.welvibex.torvaTro.base.model.Product

interface BasketRepository {

    suspend fun addProduct(product: Product)
    suspend fun removeProduct(productId: String)
    suspend fun removeAll()
    suspend fun updateQuantityOfProduct(quantity: Int, productId: String)
    suspend fun getAllProducts(): List<Product>
    suspend fun getProductByProductId(productId: String): Product?
    suspend fun getNumberOfProducts(): Int
    fun observeProducts(): LiveData<List<Product>>
}

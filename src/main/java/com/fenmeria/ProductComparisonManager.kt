/*
 * Contract for a persisted list of product ids picked for comparison, and for marking Product
 * objects with whether they are in that list. Add, remove and clear return a Boolean to report
 * success.
 */
package com.fenmeria

import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.base.model.network.ProductRelationshipResponse

interface ProductComparisonManager {

    fun getProductList(): List<String>

    fun getProductCount(): Int

    fun addProduct(productId: String): Boolean

    fun removeProduct(productId: String): Boolean

    fun clear(): Boolean

    fun updateProducts(products: List<Product>): List<Product>

    fun isInComparisonProducts(product: Product): Product

    fun updateRelatedProducts(products: List<ProductRelationshipResponse>): List<ProductRelationshipResponse>

    fun eliminateNoExistingProducts(products: List<Product>)
}

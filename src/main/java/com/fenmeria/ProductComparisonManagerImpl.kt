/*
 * Stores the comparison list as one comma-joined string under productKey in SharedPreferences.
 * Every method rereads and reparses that string because nothing is cached in memory. Changes
 * rewrite the whole string with commit and return whether that synchronous write succeeded. The
 * update methods set isInComparison on the given products in place and return the same lists.
 */
package com.fenmeria

import android.content.Context
import android.content.SharedPreferences

import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.base.model.network.ProductRelationshipResponse

class ProductComparisonManagerImpl(
    context: Context,
    private val productKey: String = "products",
    private val productsFile: String = "product_comparison_prefs",
    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(productsFile, Context.MODE_PRIVATE)
) : ProductComparisonManager {

    override fun getProductList(): ArrayList<String> {
        // Empty pieces are filtered out, so a missing or empty value gives an empty list; for
        // example, "a,b" gives [a, b].
        return ArrayList(
            sharedPreferences.getString(productKey, "")?.split(',')?.filter { it.isNotEmpty() }
                ?: listOf()
        )
    }

    override fun getProductCount(): Int {
        return getProductList().size
    }

    override fun addProduct(productId: String): Boolean {
        val products = getProductList()
        // The list holds at most four ids, and a full list or a duplicate id returns false without
        // writing.
        if (products.size >= 4 || products.contains(productId))
            return false
        products.add(productId)
        return sharedPreferences.edit().putString(productKey, products.joinToString(",")).commit()
    }

    override fun removeProduct(productId: String): Boolean {
        val products = getProductList()
        if (!products.contains(productId))
            return false
        if (products.remove(productId))
            return sharedPreferences.edit().putString(productKey, products.joinToString(",")).commit()
        return false
    }

    override fun clear(): Boolean {
        // Writes an empty string instead of removing the key, and getProductList reads that as an
        // empty list.
        return sharedPreferences.edit().putString(productKey, "").commit()

    }

    override fun updateProducts(products: List<Product>): List<Product> {
        products.forEach {
            isInComparisonProducts(it)
        }
        return products
    }

    override fun updateRelatedProducts(products: List<ProductRelationshipResponse>): List<ProductRelationshipResponse> {
        products.forEach {
            updateProducts(it.items)
        }
        return products
    }

    override fun isInComparisonProducts(product: Product): Product {
        // Each call reads preferences again, so marking n products parses the stored list n times.
        product.isInComparison = getProductList().contains(product.productId)
        return product
    }

    override fun eliminateNoExistingProducts(products: List<Product>) {
        val comparisonList = getProductList()
        val existingIds = products.map { it.productId }
        // Loops over a snapshot list, and each missing id makes removeProduct reread and rewrite
        // storage.
        comparisonList.forEach { productId ->
            if (!existingIds.contains(productId)) {
                removeProduct(productId)
            }
        }
    }

}

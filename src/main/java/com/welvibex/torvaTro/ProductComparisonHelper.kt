package com.welvibex.torvaTro

import com.fenmeria.ProductComparisonManager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.welvibex.torvaTro.base.model.Product

/** The product comparison of a screen with a comparison button (ProductComparisonHelperImpl). */
interface ProductComparisonHelper {
    fun initProductComparisonHelper(comparisonManager: ProductComparisonManager, fab: FloatingActionButton)
    fun checkComparison(isEnabled: Boolean)
    fun addProduct(productId: String): Boolean
    fun removeProduct(productId: String): Boolean
    fun clearComparison()
    fun isProductInComparison(productId: String): Boolean
    fun updateComparisonProducts(products: List<Product>): List<Product>
}

package com.welvibex.torvaTro

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.fenmeria.ProductComparisonManager
import com.welvibex.torvaTro.base.model.Product

/** The comparison floating button of a screen: what ProductComparisonHelperImpl does for the activities that delegate to it. */
interface ProductComparisonHelper {
    fun initProductComparisonHelper(comparisonManager: ProductComparisonManager, fab: FloatingActionButton)
    fun checkComparison(isEnabled: Boolean)
    fun addProduct(productId: String): Boolean
    fun removeProduct(productId: String): Boolean
    fun clearComparison()
    fun isProductInComparison(productId: String): Boolean
    fun updateComparisonProducts(products: List<Product>): List<Product>
}

/*
 * Connects a ProductComparisonManager to a floating action button that opens the comparison
 * screen. initProductComparisonHelper must run first, because every other method reads the two
 * lateinit fields it sets. Add, remove and clear calls go to the manager. On success they log an
 * analytics event and set the button's visibility from the manager's product count; on failure
 * they show a long toast.
 */
package com.welvibex.torvaTro

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.fenmeria.ProductComparisonManager
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.product.comparison.ProductComparisonActivity
import com.welvibex.torvaTro.utils.getSydalioString
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.toastLong
import com.welvibex.qrcode.tocase.R

class ProductComparisonHelperImpl : ProductComparisonHelper {

    private lateinit var comparisonManager: ProductComparisonManager
    private lateinit var fab: FloatingActionButton

    /**
     * Stores both references and wires the button. A tap while the product list is empty does
     * nothing, so no event is logged and no screen is opened.
     */
    override fun initProductComparisonHelper(comparisonManager: ProductComparisonManager, fab: FloatingActionButton) {
        this.comparisonManager = comparisonManager
        this.fab = fab

        fab.setOnClickListener {
            if (comparisonManager.getProductList().isNotEmpty()) {
                Analytics55.logEvent(A55Event.CompareViewPB())
                it.context.startActivity(ProductComparisonActivity.newIntent(it.context))
            }
        }
    }

    override fun checkComparison(isEnabled: Boolean) {
        // The button shows only when comparison is enabled and at least one product is held, so
        // isEnabled true with a count of 0 still hides it.
        val visible = isEnabled && comparisonManager.getProductCount() > 0
        fab.setVisible(visible)
    }

    override fun addProduct(productId: String): Boolean {
        val isAdded = comparisonManager.addProduct(productId)

        if (isAdded) {
            Analytics55.logEvent(A55Event.CompareAddProductPB(productId))
            fab.setVisible(comparisonManager.getProductCount() > 0)
        } else {
            fab.context.toastLong(
                getSydalioString(
                    R.string.dpb_compare_products_reached_max,
                    COUNT,
                    COUNT_VALUE
                )
            )
        }

        return isAdded
    }

    override fun removeProduct(productId: String): Boolean {
        val isRemoved = comparisonManager.removeProduct(productId)

        if (isRemoved) {
            Analytics55.logEvent(A55Event.CompareRemoveProductPB(productId))
            fab.setVisible(comparisonManager.getProductCount() > 0)
        } else {
            fab.context.toastLong("Failed to remove product")
        }

        return isRemoved
    }

    override fun clearComparison() {
        // Only a successful clear hides the button; on failure the button keeps its current
        // visibility.
        if (comparisonManager.clear()) {
            fab.gone()
        } else {
            fab.context.toastLong("Failed to clear products")
        }
    }

    override fun isProductInComparison(productId: String): Boolean {
        return comparisonManager.getProductList().contains(productId)
    }

    override fun updateComparisonProducts(products: List<Product>): List<Product> {
        return comparisonManager.updateProducts(products)
    }

    companion object {
        private const val COUNT = "count"
        private const val COUNT_VALUE = "4"
    }
}

/*
 * Predicate object passing only ProductRange entries whose productScopeId is 3.
 */
package com.se.module.seequotev2.viewmodel

import com.se.module.seequotev2.model.product.ProductRange

internal object onGetProductRangeWs : (ProductRange) -> Boolean {
    override fun invoke(item: ProductRange): Boolean {
        return item.productScopeId == 3
    }
}

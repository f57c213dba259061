/*
 * Predicate object that passes only ProductRange entries whose productScopeId is 1; usable as a
 * filter function.
 */
package com.se.module.seequotev2.viewmodel

import com.se.module.seequotev2.model.product.ProductRange

internal object onGetProductRangeFd : (com.se.module.seequotev2.model.product.ProductRange) -> Boolean {
    override fun invoke(productRange: ProductRange): Boolean {
        return productRange.productScopeId == 1
    }
}
